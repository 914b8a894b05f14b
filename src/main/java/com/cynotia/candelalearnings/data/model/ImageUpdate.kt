/*
 * Carries the image URL that Gson reads from the JSON key image.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class ImageUpdate(
    @SerializedName("image")
    val imageUrl: String? = null
)
