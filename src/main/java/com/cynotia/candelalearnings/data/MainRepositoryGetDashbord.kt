/*
 * Requests dashboard data for the student whose ids are kept in preferences, using one suspending
 * API call.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.DashboardModel
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

/**
 * Returns Retrofit's raw Response, so callers must check success and body themselves; 0 is given
 * as the default for the stored student id.
 */
suspend fun getDashbordBlock(mContext: Context): Response<BaseResponse<DashboardModel>> {
    return ApiHelper.apiService.getDashbordNew(PreferenceHelper.with(mContext).getInt("STUDENT_ID",0)
        ,PreferenceHelper.with(mContext).getString("syllabusGradeId"))
}
