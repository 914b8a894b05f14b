/*
 * Gson maps icon, id, title and locked from JSON, while isViewed starts as false.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class ActivitiesItems(
	@SerializedName("icon")
	val icon: String? = null,
	@SerializedName("id")
	val id: Int? = null,
	@SerializedName("title")
	val title: String? = null,
	@SerializedName("locked")
	var locked: Boolean? = null,
	var isViewed: Boolean? = false
)
