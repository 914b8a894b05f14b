/*
 * Gson fills these instructions, minute and question totals from JSON; keys missing from the
 * payload stay null.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class QuestionInfoBean(

	@SerializedName("instructions")
	val instructions: List<String?>? = null,

	@SerializedName("total_minutes")
	val totalMinutes: Int? = null,

	@SerializedName("total_question")
	val totalQuestion: Int? = null
)
