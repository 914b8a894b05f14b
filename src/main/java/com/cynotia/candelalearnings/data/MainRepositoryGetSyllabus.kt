/*
 * Fetches the full syllabus list, with no stored student or grade sent, so no context is needed.
 */
package com.cynotia.candelalearnings.data

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.GetSyllabusBean

import retrofit2.Response

suspend fun MainRepository.getSyllabusBlock(): Response<BaseResponse<List<GetSyllabusBean>>> {
    return ApiHelper.apiService.getSyllabus()
}
