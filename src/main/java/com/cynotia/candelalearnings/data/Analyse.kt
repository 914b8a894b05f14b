/*
 * Fetches analysis data for one subject for the stored student.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.AnalyseBean
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

/**
 * A null subjectId is forwarded as is, and the student id uses 0 as its default when it is read
 * from STUDENT_ID.
 */
suspend fun analyseBlock(context: Context, subjectId: Int?): Response<BaseResponse<AnalyseBean>> = ApiHelper.apiService.analyse(
    PreferenceHelper.with(context).getInt("STUDENT_ID", 0),
    subjectId
)
