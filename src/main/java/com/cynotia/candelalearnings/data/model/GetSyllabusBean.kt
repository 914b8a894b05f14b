package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A board with its grades. isSelected is set locally by the grade screens.
 */
data class GetSyllabusBean(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("grades")
    val grades: List<GradesItem>? = null,
    var isSelected: Boolean? = null
) : Serializable
