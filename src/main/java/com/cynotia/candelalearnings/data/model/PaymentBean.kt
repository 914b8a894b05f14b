/*
 * Holds a payment order id and its amount to pay as strings, read by Gson.
 */
package com.cynotia.candelalearnings.data.model

import com.google.gson.annotations.SerializedName

data class PaymentBean(@SerializedName("raz_orderId") val razOrderId: String? = null,
                       @SerializedName("amountToPay") val amountToPay: String? = null)
