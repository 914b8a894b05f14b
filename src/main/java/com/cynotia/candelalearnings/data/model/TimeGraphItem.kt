/*
 * Holds Gson-mapped que, level and time values, each null when its key is absent.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimeGraphItem(

	@SerializedName("que") val que: Int? = null,
	@SerializedName("level") val level: String? = null,
	@SerializedName("time") val time: String? = null
):Serializable
