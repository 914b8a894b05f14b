/*
 * Serializable Gson model for a subject entry: it carries the same identity, package and status
 * keys as SubjectItems, plus completion count, total chapters, total topics and total duration.
 * Every property is nullable with a null default, so an absent key stays null. Implementing
 * Serializable lets whole instances travel through Java serialization.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * colorCode is typed Any?, so Gson stores whatever JSON type arrives: a string becomes String, a
 * number becomes Double and an object becomes a map. totalDuration is kept as text rather than a
 * number.
 */
data class SubjectsItem(

	@field:SerializedName("subject_syllabus_grade")
	val subjectSyllabusGrade: Int? = null,

	@field:SerializedName("icon")
	val icon: String? = null,

	@field:SerializedName("package_id")
	val packageId: Int? = null,

	@field:SerializedName("completed")
	val completed: Int? = null,

	@field:SerializedName("package_type")
	val packageType: Int? = null,

	@field:SerializedName("order_status")
	val orderStatus: Int? = null,

	@field:SerializedName("is_activated")
	val isActivated: Int? = null,

	@field:SerializedName("total_duration")
	val totalDuration: String? = null,

	@field:SerializedName("subscription_status")
	val subscriptionStatus: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("total_chapters")
	val totalChapters: Int? = null,

	@field:SerializedName("total_topics")
	val totalTopics: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("color_code")
	val colorCode: Any? = null
) :Serializable
