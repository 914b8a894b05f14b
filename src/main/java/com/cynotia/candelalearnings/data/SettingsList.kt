/*
 * Fetches the settings content from the service; it takes no arguments and reads no stored values.
 */
package com.cynotia.candelalearnings.data

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.Aboutbean

import retrofit2.Response

suspend fun settingsListBlock(): Response<BaseResponse<Aboutbean>> {
    return ApiHelper.apiService.settingsList()
}
