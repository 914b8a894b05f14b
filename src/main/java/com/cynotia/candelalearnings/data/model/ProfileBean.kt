/*
 * Holds a user profile that Gson decodes from JSON. Each property is matched to its JSON key by
 * the annotation on its backing field. Every property is nullable with a null default, so keys
 * absent from the response stay null.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * The property name is filled from the username key, not from a name key, so renaming the
 * annotation breaks that mapping. City, latitude and longitude are typed Any, so Gson stores
 * whatever the JSON holds there, for example a Double for 12.5 or a String for "12.5". Callers
 * must check the runtime type before using these values.
 */
data class ProfileBean(

	@field:SerializedName("member_since")
	val memberSince: String? = null,

	@field:SerializedName("country")
	val country: String? = null,

	@field:SerializedName("syllabus")
	val syllabus: String? = null,

	@field:SerializedName("dob")
	val dob: String? = null,

	@field:SerializedName("city")
	val city: Any? = null,

	@field:SerializedName("latitude")
	val latitude: Any? = null,

	@field:SerializedName("pic")
	val pic: String? = null,

	@field:SerializedName("user_activity")
	val userActivity: UserActivity? = null,

	@field:SerializedName("syllabus_grade_id")
	val syllabusGradeId: Int? = null,

	@field:SerializedName("grade_id")
	val gradeId: Int? = null,

	@field:SerializedName("state_id")
	val stateId: Int? = null,

	@field:SerializedName("state")
	val state: String? = null,

	@field:SerializedName("syllabus_id")
	val syllabusId: Int? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("longitude")
	val longitude: Any? = null,

	@field:SerializedName("doubts")
	val doubts: Int? = null,

	@field:SerializedName("pincode")
	val pincode: String? = null,

	@field:SerializedName("student_id")
	val studentId: Int? = null,

	@field:SerializedName("country_code")
	val countryCode: String? = null,

	@field:SerializedName("phone")
	val phone: String? = null,

	@field:SerializedName("parent_id")
	val parentId: Int? = null,

	@field:SerializedName("district")
	val district: String? = null,

	@field:SerializedName("grade")
	val grade: String? = null,

	@field:SerializedName("district_id")
	val districtId: Int? = null,

	@field:SerializedName("country_id")
	val countryId: Int? = null,

	@field:SerializedName("username")
	val name: String? = null
)
