/*
 * Submits an enquiry with a name, email, query text and status, and attaches the student id saved
 * in preferences.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun sendEnquiryPostBlock(context: Context, name: String?, email: String?, query: String?, enqStatus: String?): Response<BaseResponse<Any>> {
    val studentId = with(PreferenceHelper.with(context)) {
        getInt(
            "STUDENT_ID",
            0
        )
    }
    // Every nullable argument is forwarded unchanged, with no checks made here before the call.
    return ApiHelper.apiService.sendEnquiryPost(
        studentId, name, email, query, enqStatus
    )
}
