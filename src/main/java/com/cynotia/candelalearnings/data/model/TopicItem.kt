/*
 * Gson-mapped topic record holding its doubts and live-assistance entries, both lists of
 * DoubtsItem, plus a name, an id and a status object read from the "statusList" key.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * Flags such as is_published and is_mcq are integers, not booleans, and every field stays null
 * when its key is absent.
 */
data class TopicItem(

	@field:SerializedName("doubts")
	val doubts: List<DoubtsItem>? = null,

	@field:SerializedName("liveassistanceList")
	val liveassistanceList: List<DoubtsItem>? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("is_published")
	val isPublished: Int? = null,

	@field:SerializedName("is_mcq")
	val isMcq: Int? = null,

	@field:SerializedName("is_liveassistance")
	val isLiveassistance: Int? = null,

	@field:SerializedName("statusList")
	val mainstatusLists: MainStatus? = null,

	@field:SerializedName("is_doubt")
	val isDoubt: Int? = null
)
