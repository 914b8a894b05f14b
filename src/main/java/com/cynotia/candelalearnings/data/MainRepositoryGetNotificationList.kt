/*
 * Fetches the notification list for the stored user using a single suspending API call.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.NotificationBean
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

suspend fun getNotificationListBlock(mContext: Context): Response<BaseResponse<List<NotificationBean>>> {
    // The id is read as an int under the key USER_ID_STRING, not STUDENT_ID, with 0 as the default
    // argument.
    return ApiHelper.apiService.getNotificationList(PreferenceHelper.with(mContext).getInt(
        "USER_ID_STRING",0))
}
