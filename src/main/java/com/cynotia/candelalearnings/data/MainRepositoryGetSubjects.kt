/*
 * Fetches the current student's subjects for the stored syllabus grade through the shared API
 * service, and returns the raw Retrofit response.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.MySubjectsBean
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun MainRepository.getSubjectsBlock(context: Context): Response<BaseResponse<MySubjectsBean>> {
    // The student ID falls back to 0 when none is stored.
    return ApiHelper.apiService.getSubjects(
        PreferenceHelper.with(context).getInt("STUDENT_ID", 0),
        PreferenceHelper.with(context).getString("syllabusGradeId")
    )
}
