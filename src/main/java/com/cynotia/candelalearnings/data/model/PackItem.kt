/*
 * Models a purchasable pack as Gson reads it from JSON, with every field nullable so that missing
 * keys leave the defaults in place. Only validUpto and type are var, so they alone can be changed
 * after parsing.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use: absent
 * keys keep isExpired false and type 1, but an explicit JSON null sets them to null. type has no
 * SerializedName, so Gson matches it by its field name. inappId and updatedAt are Any?, so they
 * keep whatever JSON shape arrives.
 */
data class PackItem(@SerializedName("date") val date: String? = null,
                    @SerializedName("individual") val individual: Int? = null,
                    @SerializedName("subject") val subject: List<String>? = null,
                    @SerializedName("subjects") val subjects: List<subItem>? = null,
                    @SerializedName("expiry_date") val expiryDate: String? = null,
                    @SerializedName("description") val description: String? = null,
                    @SerializedName("created_by") val createdBy: Int? = null,
                    @SerializedName("mode") val mode: Int? = null,
                    @SerializedName("inapp_id") val inappId: Any? = null,
                    @SerializedName("updated_at") val updatedAt: Any? = null,
                    @SerializedName("syllabus_grade_id") val syllabusGradeId: Int? = null,
                    @SerializedName("grade_id") val gradeId: Int? = null,
                    @SerializedName("price") val price: String? = null,
                    @SerializedName("name") val name: String? = null,
                    @SerializedName("id") val id: Int? = null,
                    @SerializedName("validity") val validity: String? = null,
                    @SerializedName("valid_upto") var validUpto: String? = null,
                    @SerializedName("syllabus_id") val syllabusId: Int? = null,
                    @SerializedName("is_expired") val isExpired: Boolean? = false,
                    var type : Int? = 1,
                    @SerializedName("status") val status: String? = null)
