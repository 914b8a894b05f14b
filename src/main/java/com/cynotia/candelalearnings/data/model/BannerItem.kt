/*
 * Gson maps a banner JSON object onto this class, and any absent key leaves its field null.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class BannerItem (
    @SerializedName("banner")
    val banner: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("type")
    val type: Any? = null,

    @SerializedName("url")
    val url: String? = null
)
