/*
 * Models the dashboard response that Gson fills, adding package and notification-count fields
 * beside the subject and banner lists.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave fields null, so callers must handle null counts and flags.
 */
data class DashboardModel(
    @SerializedName("ignito_status")
    val ignitoStatus: Boolean? = null,
    @SerializedName("package_enable")
    val packageEnable: Boolean? = null,
    @SerializedName("subjects")
    val subjects: List<SubjectsItem>? = null,
    @SerializedName("banner")
    val banner: List<BannerItem>? = null,
    @SerializedName("notif_count")
    val notifCount: Int? = null
)
