/*
 * Fetches the stored student's doubts for one subject as a list.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.DoubtSubjectBean
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

/**
 * The response body wraps a list of DoubtSubjectBean, and the student id is read from STUDENT_ID
 * with default 0.
 */
suspend fun doubtbysubjectBlock(
    context: Context,
    subjectId: Int?
): Response<BaseResponse<List<DoubtSubjectBean>>> = ApiHelper.apiService.doubtbysubject(
    PreferenceHelper.with(context).getInt("STUDENT_ID", 0),
    subjectId
)
