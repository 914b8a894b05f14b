/*
 * Gson-mapped topic entry that carries video, summary, progress and feature-flag fields, and is
 * Serializable for Java serialization.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Alternate keys let one class read differently named payloads: "id" or "topicid" fills id, and
 * "name" or "topics" fills name, with Gson keeping the last matching key it reads. Only subjectId
 * and topicId are var, so only they can be set after parsing.
 */
data class TopicsItem(

	@field:SerializedName("summary")
	val summary: String? = null,

	@field:SerializedName(value = "thumb_nail",alternate = ["thumbnail"])
	val thumbNail: String? = null,

	@field:SerializedName("is_published")
	val isPublished: Int? = null,

	@field:SerializedName("vedio_duration")
	val vedioDuration: String? = null,

	@field:SerializedName(value = "chapters",alternate = ["chapter_name"])
	val chapters: String? = null,

	@field:SerializedName(value = "duration",alternate = ["video_duration"])
	val duration: String? = null,

	@field:SerializedName("subject_id")
	var subjectId: Int? = null,

	@field:SerializedName("topic_id")
	var topicId: Int? = null,

	@field:SerializedName(value = "name",alternate = ["topics"])
	val name: String? = null,

	@field:SerializedName("test_status")
	val testStatus: Boolean? = null,

	@field:SerializedName("fully_watched")
	val fullyWatched: Boolean? = null,

	@field:SerializedName(value = "id",alternate = ["topicid"])
	val id: Int? = null,

	@field:SerializedName("chapter_id")
	val chapterId: Int? = null,

	@field:SerializedName("is_liveassistance")
	val isLiveassistance: Int? = null,

	@field:SerializedName("is_mcq")
	val isMcq: Int? = null,

	@field:SerializedName("is_doubt")
	val isDoubt: Int? = null,

	@field:SerializedName("is_note")
	val isNote: Int? = null,

	@field:SerializedName("vedio_url")
	val vedioUrl: String? = null
): Serializable
