/*
 * Asks the service to resend an OTP to the given phone number, tagged with the user id stored in
 * preferences.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.LoginBean
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun resendOtpBlock(context: Context, phone: String): Response<BaseResponse<LoginBean>> {
    val userID = with(PreferenceHelper.with(context)) {
        // The user id is read as an Int, with 0 passed as the default.
        getInt(
            "USER_ID_STRING",
            0
        )
    }
    return ApiHelper.apiService.resendOtp(userID, phone)
}
