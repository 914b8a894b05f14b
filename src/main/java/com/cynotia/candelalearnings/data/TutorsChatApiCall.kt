/*
 * Loads one page of tutor chat entries for an activity, pairing the stored student id with the
 * caller's activity id, page number and page size.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.TutorResponseList
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun tutorsChatApiBlock(
    context: Context,
    activityId: Int?,
    page: Int?,
    limit: Int?
): Response<BaseResponse<TutorResponseList>> {

    // page and limit are forwarded as given, with no defaults applied here.
    return ApiHelper.apiService.tutorsChatApi(
        PreferenceHelper.with(context).getInt("STUDENT_ID",0),
        activityId,
        page,
        limit
    )
}
