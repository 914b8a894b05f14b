/*
 * Asks the API to delete one notification for the stored user.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

/**
 * The id sent here comes from the USER_ID_STRING key and not from STUDENT_ID. It is read as an int
 * with default 0.
 */
suspend fun deleteNotificationBlock(
    context: Context,
    notificationId: Int?
): Response<BaseResponse<Any>> = ApiHelper.apiService.deleteNotification(

        PreferenceHelper.with(context).getInt("USER_ID_STRING", 0),

        notificationId
)
