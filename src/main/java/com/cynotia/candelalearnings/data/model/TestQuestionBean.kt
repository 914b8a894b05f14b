/*
 * Holds one test question as Gson reads it from JSON, using the key named in each @SerializedName,
 * with text and image fields for the question, four options and a description, plus difficulty,
 * answer, user_ans and topic_id as numbers.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null. Serializable lets an instance travel through Java serialization, since each
 * property type here is String or Int.
 */
data class TestQuestionBean(

	@SerializedName("question") val question: String? = null,
	@SerializedName("optionCImage") val optionCImage: String? = null,
	@SerializedName("optionC") val optionC: String? = null,
	@SerializedName("questionImage") val questionImage: String? = null,
	@SerializedName("optionD") val optionD: String? = null,
	@SerializedName("description") val description: String? = null,
	@SerializedName("optionA") val optionA: String? = null,
	@SerializedName("optionB") val optionB: String? = null,
	@SerializedName("description_video") val descriptionVideo: String? = null,
	@SerializedName("optionAImage") val optionAImage: String? = null,
	@SerializedName("difficulty") val difficulty: Int? = null,
	@SerializedName("user_ans") val userAns: Int? = null,
	@SerializedName("optionDImage") val optionDImage: String? = null,
	@SerializedName("answer") val answer: Int? = null,
	@SerializedName("id") val id: Int? = null,
	@SerializedName("optionBImage") val optionBImage: String? = null,
	@SerializedName("topic_id") val topicId: Int? = null,
	@SerializedName("descriptionImage") val descriptionImage: String? = null
): Serializable
