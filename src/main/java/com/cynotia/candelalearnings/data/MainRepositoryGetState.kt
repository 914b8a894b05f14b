/*
 * Wraps the state lookup for one country, returning the API service's response unchanged.
 */
package com.cynotia.candelalearnings.data

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.CountryBean
import retrofit2.Response

suspend fun getStateBlock(countryId: Int?): Response<BaseResponse<List<CountryBean>>> {

    // A null countryId is forwarded as is.
    return ApiHelper.apiService.getState(countryId)
}
