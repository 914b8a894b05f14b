/*
 * Holds one topic as Gson reads it, with its name, summary, thumb_nail, vedio_duration and
 * chapter_id, plus several status flags.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The is_ flags are Int while test_status is Boolean, so callers must compare the Int flags to a
 * number rather than test them as booleans. Every field may be null.
 */
data class Topic(

	@SerializedName("summary") val summary: String? = null,
	@SerializedName("test_status") val testStatus: Boolean? = null,
	@SerializedName("thumb_nail") val thumbNail: String? = null,
	@SerializedName("is_published") val isPublished: Int? = null,
	@SerializedName("is_liveassistance") val isLiveassistance: Int? = null,
	@SerializedName("vedio_duration") val vedioDuration: String? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("is_mcq") val isMcq: Int? = null,
	@SerializedName("id") val id: Int? = null,
	@SerializedName("chapter_id") val chapterId: Int? = null,
	@SerializedName("is_note") val isNote: Int? = null,
	@SerializedName("is_doubt") val isDoubt: Int? = null
): Serializable
