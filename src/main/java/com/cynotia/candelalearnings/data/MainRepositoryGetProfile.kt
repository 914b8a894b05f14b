/*
 * Loads the profile for the student id stored in preferences.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.ProfileBean
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

suspend fun getProfileBlock(mContext: Context): Response<BaseResponse<ProfileBean>> {

    // Only the student id is sent, and 0 is given as its default argument.
    return ApiHelper.apiService.getProfile(PreferenceHelper.with(mContext).getInt("STUDENT_ID",0))
}
