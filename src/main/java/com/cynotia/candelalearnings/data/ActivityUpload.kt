/*
 * Uploads an activity as a multipart request body.
 */
package com.cynotia.candelalearnings.data

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * The builder is built here, so the caller must add every part before calling.
 */
suspend fun activityuploadBlock(build: MultipartBody.Builder): Response<BaseResponse<Any>> = ApiHelper.apiService.activityupload(build.build())
