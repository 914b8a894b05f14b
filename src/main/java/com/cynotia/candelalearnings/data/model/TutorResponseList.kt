/*
 * Wraps one page of TutorResponseItem entries together with the paging fields that arrive in the
 * same JSON object.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * The list and each entry in it may be null; perPage and currentPage come as strings while from,
 * to and totalpages are integers.
 */
data class TutorResponseList(
    @SerializedName("tutor_response")
    val tutorResponse: List<TutorResponseItem?>? = null,
    @SerializedName("per_page")
    val perPage: String? = null,
    @SerializedName("first_page_url")
    val firstPageUrl: String? = null,
    @SerializedName("last_page_url")
    val lastPageUrl: String? = null,
    @SerializedName("next_page_url")
    val nextPageUrl: String? = null,
    @SerializedName("from")
    val from: Int? = null,
    @SerializedName("totalpages")
    val totalpages: Int? = null,
    @SerializedName("to")
    val to: Int? = null,
    @SerializedName("prev_page_url")
    val prevPageUrl: String? = null,
    @SerializedName("current_page")
    val currentPage: String? = null
)
