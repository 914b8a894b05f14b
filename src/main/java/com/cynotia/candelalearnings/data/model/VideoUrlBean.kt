/*
 * Carries a video's url together with its watched_time and can_submit values, which Gson parses as
 * nullable strings.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class VideoUrlBean(
    @SerializedName("url") val url: String? = null,
    @SerializedName("watched_time") val watchedTime: String? = null,
    @SerializedName("can_submit") val canSubmit: String? = null
)
