/*
 * Sends a watch-progress record to the server for either a topic video or an activity video,
 * tagged with the student id read from preferences. Both senders enqueue their call with the one
 * shared callback, so every request ends in the same logging and the same single hand-off to
 * onDone.
 */
package com.cynotia.candelalearnings.api.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores how far a video was watched. onDone runs on the main thread once the call has finished,
 * whether it succeeded or failed.
 */
class LogVideo(private val context: Context, private val onDone: () -> Unit) {

    /**
     * The student id falls back to 0 when none is stored, and a null topicId is passed on
     * unchanged.
     */
    fun studentVideoLog(topicId: Int?, duration: String, isCompleted: Int) {
        ApiHelper.apiService.studentvideo(
            PreferenceHelper.with(context).getInt("STUDENT_ID", 0),
            topicId,
            duration,
            isCompleted
        ).enqueue(callback)
    }

    fun updateActivityvideoduration(activityId: Int?, duration: String, isCompleted: Int) {
        ApiHelper.apiService.updateActivityvideoduration(
            PreferenceHelper.with(context).getInt("STUDENT_ID", 0),
            activityId,
            duration,
            isCompleted
        ).enqueue(callback)
    }

    /**
     * Retrofit calls onResponse for every HTTP reply, 4xx and 5xx included, and onFailure only
     * when no reply arrives, so each call reaches done once.
     */
    private val callback = object : Callback<BaseResponse<Any>> {
        override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
            Log.e("LogVideo", "onResponse: ${response.code()} ${response.body()?.message}")
            done()
        }

        override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
            Log.e("LogVideo", "onFailure: ", t)
            done()
        }
    }

    private fun done() {
        // A new Handler on the main looper is made per call, so onDone reaches the main thread
        // whichever thread the callback ran on.
        Handler(Looper.getMainLooper()).post { onDone() }
    }
}
