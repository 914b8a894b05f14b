/*
 * Holds one country entry that Gson fills from snake_case JSON keys mapped through SerializedName.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent keys stay null.
 */
data class CountryBean(
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("flag")
    val flag: String? = null,
    @SerializedName("telephone_code")
    val telephoneCode: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null
)
