/*
 * Holds one video entry parsed by Gson, where each @SerializedName maps a JSON key to a nullable
 * property, so a key missing from the response leaves that property null.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because every property defaults to null, the class has a no-argument constructor; locked is the
 * only var, so it can change after parsing while the other fields stay fixed.
 */
data class VideosItem(
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("fully_watched") val fullyWatched: Boolean? = null,
    @SerializedName("locked") var locked: Boolean? = null,
    @SerializedName("tutor_response") val tutorResponse: List<TutorResponse?>? = null,
    @SerializedName("uploadData") val uploadData: UploadData? = null,
    @SerializedName("messageResponse") val messageResponse: Boolean? = null,
    @SerializedName("video_title") val videoTitle: String? = null,
    @SerializedName("uploadvideoResponse") val uploadvideoResponse: Boolean? = null,
    @SerializedName("thumb_image") val thumbImage: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("video_id") val videoId: String? = null,
    @SerializedName("activity_id") val activityId: Int? = null,
    @SerializedName("audioResponse") val audioResponse: Boolean? = null
)
