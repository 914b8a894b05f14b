/*
 * Holds one exam's point value as parsed from JSON by Gson.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class GraphDataItem(
    @SerializedName("exam")
    val exam: String? = null,

    @SerializedName("point")
    val point: Int? = null
)
