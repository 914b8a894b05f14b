// Stand-in for Razorpay Checkout's PaymentResultWithDataListener (com.razorpay): the activity told how a payment ended.
package com.razorpay

interface PaymentResultWithDataListener {
    fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?)

    fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?)
}
