/*
 * Gson-mapped page of topics, with the page number and limit as strings, the total pages as an
 * integer, and the topic list.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class TopicBeanModel(

	@field:SerializedName("pageNo")
	val pageNo: String? = null,

	@field:SerializedName("totalPages")
	val totalPages: Int? = null,

	@field:SerializedName("topics")
	val topics: List<TopicsItemData>? = null,

	@field:SerializedName("limit")
	val limit: String? = null
)
