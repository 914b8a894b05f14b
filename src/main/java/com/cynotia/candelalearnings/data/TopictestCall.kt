/*
 * Fetches the test questions for a subject, sending the student id read from preferences together
 * with the subject id.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.TestQuestionBean
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun topictestBlock(context: Context,
                          subjectId: Int?):Response<BaseResponse<List<TestQuestionBean>>>{
    // A null subjectId is forwarded unchanged, and 0 is passed as the fallback for STUDENT_ID.
    return ApiHelper.apiService.topictest(
        PreferenceHelper.with(context).getInt("STUDENT_ID",0),
        subjectId
    )
}
