package com.cynotia.candelalearnings.data.requestData

import com.google.gson.annotations.SerializedName

/**
 * Body of registration and profile update. Ids go as text; Gson leaves null fields out.
 */
data class RegisterRequestObject(
    @SerializedName("user_id")
    var user_id: String? = null,
    @SerializedName("student_id")
    var student_id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("district")
    var district: String? = null,
    @SerializedName("pin")
    var pin: String? = null,
    @SerializedName("dob")
    var dob: String? = null
)
