/*
 * Shows the app's contact details and sends a user enquiry, both through the view model. The
 * settings LiveData is observed once in onCreate: on success it fills the address, phone and email
 * views, and on error it shows a toast. Tapping the submit view runs validate first, and only a
 * passing form reaches submitEnquiry. submitEnquiry posts the name, email and message and observes
 * a new LiveData for each valid tap.
 */
package com.cynotia.candelalearnings.ui.contactus

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.databinding.ActivityContactUsBinding
import com.cynotia.candelalearnings.ui.util.Util

class ContactUsActivity : AppCompatActivity() {
    lateinit var binding: ActivityContactUsBinding
    private val viewModel: MainViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            toolbar.back.setOnClickListener { onBackPressed() }

            // The observer is tied to this activity's lifecycle. Any NetworkCall state other than
            // Success or Error is ignored.
            viewModel.settingsList(this@ContactUsActivity).observe(this@ContactUsActivity) {
                when (it) {
                    is NetworkCall.Success -> {
                        val bean = it.response.data
                        // A null response or address leaves only the fixed introduction text.
                        textView45.text = "Have any questions or queries? Candela Learnings is here to help you! We would love to connect with you. Here is how you can reach us: \n\n" + (bean?.address ?: "")
                        phoneNo.text = bean?.contact ?: ""
                        emailTv.text = bean?.email ?: ""
                    }
                    is NetworkCall.Error -> {
                        Toast.makeText(this@ContactUsActivity, it.exception, Toast.LENGTH_SHORT).show()
                    }
                    else -> {

                    }
                }
            }

            // Each valid tap starts its own request and observer, so repeated taps can send
            // repeated enquiries.
            textView58.setOnClickListener {
                if (validate())
                    submitEnquiry()
            }
        }
    }

    private fun submitEnquiry() {
        with(binding) {
            viewModel.sendEnquiryPost(
                this@ContactUsActivity,
                nameTv.text.toString(),
                enquiryEmailTv.text.toString(),
                messageTv.text.toString(),
                "0"
            )
                .observe(this@ContactUsActivity) {
                    when (it) {
                        is NetworkCall.Success -> {
                            Toast.makeText(
                                this@ContactUsActivity,
                                "Thank you for submitting your enquiry. Our executive will reach you out",
                                Toast.LENGTH_SHORT
                            ).show()
                            // The screen closes only on success; an error leaves the form filled
                            // in and shows its message.
                            finish()
                        }
                        is NetworkCall.Error -> {
                            Toast.makeText(this@ContactUsActivity, it.exception, Toast.LENGTH_SHORT).show()
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Every check runs even after an earlier one fails. The result is true only if the name is
     * non-empty, the email is non-empty and valid, and the message is non-empty. For example, an
     * empty name with all other fields fine gives a false flag at the first step, so the method
     * returns false.
     */
    private fun validate(): Boolean {
        var flag = Util.isNotEmpty(binding.nameTv)
        if (!Util.isNotEmpty(binding.enquiryEmailTv))
            flag = false
        if (!Util.isValidEmail(binding.enquiryEmailTv)) {
            flag = false
        }
        return Util.isNotEmpty(binding.messageTv) && flag
    }
}
