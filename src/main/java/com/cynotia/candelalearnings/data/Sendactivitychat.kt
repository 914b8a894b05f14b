/*
 * Posts a chat message for an activity along with the student id kept in preferences.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun sendactivitychatBlock(
    context: Context,
    activityId: Int?,
    message: String?
): Response<BaseResponse<Any>> {
    val studentId = with(PreferenceHelper.with(context)) {
        getInt(
            "STUDENT_ID",
            0
        )
    }
    // activityId and message may be null and are passed through without checks.
    return ApiHelper.apiService.sendactivitychat(studentId, activityId, message)
}
