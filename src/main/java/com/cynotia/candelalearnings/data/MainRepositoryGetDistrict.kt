/*
 * Wraps the district lookup call, forwarding a country id and a state id unchanged.
 */
package com.cynotia.candelalearnings.data

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.CountryBean
import retrofit2.Response

suspend fun getDistrictBlock(
    countryId: Int?,
    stateId: Int?
): Response<BaseResponse<List<CountryBean>>> {

    // Both ids may be null and are passed through without checks.
    return ApiHelper.apiService.getDistrict(countryId, stateId)
}
