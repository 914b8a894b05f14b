/*
 * Fetches subscription data through a separate service call, using the same stored student and
 * grade as the subscription request and the same response type.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.GetSubscriptionBean
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun MainRepository.getSubscriptionDataBlock(context: Context): Response<BaseResponse<GetSubscriptionBean>> {
    // The student ID falls back to 0 when none is stored.
    return ApiHelper.apiService.getSubscriptionData(
        PreferenceHelper.with(context).getInt("STUDENT_ID", 0),
        PreferenceHelper.with(context).getString("syllabusGradeId")
    )
}
