/*
 * Loads a subject's chapter list using the given subject id and the student id saved in
 * preferences.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.ChapterListModel
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun subjectDetailBlock(context: Context, subjectId: Int?): Response<BaseResponse<ChapterListModel>> {
    val studentId = with(PreferenceHelper.with(context)) {
        getInt(
            "STUDENT_ID",
            0
        )
    }

    // Callers read the HTTP status from this Response, because error status codes do not throw.
    return ApiHelper.apiService.chapterList(studentId, subjectId)
}
