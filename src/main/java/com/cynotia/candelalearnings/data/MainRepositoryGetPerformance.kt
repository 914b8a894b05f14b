/*
 * Requests the student's performance summary using the stored student id and syllabus grade id.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.PerformanceBean
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

/**
 * Returns the Retrofit Response untouched, so HTTP errors arrive as a response to inspect, while
 * network failures surface as exceptions from the suspend call.
 */
suspend fun getPerformanceBlock(mContext: Context): Response<BaseResponse<PerformanceBean>> {
    return ApiHelper.apiService.getPerformance( PreferenceHelper.with(mContext).getInt("STUDENT_ID",0)
    ,PreferenceHelper.with(mContext).getString("syllabusGradeId"))
}
