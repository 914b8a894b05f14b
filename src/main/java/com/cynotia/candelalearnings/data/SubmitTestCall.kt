/*
 * Submits the answers to a topic test. Each selected answer is flattened into indexed form fields,
 * then sent in one suspending call with the student id, topic id and total seconds.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.ui.textQuestions.fragment.TestQuestionFragment
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun submitTestBlock(
    listanswer: List<TestQuestionFragment.SelectedAns>,
    context: Context,
    topicId: Int?,
    totalsec: String?):Response<BaseResponse<Any>>{

        // Form fields per answer, keyed as answer[index][field]
        val map = HashMap<String,String>()
        // For two answers the map holds six keys, answer[0][qus_id] through answer[1][time]; an
        // empty list sends an empty map.
        for(i in listanswer.indices){
            map["answer[$i][qus_id]"] = listanswer[i].question.toString()
            map["answer[$i][opt]"] = listanswer[i].answer.toString()
            map["answer[$i][time]"] = listanswer[i].time.toString()
        }

    return ApiHelper.apiService.submitTest(
        PreferenceHelper.with(context).getInt("STUDENT_ID",0),
        topicId,totalsec,map
    )
}
