/*
 * Fetches live assistance entries for one subject, pairing the caller's subject id with the
 * student id read from preferences.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.DoubtSubjectBean
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

suspend fun getLiveAssistanceListBlock(mContext: Context, subject_id: Int?): Response<BaseResponse<List<DoubtSubjectBean>>> {

    // No syllabus grade id is sent here, and a null subject_id is forwarded unchanged.
    return ApiHelper.apiService.getLiveAssistanceList(PreferenceHelper.with(mContext).getInt("STUDENT_ID",0)
        , subject_id)
}
