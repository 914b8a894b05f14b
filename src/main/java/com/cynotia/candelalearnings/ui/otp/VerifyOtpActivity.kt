/*
 * Checks a four-digit one-time code for the phone number passed in the launching intent, then
 * sends the user to the next screen. onCreate links four one-digit fields so focus moves forward
 * and back, starts the 30-second resend countdown, and registers an SmsReceiver with the SMS
 * Retriever so onSmsRead can fill the fields from an incoming message. A complete code, typed or
 * filled in, goes to verifyOtp. On success it stores profile fields in preferences and opens the
 * dashboard, grade selection or registration. loginData is read once and supplies the phone number
 * to both verify and resend.
 */
package com.cynotia.candelalearnings.ui.otp

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.requestData.LoginRequestObject
import com.cynotia.candelalearnings.data.requestData.OtpRequestObject
import com.cynotia.candelalearnings.databinding.ActivityVerifyOtpBinding
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.registration.RegistrationActivity
import com.cynotia.candelalearnings.ui.select_grade.SelectGradeActivity
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.cynotia.candelalearnings.ui.util.SmsBroadcastListener
import com.cynotia.candelalearnings.ui.util.SmsReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class VerifyOtpActivity : AppCompatActivity(), SmsBroadcastListener {
    lateinit var binding: ActivityVerifyOtpBinding
    private val viewModel: MainViewModel by viewModels()
    /**
     * This stays null when the intent has no "loginData" extra, and then the phone number and
     * country code are sent as null.
     */
    private var loginData: LoginRequestObject? = null
    /**
     * The instance is kept so onDestroy can unregister the same receiver that onCreate registered.
     */
    var smsReceiver: SmsReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The watchers are attached before any text is set, so digits filled in by onSmsRead also
        // move focus and can trigger the automatic submit.
        otpTextListener()
        counter()

        if (intent.hasExtra("loginData")) {
            // The cast throws if the extra is present but is not a LoginRequestObject.
            loginData = intent.getSerializableExtra("loginData") as LoginRequestObject
        }

        // The activity passes itself as the SmsBroadcastListener, which is how onSmsRead becomes
        // reachable.
        smsReceiver = SmsReceiver(this)
        registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))


        // The success and failure of starting the retriever are only logged. If it fails, manual
        // entry still works.
        val task = SmsRetriever.getClient(this).startSmsRetriever()
        task.addOnSuccessListener { Log.e("TAG", "startSmsRetriever: onSuccess ") }
        task.addOnFailureListener { Log.e("TAG", "startSmsRetriever: onFailure ") }


        binding.submit.setOnClickListener {
            // A length of exactly 4 means each field holds one character.
            if (getOtpFromView().length == 4)
                verifyOtp()
            else
                Toast.makeText(this, "Please enter OTP", Toast.LENGTH_SHORT).show()
        }

        binding.resendTv.setOnClickListener {
            // counter hides resendTv again until the new 30 seconds run out.
            resendOtp()
            counter()
        }
    }


    private fun resendOtp() {
        // An error shows its exception text. A success has no visible effect beyond the restarted
        // countdown.
        viewModel.resendOtp(this,loginData?.phoneNo).observe(this) {
            val isSuccess = it is NetworkCall.Success
            if (it is NetworkCall.Error) Toast.makeText(this, it.exception, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        unregisterReceiver(smsReceiver)
        super.onDestroy()
    }

    /**
     * Each field moves focus forward once it holds one character and back once it is emptied. For
     * example, deleting the digit in otp3 leaves length 0 and focuses otp2. otp1 only moves
     * forward, and otp4 submits instead of moving forward.
     */
    private fun otpTextListener() {
        binding.otp1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (binding.otp1.text.toString().length == 1) {
                    binding.otp2.requestFocus()
                }
            }
        })
        binding.otp2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (binding.otp2.text.toString().length == 1) {
                    binding.otp3.requestFocus()
                } else {
                    binding.otp1.requestFocus()
                }
            }
        })

        binding.otp3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (binding.otp3.text.toString().length == 1) {
                    binding.otp4.requestFocus()
                } else {
                    binding.otp2.requestFocus()
                }
            }
        })

        binding.otp4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (binding.otp4.text.toString().length == 1) {

                    // The code is submitted only when all four fields are filled, so a last digit
                    // typed into otp4 while another field is empty does nothing.
                    if (getOtpFromView().length == 4)
                        verifyOtp()
                } else {
                    binding.otp3.requestFocus()
                }
            }
        })

    }

    private fun verifyOtp() {
        val otpRequestObject = OtpRequestObject()
        otpRequestObject.countryCode = loginData?.countryCode
        otpRequestObject.phoneNo = loginData?.phoneNo
        otpRequestObject.otp = getOtpFromView()
        // The user id defaults to 0 when no preference has been stored.
        otpRequestObject.userId = PreferenceHelper(this).getInt("USER_ID_STRING", 0)

        viewModel.verifyOtp(this, otpRequestObject).observe(this) {
            when (it) {
                is NetworkCall.Success -> {
                    // data may be null, in which case each profile preference is written with
                    // null.
                    val data = it.response.data

                    PreferenceHelper.with(this)
                        .putString("FIRSTNAME", data?.username)
                    PreferenceHelper.with(this)
                        .putString("email", data?.email)
                    PreferenceHelper.with(this)
                        .putString("countryCode", data?.countryCode)
                    PreferenceHelper.with(this)
                        .putString("phonenumber", data?.phone)
                    PreferenceHelper.with(this).putString("userIMG", data?.pic)
                    PreferenceHelper.with(this).putString("dob", data?.dob)


                    // A null or false isExistingUser counts as a new user and goes to
                    // RegistrationActivity.
                    if (data?.isExistingUser == true){

                        // The grade and syllabus ids are stored only when present.
                        data.gradeId?.toInt()?.let { it1 ->
                            PreferenceHelper.with(this).putInt("gradeid", it1)
                        }
                        PreferenceHelper.with(this).putString("syllabusGradeId", data.syllabusGradeId)
                        PreferenceHelper.with(this).putString("gradename", data.grade)
                        data.syllabusId?.toInt()?.let { it1 ->
                            PreferenceHelper.with(this).putInt("syllabusId", it1)
                        }
                        // Only an existing user with a syllabus is marked IS_LOGGEDIN and sent to
                        // the dashboard. Without a syllabus the user goes to grade selection
                        // tagged "registration". Every branch calls finish so Back does not return
                        // here.
                        if (data.syllabusId != null) {
                            PreferenceHelper.with(this)
                                .putBoolean("IS_LOGGEDIN", true)
                            startActivity(Intent(this, DashboardActivity::class.java))
                            finish()
                        } else {
                            startActivity(
                                Intent(
                                    this,
                                    SelectGradeActivity::class.java
                                )
                                    .putExtra("from", "registration")
                            )
                            finish()
                        }
                    } else {
                        startActivity(
                            Intent(this, RegistrationActivity::class.java)
                        )
                        finish()
                    }
                }
                is NetworkCall.Error -> {
                    // Only messages containing "wrong" or "invalid", compared in lower case, are
                    // shown. Any other error is silent.
                    if (it.exception.lowercase(Locale.getDefault()).contains("wrong") ||
                        it.exception.lowercase(Locale.getDefault()).contains("invalid")
                    )
                        Toast.makeText(this, it.exception.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun counter() {
        binding.textTimerTitle.visibility = View.VISIBLE
        binding.textTimer.visibility = View.VISIBLE
        binding.resendTv.visibility = View.GONE
        // The timer runs 30000 ms and ticks every 1000 ms. sec truncates, so 9500 ms remaining
        // gives 9 and picks the single-digit prefix resource, while 12000 gives 12 and picks the
        // other one.
        object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val sec = millisUntilFinished / 1000
                if (sec < 10) {
                    binding.textTimer.text=getString(R.string.zerozero_zero) + sec
                } else {
                    binding.textTimer.text=getString(R.string.zerozero) + sec
                }
            }

            override fun onFinish() {
                binding.textTimerTitle.visibility = View.GONE
                binding.textTimer.visibility = View.GONE
                binding.resendTv.visibility = View.VISIBLE
            }
        }.start()
    }

    fun getOtpFromView(): String {
        // The leading "" makes the expression a string concatenation of the four Editable values.
        // Empty fields add nothing, so the length shows how many are filled.
        return "" + binding.otp1.text + binding.otp2.text + binding.otp3.text + binding.otp4.text
    }


    override fun onSmsRead(message: String?) {
        try {
            var otp = ""
            // The (|^) alternation can match empty, so the pattern finds the first run of four
            // digits anywhere. For example, "code 12345" yields "1234".
            val pattern: Pattern = Pattern.compile("(|^)\\d{4}")
            // A null message makes matcher throw, and the catch below only logs it.
            val matcher: Matcher = pattern.matcher(message)
            if (matcher.find()) {
                otp = matcher.group(0)
                Log.e("TAG", "OTP Value: $otp")
                // Setting the fields in order fires their watchers, and filling otp4 last triggers
                // verifyOtp automatically.
                binding.otp1.setText(otp[0].toString())
                binding.otp2.setText(otp[1].toString())
                binding.otp3.setText(otp[2].toString())
                binding.otp4.setText(otp[3].toString())
            }
        } catch (e: Exception) {
            Log.e("TAG", "onSmsRead: ",e )
        }
    }
}
