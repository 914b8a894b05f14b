/*
 * Holds the user profile carried by the OTP verification response, as Gson fills it from JSON.
 * Each key is mapped to a nullable property through its SerializedName, and the nested
 * user_activity object is parsed into UserActivity. A key absent from the JSON leaves its property
 * null.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor; Gson can
 * build the object with it before setting fields, and omitted keys keep null. latitude and
 * longitude are typed Any?, so Gson stores whatever the JSON holds there, for example a Double for
 * 12.5 or a String for "12.5".
 */
data class VerifyOtpResponse(
    @SerializedName("syllabus") val syllabus: String? = null,
    @SerializedName("lng") val lng: String? = null,
    @SerializedName("isExistingUser") val isExistingUser: Boolean? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("grade_id") val gradeId: String? = null,
    @SerializedName("syllabus_grade_id") val syllabusGradeId: String? = null,
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("syllabus_id") val syllabusId: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("lat") val lat: String? = null,
    @SerializedName("member_since") val memberSince: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("latitude") val latitude: Any? = null,
    @SerializedName("pic") val pic: String? = null,
    @SerializedName("user_activity") val userActivity: UserActivity? = null,
    @SerializedName("state_id") val stateId: Int? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("longitude") val longitude: Any? = null,
    @SerializedName("doubts") val doubts: Int? = null,
    @SerializedName("pincode") val pincode: String? = null,
    @SerializedName("student_id") val studentId: Int? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("parent_id") val parentId: Int? = null,
    @SerializedName("district") val district: String? = null,
    @SerializedName("grade") val grade: String? = null,
    @SerializedName("district_id") val districtId: Int? = null,
    @SerializedName("country_id") val countryId: Int? = null,
    @SerializedName("username") val username: String? = null
)
