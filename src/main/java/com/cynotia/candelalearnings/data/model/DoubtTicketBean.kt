/*
 * Summarises doubt and assistance counts per subject; Gson fills it from JSON, and Serializable
 * lets it travel as a Java-serialized object.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson also accepts reply_count for doubtCount and subject for subjectName; subscriptionStatus is
 * 1 when omitted from the constructor call.
 */
data class DoubtTicketBean(
    @SerializedName("subject_id")
    val subjectId: Int? = null,
    @SerializedName(value = "doubt_count", alternate = ["reply_count"])
    val doubtCount: Int? = null,
    @SerializedName("assistance_count")
    val assistanceCount: Int? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("subscription_status")
    val subscriptionStatus: Int? = 1,
    @SerializedName(value = "subject_name", alternate = ["subject"])
    val subjectName: String? = null,
) : Serializable
