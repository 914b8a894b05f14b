/*
 * Starts a payment for a package by sending the saved student id and syllabus grade id, both read
 * from preferences, together with the chosen package id.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.PaymentBean
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import retrofit2.Response

suspend fun processPaymentBlock(context: Context, packageId: Int?): Response<BaseResponse<PaymentBean>> {
    val client = com.cynotia.candelalearnings.api.ApiHelper.apiService
    val studentID = with(PreferenceHelper.with(context)) {
        getInt(
            "STUDENT_ID",
            0
        )
    }

    // The grade id is read as a String, unlike the Int student id, and passed through as a String.
    val syllabusGradeId = with(PreferenceHelper.with(context)) {
        getString(
            "syllabusGradeId",

            )
    }
    return client.processPayment(studentID, syllabusGradeId, packageId)
}
