/*
 * Records a package subscription and its payment outcome for the stored student and syllabus
 * grade.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import retrofit2.Response

/**
 * Two stored values are read: STUDENT_ID as an int with default 0, and syllabusGradeId as a
 * string. The payment fields are then forwarded unchanged and in this order.
 */
suspend fun addSubscriptionBlock(
    context: Context,
    packageId: Int?,
    amount: String?,
    paymentStatus: Int?,
    paymentMode: Int?,
    transactionId: String?
): Response<BaseResponse<Any>> = ApiHelper.apiService.addSubscription(
    PreferenceHelper.with(context).getInt("STUDENT_ID", 0),
    PreferenceHelper.with(context).getString("syllabusGradeId"),
    packageId,
    amount,
    paymentStatus,
    paymentMode,
    transactionId
)
