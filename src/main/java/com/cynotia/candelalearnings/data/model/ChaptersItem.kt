/*
 * Gson maps one chapter's JSON, including its TopicsItem list, into this model, which can also be
 * sent through Java serialization.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists. If the subscribed_status key is
 * missing, that gives 0; an explicit JSON null still gives null. Serializing needs every
 * TopicsItem to be serializable too.
 */
data class ChaptersItem(

    @field:SerializedName("topics_duration")
    val topicsDuration: String? = null,

    @field:SerializedName("goal")
    val goal: String? = null,

    @field:SerializedName("topics_count")
    val topicsCount: Int? = null,

    @field:SerializedName("is_published")
    val isPublished: Int? = null,

    @field:SerializedName("subscribed_status")
    val subscribedStatus: Int? = 0,

    @field:SerializedName("topics")
    val topics: List<TopicsItem>? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("subject_syllabus_grade_id")
    val subjectSyllabusGradeId: Int? = null,

    @field:SerializedName("id")
    val id: Int? = null
) : Serializable
