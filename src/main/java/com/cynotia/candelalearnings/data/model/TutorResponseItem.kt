/*
 * Holds one entry of the tutor_response list in TutorResponseList, mapped from JSON by Gson.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key sender_id maps to the camel-case property senderId.
 */
data class TutorResponseItem(
    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("userType")
    val userType: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("sender_id")
    val senderId: Int? = null
)
