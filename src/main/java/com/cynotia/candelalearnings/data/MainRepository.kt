package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.data.requestData.LoginRequestObject
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

/**
 * Thin suspend pass-throughs to ApiHelper.apiService with no caching or error handling, so request
 * errors reach the caller.
 */
class MainRepository {
    suspend fun loginData(params: LoginRequestObject) = ApiHelper.apiService.login(params)

    /**
     * The student id is read from preferences on every call, so a newly stored id applies at once;
     * if none is stored, 0 is sent instead of failing.
     */
    suspend fun ignitoApi(context: Context) = ApiHelper.apiService.ignitoApi(PreferenceHelper.with(context).getInt("STUDENT_ID", 0))

    suspend fun getactivityvideo(topicId: Int?, context: Context) = ApiHelper.apiService.getactivityvideo(topicId, PreferenceHelper.with(context).getInt("STUDENT_ID", 0))

    suspend fun getdescriptionvideo(questionId: Int?) = ApiHelper.apiService.getdescriptionvideo(questionId)

    suspend fun getvideo(topicId: Int?, context: Context) = ApiHelper.apiService.getvideo(topicId,PreferenceHelper.with(context).getInt("STUDENT_ID", 0))

    suspend fun getquestioninfo(topicId: Int?) = ApiHelper.apiService.getquestioninfo(topicId)

    suspend fun getchapterpdf(chapterId: Int?) = ApiHelper.apiService.getchapterpdf(chapterId)

    suspend fun liveAssistance(context: Context,subjectId: Int?,topic_id: Int?) = ApiHelper.apiService.liveAssistance(PreferenceHelper.with(context).getInt("STUDENT_ID", 0),subjectId,topic_id)

    suspend fun getchapterinfo(chapterId: Int?,context: Context) = ApiHelper.apiService.getchapterinfo(chapterId,PreferenceHelper.with(context).getInt("STUDENT_ID", 0))

}
