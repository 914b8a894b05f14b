/*
 * Gson maps an activity's name, id and list of VideosItem from JSON into these nullable
 * properties.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class ActivitiesDetailItem(
	@SerializedName("activity_name")
	val activityName: String? = null,
	@SerializedName("videos")
	val videos: List<VideosItem>? = null,
	@SerializedName("id")
	val id: Int? = null
)
