/*
 * Carries per-subject performance items plus total test and point counts, each nullable when its
 * JSON key is absent.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class PerformanceBean(@SerializedName("subjects") val subjects: List<SubjectItem>? = null,
                           @SerializedName("total_test") val totalTest: Int? = null,
                           @SerializedName("total_point") val totalPoint: Int? = null)
