/*
 * Loads the student's doubt tickets, reading the student id and syllabus grade id from preferences
 * on every call.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.DoubtTicketBean
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

suspend fun getDoubtTicketsBlock(mContext: Context): Response<BaseResponse<List<DoubtTicketBean>>> {
    // 0 is given as the default for the student id, and the grade id is sent exactly as returned.
    return ApiHelper.apiService.getDoubtTickets( PreferenceHelper.with(mContext).getInt("STUDENT_ID",0),PreferenceHelper.with(mContext).getString("syllabusGradeId"))
}
