/*
 * Posts a registration request object to the service as is; it reads nothing from preferences, so
 * no Context is needed.
 */
package com.cynotia.candelalearnings.data

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.requestData.RegisterRequestObject

import retrofit2.Response

suspend fun registerBlock(params: RegisterRequestObject): Response<BaseResponse<Any>> {
    return ApiHelper.apiService.register(params)
}
