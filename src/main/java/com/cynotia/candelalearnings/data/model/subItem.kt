/*
 * Maps the sub_name and sub_id JSON keys to nullable properties that default to null.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class subItem(
    @SerializedName("sub_name") val subName: String? = null,
    @SerializedName("sub_id") val subId: Int? = null
)
