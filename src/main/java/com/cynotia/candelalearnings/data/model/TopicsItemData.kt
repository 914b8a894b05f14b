/*
 * Holds one topic entry that Gson parses from JSON, with each property bound to its snake_case
 * key. Every property is nullable and defaults to null, so a missing key stays null.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Flags such as is_published, is_mcq and is_note arrive as Int, while test_status and
 * fully_watched are Boolean. subjectId has no annotation, so Gson matches it by its own name; it
 * is a var so it can be set after parsing.
 */
data class TopicsItemData(

    @field:SerializedName("summary")
    val summary: String? = null,

    @field:SerializedName("test_status")
    val testStatus: Boolean? = null,

    @field:SerializedName("thumb_nail")
    val thumbNail: String? = null,

    @field:SerializedName("is_published")
    val isPublished: Int? = null,

    @field:SerializedName("is_liveassistance")
    val isLiveassistance: Int? = null,

    @field:SerializedName("vedio_duration")
    val vedioDuration: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("fully_watched")
    val fullyWatched: Boolean? = null,

    @field:SerializedName("is_mcq")
    val isMcq: Int? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("chapter_id")
    val chapterId: Int? = null,

    @field:SerializedName("is_note")
    val isNote: Int? = null,

    var subjectId: Int? = null,

    @field:SerializedName("is_doubt")
    val isDoubt: Int? = null
):Serializable
