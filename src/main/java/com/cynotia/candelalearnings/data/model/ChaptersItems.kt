/*
 * Gson maps one chapter inside ChapterListModel.chapters into this model, along with its
 * TopicsItems list.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike ChaptersItem, it carries syllabus_grade_id, has no duration or subscription fields, and
 * is not Serializable.
 */
data class ChaptersItems(

	@field:SerializedName("goal")
	val goal: String? = null,

	@field:SerializedName("syllabus_grade_id")
	val syllabusGradeId: Int? = null,

	@field:SerializedName("is_published")
	val isPublished: Int? = null,

	@field:SerializedName("topics")
	val topics: List<TopicsItems>? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("subject_syllabus_grade_id")
	val subjectSyllabusGradeId: Int? = null,

	@field:SerializedName("topics_count")
	val topicsCount: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null
)
