/*
 * Gson model pairing a list of SubjectItems with a progress value kept as text.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class MySubjectsBean(
    @SerializedName("subjects")
    val subjects: List<SubjectItems>? = null,

    @SerializedName("progress")
    val progress: String? = null
)
