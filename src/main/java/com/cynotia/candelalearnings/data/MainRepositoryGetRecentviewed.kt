/*
 * Fetches the student's recently viewed topics as a list of TopicsItem, keyed only by the stored
 * student id.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.TopicsItem
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

/**
 * Must be called from a coroutine, and the raw Response is returned without checking success.
 */
suspend fun getRecentviewedBlock(mContext: Context): Response<BaseResponse<List<TopicsItem>>> {
    return ApiHelper.apiService.getRecentviewed( PreferenceHelper.with(mContext).getInt("STUDENT_ID",0))
}
