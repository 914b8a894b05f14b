/*
 * Sends a logout request using the user id and device token saved in preferences, and returns the
 * raw Retrofit response.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun logoutBlock(context: Context): Response<BaseResponse<Any>> {
    // The user id is read as an Int, with 0 passed as the default.
    val userID = with(PreferenceHelper.with(context)) {
        getInt(
            "USER_ID_STRING",
            0
        )
    }
    val deviceToken = with(PreferenceHelper.with(context)) {
        getString("device_token")
    }

    return ApiHelper.apiService.logout(userID, deviceToken)
}
