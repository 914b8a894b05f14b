package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer counts for one difficulty level; AnalyseBean uses it for easy, medium and hard.
 */
data class Easy(

	@SerializedName("correct") val correct: Int? = null,
	@SerializedName("incorrect") val incorrect: Int? = null,
	@SerializedName("unanswered") val unanswered: Int? = null
) : Serializable
