/*
 * Signs a user in by phone number: it fetches a Firebase Cloud Messaging token, checks the number
 * and sends a login request with the country code, the token and device type 1. On success it
 * stores the user and student ids and opens OTP verification, passing along the request and the
 * returned OTP. The token arrives asynchronously into fcm_id, and login only runs once that field
 * is non-empty. The country code starts as "+91" and can be changed through a searchable dialog
 * filled from getCountry.
 */
package com.cynotia.candelalearnings.ui.login

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.CountryBean
import com.cynotia.candelalearnings.data.requestData.LoginRequestObject
import com.cynotia.candelalearnings.databinding.ActivityLoginBinding
import com.cynotia.candelalearnings.ui.otp.VerifyOtpActivity
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.cynotia.candelalearnings.ui.util.Util
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

class LoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoginBinding
    var countryList: ArrayList<CountryBean> = ArrayList()
    private val viewModel: MainViewModel by viewModels()
    /**
     * This value is sent as countryCode and replaced when a country is picked in the dialog.
     */
    private var selectedCountryId: String? = "+91"
    /**
     * This field stays empty until the token task succeeds, and submit uses emptiness to choose
     * between logging in and asking for the token again.
     */
    private var fcm_id =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.textView6.setOnClickListener {
        }
        // Requesting the token at startup means it is usually ready by the first submit.
        getFirebaseToken()
        binding.submit.setOnClickListener {
            if (Util.validatePhone(binding.editTextNo)) {
                // Without a token, the tap only starts a new token request, and the user has to
                // submit again after it arrives.
                if (fcm_id!="")
                   login()
                else
                getFirebaseToken()
            }
        }
    }

    private fun getCountryList() {
        // Clearing first keeps repeated fetches from adding duplicate entries.
        countryList.clear()
        viewModel.getCountry(this).observe(this) {
            when (it) {
                is NetworkCall.Success -> {
                    val data = it.response.data
                    // A null or empty response opens no dialog.
                    if (!data.isNullOrEmpty()) {
                        countryList.addAll(data)
                        countryDialog()
                    }
                }

                is NetworkCall.Error -> {

                }
            }
        }

    }

    private fun countryDialog() {
        val dialogView: View =
            LayoutInflater.from(this).inflate(R.layout.dialog_country_selection, null)
        val alertDialog = AlertDialog.Builder(this).setView(dialogView)

        val dialog = alertDialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Because the dialog cannot be cancelled, only the close icon or picking a country
        // dismisses it.
        dialog.setCancelable(false)

        var recList = dialogView.findViewById<RecyclerView>(R.id.recList)
        val searchView = dialogView.findViewById<EditText>(R.id.searchView)
        val imgClose = dialogView.findViewById<ImageView>(R.id.imageView17)
        val imageClose = dialogView.findViewById<ImageView>(R.id.imageClose)

        // Type 1 shows flags; a pick updates both the visible code label and the code that will be
        // sent, then closes the dialog.
        var adapter = CountryListAdapter(countryList, 1) { // On click listener
            binding.textView6.text = it.telephoneCode
            selectedCountryId = it.telephoneCode
            dialog.dismiss()
        }
        recList.adapter = adapter

        // This puts the full country list back into the adapter and hides the clear icon.
        imageClose.setOnClickListener {
            adapter.updateList(countryList)
            imageClose.visibility = View.INVISIBLE
        }
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty text is also passed to the filter, which then returns the full list.
                if (s!!.isNotEmpty()) {
                    adapter.getFilter().filter(s.toString())
                    imageClose.visibility = View.VISIBLE
                } else adapter.getFilter().filter(s.toString())
            }
        })

        imgClose.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun getFirebaseToken() {
        // Both listeners run on failure: one logs and shows a toast, and the complete listener
        // resets fcm_id to empty.
        FirebaseMessaging.getInstance().token.addOnFailureListener { exception: Exception ->
            Log.e(
                "tag", "onFailure: ", exception
            )
            Toast.makeText(this, "Please check your connection", Toast.LENGTH_SHORT).show()
        }.addOnCompleteListener { task: Task<String?> ->
            if (!task.isSuccessful) {
                fcm_id =""
                return@addOnCompleteListener
            }
            // A successful token is saved under "device_token" and kept for login.
            task.result?.let {
                PreferenceHelper.with(this).putString("device_token", it)
                fcm_id =it
            }
        }
    }

    private fun login() {
        val param = LoginRequestObject()
        param.countryCode = selectedCountryId
        param.deviceToken = fcm_id
        param.deviceType = 1
        param.phoneNo = binding.editTextNo.text.toString()
        // The result is observed with this activity as lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.loginData(this, param).observe(this) {
            when (it) {
                is NetworkCall.Success -> {
                    val dataObj = it.response.data
                    if (dataObj != null) {
                        // Each id is stored only when the response contains it.
                        dataObj.userId?.let { it1 -> PreferenceHelper(this).putInt("USER_ID_STRING", it1) }
                    }
                    if (dataObj != null) {
                        dataObj.studentId?.let { it1 -> PreferenceHelper(this).putInt("STUDENT_ID", it1) }
                    }
                    // If dataObj or its otp is null, the "otp" extra becomes the text "null".
                    startActivity(
                        Intent(this, VerifyOtpActivity::class.java)
                            .putExtra("loginData", param).putExtra("otp", dataObj?.otp.toString())
                    )
                    // Finishing removes the login screen from the back stack.
                    finish()
                }

                is NetworkCall.Error -> {
                    // Only error code 1 shows a message; other errors are ignored without
                    // feedback.
                    if (it.code == 1) {
                        Toast.makeText(this, it.exception.toString(), Toast.LENGTH_SHORT).show()
                    }
                }

                else -> {
                }
            }
        }
    }
}
