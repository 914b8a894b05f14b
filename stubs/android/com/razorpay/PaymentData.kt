// Stand-in for Razorpay Checkout's PaymentData (com.razorpay): the ids of a payment attempt.
package com.razorpay

class PaymentData(val orderId: String?, val paymentId: String?)
