/*
 * Gson model of a login response, mapping user_id, student_id and otp to nullable Ints.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class LoginBean(
    @SerializedName("user_id")
    val userId: Int? = null,

    @SerializedName("student_id")
    val studentId: Int? = null,

    @SerializedName("otp")
    val otp: Int? = null
)
