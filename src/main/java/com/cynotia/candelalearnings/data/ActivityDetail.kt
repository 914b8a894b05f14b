/*
 * Requests the detail of one activity for the student whose id is kept in preferences.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.ActivitiesDetailItem
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

/**
 * The student id is read from STUDENT_ID with 0 as its default, and a null activityId is forwarded
 * unchanged.
 */
suspend fun activityDetailBlock(
    context: Context,
    activityId: Int?
): Response<BaseResponse<ActivitiesDetailItem>> = ApiHelper.apiService.activityDetail(
    PreferenceHelper.with(context).getInt("STUDENT_ID", 0),
    activityId
)
