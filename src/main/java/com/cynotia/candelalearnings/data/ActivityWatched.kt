/*
 * Tells the API that the stored student has watched the given topic.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

/**
 * The topic id comes before the context here, and the student id is sent second.
 */
suspend fun activitywatchedBlock(
    topicId: Int?,
    context: Context
): Response<BaseResponse<Any>> = ApiHelper.apiService.activitywatched(
    topicId,
    PreferenceHelper.with(context).getInt("STUDENT_ID", 0)
)
