/*
 * Lists subscription packs from MainViewModel and takes the user through buying one with Razorpay
 * Checkout. getSubscriptions fills planList and, when the account already has subscriptions, calls
 * getSubscribedList_2 to fill subscribedList and mark matching plans. A tapped pack goes through
 * confirmPopUp and processPayment to create an order, then initiatePayment opens Checkout. The
 * result comes back through the listener callbacks into paymentStatus, which reports to the server
 * and shows a success or failure dialog. The pack id and price are kept in preferences between
 * order creation and that callback, and packageItem keeps the last tapped pack for the success
 * message.
 */
package com.cynotia.candelalearnings.ui.my_subscription

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.GetSubscriptionBean
import com.cynotia.candelalearnings.data.model.PackItem
import com.cynotia.candelalearnings.data.model.PaymentBean
import com.cynotia.candelalearnings.databinding.ActivityMySubscriptionListBinding
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.my_subscription.adapter.SubscriptionListAdapter
import com.cynotia.candelalearnings.ui.util.App
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONObject

/**
 * Implements PaymentResultWithDataListener so Checkout delivers payment results to
 * onPaymentSuccess and onPaymentError on this activity.
 */
class MySubscriptionListActivity : AppCompatActivity(), PaymentResultWithDataListener {

    lateinit var binding: ActivityMySubscriptionListBinding
    private val viewModel: MainViewModel by viewModels()
    /**
     * Every pack returned by getSubscription; the submit button switches the list to this.
     */
    var planList = arrayListOf<PackItem>()
    /**
     * Packs the user already holds, each with type forced to 2; this is the first list shown when
     * any exist.
     */
    var subscribedList = arrayListOf<PackItem>()
    private lateinit var checkout: Checkout
    private var name: String? = null
    private var mobile: String? = null
    private var email: String? = null
    /**
     * Set on every tap in any adapter and read after payment, so the success dialog names the last
     * pack tapped.
     */
    var packageItem: PackItem? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySubscriptionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkout = Checkout()
        getSubscriptions()
        // The submit button means "browse all plans" here: it hides itself and swaps the adapter
        // to the full planList.
        binding.submit.setOnClickListener {
            binding.submit.visibility = View.GONE
            binding.recyclerSub.adapter = SubscriptionListAdapter(planList) {
                packageItem = it
                confirmPopUp(it)
            }

        }

        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * True once the server reports at least one subscription; onBackPressed uses it to return to
     * the subscribed list.
     */
    private var isSubscribed = false

    override fun onBackPressed() {
        // Submit is hidden only while the full plan list is shown, so back first restores the
        // subscribed list and only leaves the screen when that list is already shown.
        if (isSubscribed && binding.submit.visibility != View.VISIBLE) {
            binding.submit.visibility = View.VISIBLE
            binding.recyclerSub.adapter = SubscriptionListAdapter(subscribedList) {
                packageItem = it
                confirmPopUp(it)
            }
        } else {
            super.onBackPressed()

        }
    }

    private fun getSubscriptions() {
        planList.clear()

        viewModel.getSubscription(this).observe(this) { result ->
            if (result is NetworkCall.Success) {
                val data: GetSubscriptionBean? = result.response.data
                data?.pack?.let { planList.addAll(it) }
                // The empty layout is shown only when pack is present and empty; a null pack or
                // null data leaves it hidden.
                binding.layEmpty.visibility = if (data?.pack?.isEmpty() == true) View.VISIBLE else View.GONE
                binding.submit.visibility = if (data?.subscribed?.isNotEmpty() == true) View.VISIBLE else View.GONE
                // With subscriptions, the adapter is set later by getSubscribedList_2 instead of
                // here, so planList is not shown first.
                if (data?.subscribed?.isNotEmpty() == true) {
                    isSubscribed = true
                    getSubscribedList_2()
                } else {
                    binding.recyclerSub.adapter = SubscriptionListAdapter(planList) {
                        packageItem = it
                        confirmPopUp(it)
                    }
                }

            }
        }
    }

    private fun getSubscribedList_2() {
        subscribedList.clear()
        viewModel.getSubscriptionData(this).observe(this) { result ->
            if (result is NetworkCall.Success) {
                val data: GetSubscriptionBean? = result.response.data
                data?.subscribedList?.let {
                    if (it.isNotEmpty()) {
                        subscribedList.addAll(it)
                        // Type 2 on every subscribed row; the adapter presumably keys its display
                        // on this field.
                        subscribedList.forEach {
                            it.type = 2
                        }
                        if (subscribedList.isNotEmpty()) {
                            // Copies status onto matching plans by id. For example, a subscribed
                            // id 5 with isExpired true sets plan 5 to type 1, while an active one
                            // sets type 2 and copies its validUpto.
                            subscribedList.forEach { obj1 ->
                                planList.forEach { obj2 ->
                                    if (obj2.id == obj1.id) {
                                        if (obj1.isExpired == true) {
                                            obj2.type = 1
                                        } else {
                                            obj2.type = 2
                                            obj2.validUpto = obj1.validUpto
                                        }
                                    }
                                }
                            }
                        }
                        // The adapter is set only for a non-empty list; an empty or null
                        // subscribedList leaves the recycler without a list adapter from this
                        // path.
                        binding.recyclerSub.adapter = SubscriptionListAdapter(subscribedList) {
                            packageItem = it
                            confirmPopUp(it)
                        }
                    }
                }
            }
        }
    }

    fun confirmPopUp(item: PackItem) {
        // Builds the purchase confirmation dialog; only the yes button goes on to processPayment,
        // and the cancel icon and no both just dismiss.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_confirm_popup, null)
        val builder = AlertDialog.Builder(this).setView(view)
        val dialog = builder.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.setCancelable(false)
        val cancel: ImageView = view.findViewById(R.id.imageView17)
        val yes: TextView = view.findViewById(R.id.btnYes)
        val no: TextView = view.findViewById(R.id.btnNo)
        val tv: TextView = view.findViewById(R.id.requestTv)
        val str = "Confirm whether you want to proceed with your request for purchase this package."
        tv.text = str
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        yes.setOnClickListener {
            dialog.dismiss()
            processPayment(item)
        }
        no.setOnClickListener {
            dialog.dismiss()
        }


    }

    private fun processPayment(item: PackItem) {
        // Asks the server for a payment order for this pack before Checkout can open.
        viewModel.processPayment(this, item.id).observe(this) { result ->
            if (result is NetworkCall.Success) {
                val data: PaymentBean? = result.response.data
                // Saved in preferences so paymentStatus can read them after Checkout returns; a
                // null id or price is simply not stored.
                item.id?.let { PreferenceHelper.with(this).putInt("package_id", it) }
                item.price?.let { PreferenceHelper.with(this).putString("amount", it) }
                initiatePayment(data)
            }
        }
    }

    private fun initiatePayment(data: PaymentBean?) {
        // Prefill values come from preferences written elsewhere; missing ones reach the options
        // as null.
        name = PreferenceHelper.with(this).getString("FIRSTNAME")
        mobile = PreferenceHelper.with(this).getString("phonenumber")
        email = PreferenceHelper.with(this).getString("email")
        Log.e("TAG", "initialtePayment: $name")
        Log.e("TAG", "initialtePayment: $email")
        Log.e("TAG", "initialtePayment: $mobile")
        checkout.setKeyID(App.razorKey)
        checkout.setImage(R.mipmap.ic_launcher)
        try {
            val options = JSONObject()
            options.put("order_id", data?.razOrderId)
            // Amount is sent to Razorpay in the smallest currency unit
            val x = (Integer.valueOf(data?.amountToPay).toInt() * 100).toString()
            Log.e("TAG", "getResponse: $x")
            options.put("amount", x)
            options.put("currency", "INR")
            options.put("prefill.name", name)
            options.put("prefill.email", email)
            options.put("prefill.contact", mobile)
            options.put("theme.color", "#0F80C8")
            Log.e("TAG", "OPTIONS : : $options")
            // Checkout runs outside this flow and later reports through onPaymentSuccess or
            // onPaymentError.
            checkout.open(this, options)
        } catch (e: Exception) {
            Log.e("tag", "Error in starting Razorpay Checkout", e)
        }

    }

    override fun onPaymentSuccess(
        p0: String?,
        paymentData: PaymentData?
    ) {
        Log.e("tag", "onPaymentSuccess:: ${paymentData?.paymentId}")
        // Status 1 marks a successful payment for the server and selects the success dialog.
        paymentStatus(paymentData?.orderId, paymentData?.paymentId, 1)

    }

    override fun onPaymentError(p0: Int, p1: String?, paymentData: PaymentData?) {
        // Status 0 reports the failure. The order and payment ids may be null here if Checkout
        // returned no payment data.
        paymentStatus(paymentData?.orderId, paymentData?.paymentId, 0)
    }

    private fun paymentStatus(orderId: String?, paymentData: String?, status: Int) {
        // Falls back to 0 if no pack id was stored.
        val packageId = PreferenceHelper.with(this).getInt("package_id", 0)
        val amount = PreferenceHelper.with(this).getString("amount")
        // The payment id is passed as the paymentData argument; the server call runs for both
        // outcomes.
        viewModel.addSubscription(this, packageId, amount, status, 1, paymentData)
            .observe(this) { result ->
                if (result is NetworkCall.Success) {
                    // The stored pack id and amount are removed only after the server accepts the
                    // report, so a failed call leaves them in place.
                    PreferenceHelper.with(this).clearKeyPreferences("package_id")
                    PreferenceHelper.with(this).clearKeyPreferences("amount")
                    if (status == 1) {
                        // If packageItem is null, no dialog is shown even on success.
                        packageItem?.let { dialogSuccess(it) }
                    } else {
                        dialogFailed()
                    }

                }
            }
    }

    private fun dialogFailed() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_failed, null)
        val builder = AlertDialog.Builder(this).setView(view)
        val dialog = builder.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.setCancelable(false)
        val submit = view.findViewById<TextView>(R.id.submit)

        submit.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun dialogSuccess(item: PackItem) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_payment_successful, null)
        val builder = AlertDialog.Builder(this).setView(view)
        val dialog = builder.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.setCancelable(false)
        val requestTv: TextView = view.findViewById(R.id.requestTv)
        val submit: TextView = view.findViewById(R.id.submit)
        requestTv.text = "You have subscribed ${item.name} successfully!"
        submit.setOnClickListener {
            // finishAffinity clears this task, so back from the dashboard does not return to the
            // subscription screen.
            startActivity(Intent(this, DashboardActivity::class.java))
            finishAffinity()
            dialog.dismiss()
        }

    }

}
