package com.cynotia.candelalearnings.data

import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.requestData.RegisterRequestObject

import retrofit2.Response

/**
 * Reads no stored ids; the caller's request object goes straight through.
 */
suspend fun registerBlock(params: RegisterRequestObject): Response<BaseResponse<Any>> {
    val client = com.cynotia.candelalearnings.api.ApiHelper.apiService
    return client.register(params)
}
