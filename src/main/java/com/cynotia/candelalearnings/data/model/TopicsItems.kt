/*
 * Holds one topic item that Gson parses from JSON: its path, duration, thumbnail, timestamps and
 * watch state, each nullable and null when absent.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * The name property takes either the "name" or the "topics" key. deleted_at and video_id are typed
 * Any, so they keep whatever JSON type arrives.
 */
data class TopicsItems(

    @field:SerializedName("duration")
    val duration: String? = null,

    @field:SerializedName("path")
    val path: String? = null,

    @field:SerializedName("thumb_nail")
    val thumbNail: String? = null,

    @field:SerializedName("updated_at")
    val updatedAt: String? = null,

    @field:SerializedName("is_encrypted")
    val isEncrypted: Int? = null,

    @field:SerializedName("created_at")
    val createdAt: String? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName(value = "name", alternate = ["topics"])
    val name: String? = null,

    @field:SerializedName("fully_watched")
    val fullyWatched: Boolean? = null,

    @field:SerializedName("topic_id")
    val topicId: Int? = null,

    @field:SerializedName("deleted_at")
    val deletedAt: Any? = null,

    @field:SerializedName("video_id")
    val videoId: Any? = null
)
