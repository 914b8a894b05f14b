/*
 * Sends the caller's registration request object to the profile update endpoint and returns the
 * Retrofit response.
 */
package com.cynotia.candelalearnings.data

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.requestData.RegisterRequestObject

import retrofit2.Response

suspend fun updateProfileBlock(
    requestData: RegisterRequestObject
):Response<BaseResponse<Any>>{

        return ApiHelper.apiService.updateProfile(requestData)
}
