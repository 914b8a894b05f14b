/*
 * Holds the OTP request fields, adding user_id and otp to the country code and phone number;
 * unlike LoginRequestObject, it is not Serializable.
 */
package com.cynotia.candelalearnings.data.requestData

import com.google.gson.annotations.SerializedName

data class OtpRequestObject(
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("phone_no")
    var phoneNo: String? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("otp")
    var otp:String? = null
)
