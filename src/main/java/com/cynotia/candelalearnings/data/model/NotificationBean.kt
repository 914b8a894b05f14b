/*
 * Gson model of one notification; keys such as data-id keep their JSON spelling, and every field
 * defaults to null.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * dataId and deletedAt are typed Any?, so Gson fills them with whatever JSON shape arrives, such
 * as numbers as Double.
 */
data class NotificationBean(
    @SerializedName("date")
    val date: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("data-id")
    val dataId: Any? = null,

    @SerializedName("subject_id")
    val subjectId: Int? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("body")
    val body: String? = null,

    @SerializedName("type")
    val type: Int? = null,

    @SerializedName("created_by")
    val createdBy: Int? = null,

    @SerializedName("deleted_at")
    val deletedAt: Any? = null
)
