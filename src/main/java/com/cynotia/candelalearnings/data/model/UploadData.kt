/*
 * Groups two thumbnail strings, a comment, and audio and video strings that Gson reads from or
 * writes to JSON.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * The properties are var, so each one can be set after construction.
 */
data class UploadData(
    @SerializedName("thumb_nail")

    var thumbNail: String?= null,
    @SerializedName("video_thumbnail")

    var videoThumbnail: String?= null,

    @SerializedName("comment")

    var comment: String?= null,
    @SerializedName("audio")

    var audio: String?= null,
    @SerializedName("video")

    var video: String?= null

)
