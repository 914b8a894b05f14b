// Stand-in for Razorpay Checkout (com.razorpay.Checkout): billing stays unpaid here; every payment ends as cancelled.
package com.razorpay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class Checkout {
    private var keyId: String? = null
    private var image = 0

    fun setKeyID(keyId: String?) {
        this.keyId = keyId
    }

    fun setImage(image: Int) {
        this.image = image
    }

    /**
     * No payment service can be reached from here, so no money is taken: the activity (a
     * PaymentResultWithDataListener) hears onPaymentError on the main thread, with the order id of
     * the options.
     */
    fun open(activity: Activity, options: JSONObject) {
        val listener = activity as? PaymentResultWithDataListener ?: return
        val orderId = if (options.has("order_id")) options.getString("order_id") else null
        Handler(Looper.getMainLooper()).post {
            listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled", PaymentData(orderId, null))
        }
    }

    private companion object {
        const val PAYMENT_CANCELED = 0
    }
}
