/*
 * Gson builds one subject's details from JSON, including nested chapter and total lists whose
 * items may themselves be null; any absent key leaves its field null.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class SubjectDetailBean(

	@SerializedName("chapters")
	val chapters: List<ChaptersItem?>? = null,

	@SerializedName("subject_syllabus_grade")
	val subjectSyllabusGrade: Int? = null,

	@SerializedName("icon")
	val icon: String? = null,

	@SerializedName("package_id")
	val packageId: Int? = null,

	@SerializedName("completed")
	val completed: Int? = null,

	@SerializedName("package_type")
	val packageType: Int? = null,

	@SerializedName("order_status")
	val orderStatus: Int? = null,

	@SerializedName("total")
	val total: List<TotalItem?>? = null,

	@SerializedName("is_activated")
	val isActivated: Int? = null,

	@SerializedName("subscription_status")
	val subscriptionStatus: Int? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("color_code")
	val colorCode: Any? = null
)
