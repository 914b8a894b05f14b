/*
 * Gson maps a subject's name, icon, id and colour from JSON; any missing key stays null.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class Subject(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("icon")
	val icon: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("color_code")
	val colorCode: Any? = null
)
