/*
 * Posts an OTP request object to the verification endpoint and returns the Retrofit response
 * carrying a VerifyOtpResponse payload.
 */
package com.cynotia.candelalearnings.data

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.VerifyOtpResponse
import com.cynotia.candelalearnings.data.requestData.OtpRequestObject

import retrofit2.Response

suspend fun verifyOtpBlock(
    requestData: OtpRequestObject
):Response<BaseResponse<VerifyOtpResponse>>{

        return ApiHelper.apiService.verifyOtp(requestData)
}
