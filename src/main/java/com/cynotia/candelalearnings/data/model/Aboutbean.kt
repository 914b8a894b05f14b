/*
 * Gson fills these four nullable strings from the matching JSON keys, leaving null any key the
 * payload omits.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class Aboutbean(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("contact")
    val contact: String? = null,
    @SerializedName("about")
    val about: String? = null,
    @SerializedName("email")
    val email: String? = null
)
