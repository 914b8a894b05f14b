/*
 * Changes the student's syllabus and grade on the server and returns a reply typed as
 * VerifyOtpResponse.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.VerifyOtpResponse
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun updateGradeBlock(context: Context,
                            syllabusId: Int?,
                            gradeId: Int?):Response<BaseResponse<VerifyOtpResponse>>{

    // The student id is read when the call is made, so it has to be stored before this runs;
    // otherwise the fallback 0 is sent.
    return ApiHelper.apiService.updateGrade(
            PreferenceHelper.with(context).getInt("STUDENT_ID",0),
    syllabusId,gradeId
        )
}
