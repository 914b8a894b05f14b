/*
 * Fetches performance details for one subject by pairing the given subject id with the student id
 * saved in preferences.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.PerformanceDetailBean
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun performanceDetailBlock(context: Context, subjectId: Int?): Response<BaseResponse<PerformanceDetailBean>> {
    val studentId = with(PreferenceHelper.with(context)) {
        getInt(
            "STUDENT_ID",
            0
        )
    }
    // A null subjectId is forwarded unchanged to the service call.
    return ApiHelper.apiService.performanceDetail(studentId, subjectId)
}
