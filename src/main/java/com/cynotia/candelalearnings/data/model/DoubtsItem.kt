package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * One doubt or live-assistance request with its follow-ups in subQns. The statusList key fills
 * mainstatusLists.
 */
data class DoubtsItem(

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("doubt")
	val doubt: String? = null,

	@field:SerializedName("reply")
	val reply: String? = null,

	@field:SerializedName("date")
	val date: String? = null,

	@field:SerializedName("subQns")
	val subQns: List<DoubtsItem>? = null,

	@field:SerializedName("statusList")
	val mainstatusLists: MainStatus? = null
)
