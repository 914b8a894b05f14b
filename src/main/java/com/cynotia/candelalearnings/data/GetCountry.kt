/*
 * Fetches the list of countries with no context and no stored ids.
 */
package com.cynotia.candelalearnings.data

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.CountryBean
import retrofit2.Response

suspend fun getCountryBlock(): Response<BaseResponse<List<CountryBean>>> = ApiHelper.apiService.getCountry()
