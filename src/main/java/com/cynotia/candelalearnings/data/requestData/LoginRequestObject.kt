/*
 * Holds the login request fields that Gson writes as country_code, phone_no, device_type and
 * device_token; all are mutable and nullable, and Serializable lets the object pass through Java
 * serialization.
 */
package com.cynotia.candelalearnings.data.requestData

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LoginRequestObject(
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("phone_no")
    var phoneNo: String? = null,
    @SerializedName("device_type")
    var deviceType: Int? = null,
    @SerializedName("device_token")
    var deviceToken: String? = null
): Serializable
