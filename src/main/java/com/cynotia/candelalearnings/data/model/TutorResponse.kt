/*
 * Carries one message record mapped from JSON by Gson.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a JSON key that is absent leaves it null.
 */
data class TutorResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("sender_id")
    val sender_id: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("userType")
    val userType: Int? = null
)
