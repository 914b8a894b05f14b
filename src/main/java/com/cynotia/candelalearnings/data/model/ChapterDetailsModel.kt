/*
 * Gson fills this chapter record from JSON, and a missing key leaves its field null.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance fails at runtime unless its Topic is also serializable, and
 * the key topic holds one Topic, not a list.
 */
data class ChapterDetailsModel (
    @SerializedName("subject_id")
    val subjectId: Int? = null,


    @SerializedName("goal")
    val goal: String? = null,

    @SerializedName("is_published")
    val isPublished: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("subject_syllabus_grade_id")
    val subjectSyllabusGradeId: Int? = null,

    @SerializedName("topic")
    val topics: Topic? = null,

    @SerializedName("subscribed_status")
    val subscribedStatus: Int? = null,

    @SerializedName("id")
    val id: Int? = null

) : Serializable
