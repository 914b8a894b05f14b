package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * pack lists the plans on offer; subscribed and subscribedList hold the student's own plans.
 */
data class GetSubscriptionBean(
    @SerializedName("pack")
    val pack: List<PackItem>? = null,
    @SerializedName("subscribed")
    val subscribed: List<PackItem>? = null,
    @SerializedName("subscribedList")
    val subscribedList: List<PackItem>? = null
)
