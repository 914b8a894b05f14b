/*
 * Groups one chapter's topics with its name and id, as Gson parses them from JSON.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class DoubtSubjectBean(
    @SerializedName("topics")
	val topics: List<TopicItem>? = null,
    @SerializedName("chapter_name")
    val chapterName: String? = null,
    @SerializedName("chapter_id")
    val chapterId: Int? = null,
)
