/*
 * Holds course totals from JSON: topic and chapter counts as Int and the total duration as a
 * String.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TotalItem(

	@field:SerializedName("total_topics")
	val totalTopics: Int? = null,

	@field:SerializedName("total_duration")
	val totalDuration: String? = null,

	@field:SerializedName("total_chapters")
	val totalChapters: Int? = null
):Serializable
