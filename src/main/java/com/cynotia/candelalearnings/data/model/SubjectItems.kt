/*
 * Gson-mapped model for one subject entry in a JSON response, pairing each snake_case key with a
 * camelCase property through field-level SerializedName. Every property is nullable and defaults
 * to null, so Kotlin also generates a no-argument constructor and a key missing from the JSON
 * leaves its property null.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * Status and flag keys are read as Int, while progress and color_code are read as strings.
 */
data class SubjectItems(

	@field:SerializedName("order_status")
	val orderStatus: Int? = null,

	@field:SerializedName("is_activated")
	val isActivated: Int? = null,

	@field:SerializedName("subject_syllabus_grade")
	val subjectSyllabusGrade: Int? = null,

	@field:SerializedName("subscription_status")
	val subscriptionStatus: Int? = null,

	@field:SerializedName("progress")
	val progress: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("icon")
	val icon: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("package_id")
	val packageId: Int? = null,

	@field:SerializedName("package_type")
	val packageType: Int? = null,

	@field:SerializedName("color_code")
	val colorCode: String? = null
)
