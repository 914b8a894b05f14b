/*
 * Fetches one chapter's detail for the stored student.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.ChapterDetailsModel
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

/**
 * The chapter id comes first and the context second. The student id is sent after the chapter id
 * and defaults to 0.
 */
suspend fun getChapterDetailBlock(
    chapterId: Int?,
    context: Context
): Response<BaseResponse<ChapterDetailsModel>> = ApiHelper.apiService.getChapterDetail(
    chapterId,
    PreferenceHelper.with(context).getInt("STUDENT_ID", 0)
)
