package com.cynotia.candelalearnings.api

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every response. errorcode is compared as text ("0" is success).
 */
data class BaseResponse<T>(
    @SerializedName("errorcode")
    val errorcode: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: T? = null
)
