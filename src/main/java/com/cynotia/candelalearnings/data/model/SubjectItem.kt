/*
 * Gson reads a subject summary with its test count and points from JSON; its colour code is typed
 * String, where Subject takes any JSON value.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class SubjectItem(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("icon")
	val icon: String? = null,

	@SerializedName("total_test")
	val totalTest: Int? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("color_code")
	val colorCode: String? = null,

	@SerializedName("points")
	val points: Int? = null
)
