package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One grade of a board. isSelected is set locally and starts false.
 */
data class GradesItem(
    @SerializedName("grade_id")
    val gradeId: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("syllabus_id")
    val syllabusId: Int? = null,
    var isSelected: Boolean = false
) : Serializable
