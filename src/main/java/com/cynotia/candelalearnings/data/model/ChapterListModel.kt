/*
 * Gson fills this model from a JSON object that describes one subject's chapter list, with its
 * chapters nested as ChaptersItems. Every value is nullable and defaults to null, so a key missing
 * from the JSON simply leaves its property null.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class ChapterListModel(

	@field:SerializedName("chapters")
	val chapters: List<ChaptersItems>? = null,

	@field:SerializedName("subject_syllabus_grade")
	val subjectSyllabusGrade: Int? = null,

	@field:SerializedName("icon")
	val icon: String? = null,

	@field:SerializedName("package_id")
	val packageId: Int? = null,

	@field:SerializedName("package_type")
	val packageType: Int? = null,

	@field:SerializedName("total_topics")
	val totalTopics: Int? = null,

	@field:SerializedName("order_status")
	val orderStatus: Int? = null,

	@field:SerializedName("is_activated")
	val isActivated: Int? = null,

	@field:SerializedName("subscription_status")
	val subscriptionStatus: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("total_chapters")
	val totalChapters: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("color_code")
	val colorCode: Any? = null
)
