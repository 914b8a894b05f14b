/*
 * Holds one performance summary that Gson decodes from JSON. Each property is bound to its
 * snake_case key through the annotation on its backing field.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the response leaves that
 * property null. Marks, points and average time arrive as strings, while test and correct-answer
 * counts are integers.
 */
data class PerformanceDetailBean(

	@field:SerializedName("average_time")
	val averageTime: String? = null,

	@field:SerializedName("subject")
	val subject: Subject? = null,

	@field:SerializedName("max_mark")
	val maxMark: String? = null,

	@field:SerializedName("graph_data")
	val graphData: List<GraphDataItem?>? = null,

	@field:SerializedName("total_test")
	val totalTest: Int? = null,

	@field:SerializedName("total_point")
	val totalPoint: String? = null,

	@field:SerializedName("questions_correct")
	val questionsCorrect: Int? = null
)
