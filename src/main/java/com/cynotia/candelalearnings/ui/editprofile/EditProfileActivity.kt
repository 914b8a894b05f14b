/*
 * Shows and edits the signed-in user's profile. onResume reloads it through the view model, fills
 * the fields and keeps the location IDs and pin code in fields for later saves. Tapping the
 * picture opens a crop screen. Its result returns through onActivityResult and is decoded off the
 * main thread, saved to a file, previewed, uploaded, then shown again from the server's URL.
 * Submit runs validate, then updateProfile, which sends the form text together with the IDs and
 * pin from the last load.
 */
package com.cynotia.candelalearnings.ui.editprofile

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.agriapp.util.BitmapResolver
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.requestData.RegisterRequestObject
import com.cynotia.candelalearnings.databinding.ActivityEditProfileBinding
import com.cynotia.candelalearnings.ui.select_grade.SelectGradeActivity
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.cynotia.candelalearnings.ui.util.Util
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import java.io.File
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditProfileActivity : AppCompatActivity() {
    internal val viewModel: MainViewModel by viewModels()
    lateinit var binding: ActivityEditProfileBinding
    /**
     * The location IDs and pin below are written only by getProfileData and read by updateProfile,
     * so a save sends whatever the last load returned.
     */
    private var selectedCountryId: Int? = null
    private var selectedStateId: Int? = null
    private var selectedDistrictId: Int? = null
    /**
     * Written only by the date dialog; updateProfile reads the text in dobTv instead.
     */
    private var selecteddate: String? = null
    private var pin: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener {
            onBackPressed()
        }


        binding.userImage.setOnClickListener {
            // Starts the cropper with guidelines shown and output compressed at quality 50; the
            // result comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(null)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setOutputCompressQuality(50)
                .start(this)
        }

        binding.dobTv.setOnClickListener {
            datepicker()
        }


        binding.submit.setOnClickListener {
            if (validate()) {
                updateProfile()
            }
        }
        binding.textChange.setOnClickListener {
            // Opens the grade screen tagged with from = edit; when it closes, onResume reloads the
            // profile, so the course field reflects the stored data again.
            startActivity(Intent(this, SelectGradeActivity::class.java).putExtra("from", "edit"))

        }


    }

    /**
     * Builds a custom dialog around a DatePicker; picking writes the date into dobTv and
     * selecteddate, while cancelling leaves both unchanged.
     */
    private fun datepicker() {
        var dialogBuilder: AlertDialog.Builder
        var alertDialog: AlertDialog? = null
        val dialogView: View =
            LayoutInflater.from(this).inflate(R.layout.dialog_date_picker, null)
        dialogBuilder = AlertDialog.Builder(this).setView(dialogView)
        alertDialog = dialogBuilder.show()
        alertDialog!!.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        val calendar = Calendar.getInstance()

        // Back presses and outside taps do not close the dialog, so it ends only through the Yes
        // or No button.
        alertDialog.setCancelable(false)
        val yes = dialogView.findViewById<TextView>(R.id.btnYes)
        val no = dialogView.findViewById<TextView>(R.id.btnNo)
        val datePicker = dialogView.findViewById<DatePicker>(R.id.datePicker)

        // Latest selectable birth date is two years before today
        calendar.add(Calendar.YEAR, -2)
        datePicker.maxDate = calendar.timeInMillis

        yes.setOnClickListener {
            alertDialog.dismiss()
            // DatePicker months are zero-based, hence the +1; parts are not zero-padded, so day 5
            // of month index 0 becomes "5-1-" followed by the year.
            selecteddate =
                datePicker.dayOfMonth.toString() + "-" + (datePicker.month + 1) + "-" + datePicker.year
            binding.dobTv.setText(selecteddate)
        }
        no.setOnClickListener {
            alertDialog.dismiss()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after the crop and grade screens, so
        // server values replace any unsaved typing in the fields.
        getProfileData("initial")

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the cropper's request code is handled; the parsed result may be null and is passed
        // on as is.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result: CropImage.ActivityResult? = CropImage.getActivityResult(data)

            if (resultCode == RESULT_OK) {
                getImage(result)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Log.e("Tag", "onActivityResult:Error: " + result?.error)
            }
        }
    }

    private fun getImage(result: CropImage.ActivityResult?) {

        Log.e("TAG", "getImage: " + result?.getUriContent())
        val uri = result?.uriContent

        try {

            // Decoding runs on Dispatchers.Default inside lifecycleScope, so it stays off the main
            // thread and is cancelled when the activity is destroyed.
            val deferredBitmap = lifecycleScope.async {
                withContext(Dispatchers.Default) {
                    BitmapResolver.getBitmap(contentResolver, uri)
                }
            }


            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    // await suspends this coroutine until decoding finishes, without blocking the
                    // UI thread.
                    val bitmap = deferredBitmap.await()
                    Log.e("imagee4=", "  value " + bitmap)
                    if (bitmap != null) {
                        // A null bitmap or a null saved path ends the flow with no message.
                        val filePath = Util.saveImage(bitmap, this@EditProfileActivity)
                        if (filePath != null) {
                            // Shows the local file at once, before the upload answers.
                            Glide.with(this@EditProfileActivity)
                                .load(File(filePath))
                                .into(binding.userImage)

                            // On a successful upload that returns data, the server's image URL is
                            // stored under userIMG and reloaded into the view; other results keep
                            // the local preview.
                            viewModel.updateImage(this@EditProfileActivity, filePath)
                                .observe(this@EditProfileActivity) { response ->

                                    if (response is NetworkCall.Success) {
                                        if (response.response.data != null) {
                                            val data = response.response.data
                                            val imgUrl = data?.imageUrl
                                            PreferenceHelper.with(this@EditProfileActivity).putString("userIMG", imgUrl)

                                            Glide.with(this@EditProfileActivity)
                                                .load(imgUrl)
                                                .placeholder(R.drawable.placeholder_user)
                                                .into(binding.userImage)
                                        }

                                    }
                                }

                        }

                    }
                }
            }

        } catch (ioException: IOException) {
            ioException.printStackTrace()
            Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Kotlin's `and` does not short-circuit, so every check runs even after an earlier one has
     * failed.
     */
    private fun validate(): Boolean {
        var valid = true
        valid = valid and Util.isNotEmpty(binding.nameTv)
        valid = valid and Util.isNotEmpty(binding.emailTv)
        valid = valid and Util.validateEmail(binding.emailTv)
        valid = valid and Util.isNotEmpty(binding.dobTv)
        return valid

    }

    private fun updateProfile() {
        val request = RegisterRequestObject()
        // IDs are stored as ints and sent as strings; a missing preference gives "0".
        request.user_id = PreferenceHelper.with(this).getInt("USER_ID_STRING", 0).toString()
        request.student_id = PreferenceHelper.with(this).getInt("STUDENT_ID", 0).toString()
        request.name = binding.nameTv.text.toString()
        request.email = binding.emailTv.text.toString()
        // Location values come from the IDs cached at load time; the country, state and district
        // text fields are not read here.
        request.country = selectedCountryId.toString()
        request.state = selectedStateId.toString()
        request.district = selectedDistrictId.toString()
        request.pin = pin
        // Sent as displayed, so it is either the server's format or the day-month-year text from
        // the picker.
        request.dob = binding.dobTv.text.toString()

        viewModel.updateProfile(this, request).observe(this) { response ->
            if (response is NetworkCall.Error) {
                Toast.makeText(this, response.exception, Toast.LENGTH_SHORT).show()
            } else if (response is NetworkCall.Success) {
                // Preferences change only after the server accepts, using the field text as it
                // stands at that moment.
                PreferenceHelper.with(this).putString("FIRSTNAME", binding.nameTv.text.toString())
                PreferenceHelper.with(this).putString("email", binding.emailTv.text.toString())
                Toast.makeText(this, "Profile updated successfully", Toast.LENGTH_SHORT).show()


            }
        }

    }

    /**
     * The from argument does not affect the result; each success overwrites every field and the
     * cached IDs and pin.
     */
    private fun getProfileData(from: String) {
        viewModel.getProfile(this).observe(this) { response ->
            if (response is NetworkCall.Success) {

                val data = response.response.data
                Glide.with(this)
                    .load(data?.pic)
                    .placeholder(R.drawable.placeholder_user)
                    .into(binding.userImage)

                pin = data?.pincode
                binding.nameTv.setText(data?.name ?: "")
                // Shown as country code, two spaces, then the number; either part is blank when
                // missing.
                binding.phoneTv.setText((data?.countryCode ?: "") + "  " + (data?.phone ?: ""))
                binding.emailTv.setText(data?.email ?: "")
                binding.courseTv.setText(data?.syllabus ?: "")
                binding.countryTv.setText(data?.country ?: "")
                binding.stateTv.setText(data?.state ?: "")
                binding.dobTv.setText(data?.dob ?: "")
                binding.districtTv.setText(data?.district ?: "")
                binding.pincodeTv.setText(data?.pincode ?: "")
                PreferenceHelper.with(this).putString("userIMG", data?.pic)

                // Cached for updateProfile; a null in the response clears the previous value.
                selectedCountryId = data?.countryId
                selectedDistrictId = data?.districtId
                selectedStateId = data?.stateId

            }
        }
    }
}
