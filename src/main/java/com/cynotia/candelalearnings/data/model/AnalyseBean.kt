/*
 * Holds a parsed analysis result from snake_case JSON keys: question counts, accuracy, time
 * strings, a time graph and three difficulty breakdowns.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Being Serializable lets instances pass through Java serialization, which works only if the Easy
 * and TimeGraphItem objects it holds are serializable too. medium, easy and hard all share type
 * Easy, and the key Performance is capitalised, unlike the others.
 */
data class AnalyseBean(

	@SerializedName("x_time")
	val xTime: String? = null,

	@SerializedName("sub_title")
	val subTitle: String? = null,

	@SerializedName("total_incorrect")
	val totalIncorrect: Int? = null,

	@SerializedName("accuracy")
	val accuracy: Double? = null,

	@SerializedName("medium")
	val medium: Easy? = null,

	@SerializedName("easy")
	val easy: Easy? = null,

	@SerializedName("questions_attempted")
	val questionsAttempted: Int? = null,

	@SerializedName("total_unanswered")
	val totalUnanswered: Int? = null,

	@SerializedName("time_graph")
	val timeGraph: List<TimeGraphItem>? = null,

	@SerializedName("total_correct")
	val totalCorrect: Int? = null,

	@SerializedName("topic_name")
	val topicName: String? = null,

	@SerializedName("total_que")
	val totalQue: Int? = null,

	@SerializedName("hard")
	val hard: Easy? = null,

	@SerializedName("Performance")
	val performance: String? = null,

	@SerializedName("total_time")
	val totalTime: Int? = null,

	@SerializedName("avg_time")
	val avgTime: String? = null
) : Serializable
