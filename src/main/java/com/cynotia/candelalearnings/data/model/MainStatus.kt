/*
 * Gson model of status flags and assignment fields, bound to JSON keys that contain spaces.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

/**
 * On reading, completed takes either the completed or the Completed key; writing uses completed.
 */
data class MainStatus(
    @SerializedName("Ticket Raised")
    val ticketRaised: Boolean? = null,

    @SerializedName("Candela Accepted")
    val candelaAccepted: Boolean? = null,

    @SerializedName("Assigned Tutor")
    val assignedTutor: Boolean? = null,

    @SerializedName("assigned_to")
    val assignedTo: String? = null,

    @SerializedName("Issued Meeting")
    val issuedMeeting: String? = null,

    @SerializedName(value = "completed", alternate = ["Completed"])
    val completed: Boolean? = null
)
