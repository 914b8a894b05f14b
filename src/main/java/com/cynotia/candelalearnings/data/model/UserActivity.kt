/*
 * Holds activity totals parsed from JSON: a total duration and counts of topics and tests.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * The duration stays a String, and the two counts are nullable Int.
 */
data class UserActivity (

    @SerializedName("total_duration")
    val totalDuration: String? = null,
    @SerializedName("total_topic")
    val totalTopic: Int? = null

,
    @SerializedName("total_test")
    val totalTest: Int? = null

)
