/*
 * Carries dashboard subjects, banners and a status flag as Gson reads them from JSON.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * Missing lists stay null rather than empty.
 */
data class DashboardListBean(
    @SerializedName("subjects")
    val subjects: List<SubjectsItem>? = null,
    @SerializedName("banner")
    val banner: List<BannerItem>? = null,
    @SerializedName("ignito_status")
    val ignitoStatus: Boolean? = null,
)
