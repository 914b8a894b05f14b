/*
 * Sends a student's doubt to the server in one suspending Retrofit call, placing the stored
 * student id ahead of the caller's fields.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun submitDoubtBlock(
    context: Context,
    doubt: String?,
    subjectId: Int?,
    chapterId: Int?,
    topicId: Int?,
    parentQusId: Int?,
    type: Int?):Response<BaseResponse<Any>>{
    // STUDENT_ID is read from preferences when the call is made, with 0 as the fallback; any null
    // field is passed on as is.
    return ApiHelper.apiService.submitDoubt(
        PreferenceHelper.with(context).getInt("STUDENT_ID",0),
        doubt, subjectId, chapterId, topicId,parentQusId,type
    )
}
