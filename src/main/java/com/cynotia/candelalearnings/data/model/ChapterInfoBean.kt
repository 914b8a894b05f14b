/*
 * Gson parses a chapter JSON object here, and the topics key holds an array that is read as a list
 * of TopicsItem.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike ChapterDetailsModel this class is not Serializable, and every field is nullable, so a
 * missing key leaves that field null.
 */
data class ChapterInfoBean (

    @SerializedName("goal"                    ) val goal                  : String?           = null,
    @SerializedName("is_published"            ) val isPublished           : Int?              = null,
    @SerializedName("topics"                  ) val topics                : List<TopicsItem>? = null,
    @SerializedName("name"                    ) val name                  : String?           = null,
    @SerializedName("subject_syllabus_grade_id") val subjectSyllabusGradeId: Int?              = null,
    @SerializedName("id"                      ) val id                    : Int?              = null,

)
