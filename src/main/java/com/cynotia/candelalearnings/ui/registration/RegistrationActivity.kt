/*
 * Collects a new user's profile on a registration screen and submits it through MainViewModel.
 * Country, state and district are picked in that order from one shared full-screen list dialog,
 * and each level's list is fetched only when its field is tapped. Choosing a higher level clears
 * the lower selections, so a lower id never belongs to an old parent. The chosen ids and date are
 * kept in activity fields that validate and registerUser read later. When registration succeeds,
 * the name is stored in preferences and the screen moves on to SelectGradeActivity.
 */
package com.cynotia.candelalearnings.ui.registration

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.CountryBean
import com.cynotia.candelalearnings.data.requestData.RegisterRequestObject
import com.cynotia.candelalearnings.databinding.ActivityRegistrationBinding
import com.cynotia.candelalearnings.ui.login.CountryListAdapter
import com.cynotia.candelalearnings.ui.select_grade.SelectGradeActivity
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.cynotia.candelalearnings.ui.util.Util

import java.util.Calendar

class RegistrationActivity : AppCompatActivity() {

    /**
     * viewModels scopes MainViewModel to this activity, so the view model is kept across
     * configuration changes.
     */
    private val viewModel by viewModels<MainViewModel>()
    lateinit var binding: ActivityRegistrationBinding
    /**
     * Each list holds the most recent fetch for its level and is cleared before every new fetch;
     * validate uses stateList and districtList to decide whether a state or a district is
     * required.
     */
    var countryList = ArrayList<CountryBean>()
    var stateList = ArrayList<CountryBean>()
    var districtList = ArrayList<CountryBean>()
    private var countryAdapter: CountryListAdapter? = null
    /**
     * An id stays null until an item is picked at its level, and a null id blocks opening the next
     * level's picker.
     */
    var selectedCountryId: Int? = null
    var selectedStateId: Int? = null
    var selectedDistrictId: Int? = null
    var selectedCountry: String? = ""
    var selectedDistrict: String? = ""
    var selectedState: String? = ""
    /**
     * Filled only by the date dialog, in unpadded day-month-year form such as "5-3-2010".
     */
    private var selecteddate: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            // Registration is attempted only after every field check has passed.
            submit.setOnClickListener {
                if (validate()) {
                    registerUser()
                }
            }
            // The refferalcode field acts as the country picker here.
            refferalcode.setOnClickListener {
                fetchCountryList()
            }
            dobText.setOnClickListener {
                datepicker()
            }
            // States need a chosen country id; otherwise a toast asks for one and nothing is
            // fetched.
            boardList.setOnClickListener {
                if (selectedCountryId != null) {
                    fetchStateList()
                } else {
                    Toast.makeText(this@RegistrationActivity, "Please choose your country", Toast.LENGTH_SHORT).show()
                }
            }
            // Districts need a chosen state id, which is reset whenever a new country is picked.
            gradeList.setOnClickListener {
                if (selectedStateId != null) {
                    getDistrictList()
                } else {
                    Toast.makeText(this@RegistrationActivity, "Please choose your state", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Shows a non-cancelable date dialog, so only its yes or no button can close it. The picker's
     * upper limit is "today" at the moment of opening, moved back two years.
     */
    private fun datepicker() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_date_picker, null)
        val builder = AlertDialog.Builder(this).setView(view)
        val dialog = builder.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val maxDate = Calendar.getInstance()
        dialog.setCancelable(false)

        val btnYes = view.findViewById<TextView>(R.id.btnYes)
        val btnNo = view.findViewById<TextView>(R.id.btnNo)
        val picker = view.findViewById<DatePicker>(R.id.datePicker)

        // Date of birth must be at least two years in the past
        maxDate.add(Calendar.YEAR, -2)
        picker.maxDate = maxDate.timeInMillis

        btnYes.setOnClickListener {
            dialog.dismiss()
            // DatePicker months are zero-based, so March 5, 2010 reads as month 2 and is stored as
            // "5-3-2010".
            selecteddate = "${picker.dayOfMonth}-${picker.month + 1}-${picker.year}"
            binding.dobText.setText(selecteddate)
        }
        btnNo.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Builds the request from stored ids, the form fields and the selected place ids.
     */
    private fun registerUser() {
        val requestObject = RegisterRequestObject()
        // A missing preference falls back to 0, which is sent as "0".
        requestObject.user_id = PreferenceHelper.with(this).getInt("USER_ID_STRING", 0).toString()
        requestObject.student_id = PreferenceHelper.with(this).getInt("STUDENT_ID", 0).toString()
        requestObject.name = binding.name.text.toString()
        requestObject.email = binding.email.text.toString().trim()
        // Int?.toString() gives "null" for a level with no selection, for example a country whose
        // state list came back empty.
        requestObject.country = selectedCountryId.toString()
        requestObject.state = selectedStateId.toString()
        requestObject.district = selectedDistrictId.toString()
        requestObject.pin = binding.address.text.toString()
        requestObject.dob = selecteddate
        // Every call adds a new observer to the result of register. On an error, the exception
        // text is shown in a toast.
        viewModel.register(this, requestObject).observe(this) {
            when (it) {
                is NetworkCall.Error -> {
                    Toast.makeText(this@RegistrationActivity, it.exception.toString(), Toast.LENGTH_SHORT).show()
                }

                is NetworkCall.Success -> {
                    // The name is saved before leaving. finish() removes this screen, so Back does
                    // not return to the form.
                    PreferenceHelper.with(this).putString("FIRSTNAME", binding.name.text.toString())
                    startActivity(Intent(this, SelectGradeActivity::class.java).putExtra("from", "registration"))
                    finish()
                }
            }
        }
    }


    /**
     * Each check runs even after an earlier one fails, so every invalid field shows its error
     * together. Email is checked twice: first for emptiness, then for format.
     */
    private fun validate(): Boolean {
        var allValid = true
        if (!Util.isNotEmpty(binding.name, binding.nameTv)) {
            allValid = false
        }

        if (!Util.isNotEmpty(binding.email, binding.emailTv)) {
            allValid = false
        }

        if (!(Util.validateEmail(binding.email, binding.emailTv))) {
            allValid = false
        }

        if (!(Util.isNotEmpty(binding.dobText, binding.dobTablayout))) {
            allValid = false
        }

        if (!(Util.isNotEmpty(binding.refferalcode, binding.referallTv))) {
            allValid = false
        }

        // A state is required only when the last state fetch returned items. The same rule applies
        // to districts below.
        if (stateList.isNotEmpty()) {
            if (!(Util.isNotEmpty(binding.boardList, binding.boardTv))) {
                allValid = false
            }
        }

        if (districtList.isNotEmpty()) {
            if (!(Util.isNotEmpty(binding.gradeList, binding.gradeTv))) {
                allValid = false
            }
        }

        if (!(Util.isNotEmpty(binding.address, binding.addressTv))) {
            allValid = false
        }

        // The code treats a true result from isInvalidPin as an acceptable pin; a false result
        // fails validation.
        if (!(Util.isInvalidPin(binding.address, binding.addressTv))) {
            allValid = false
        }

        return allValid
    }

    /**
     * Fetches districts for the chosen country and state, then opens the dialog as type 3. Errors
     * are ignored, and null or empty data opens no dialog.
     */
    private fun getDistrictList() {
        districtList.clear()
        viewModel.getDistrict(this, selectedCountryId, selectedStateId).observe(this) {
            when (it) {
                is NetworkCall.Error -> {
                }

                is NetworkCall.Success -> {
                    val districts = it.response.data
                    if (!districts.isNullOrEmpty()) {
                        districtList.addAll(districts)
                        countryDialog(3, districtList)
                    }
                }
            }
        }
    }

    /**
     * Same flow as the district fetch, but for the chosen country's states, opened as type 2.
     */
    private fun fetchStateList() {
        stateList.clear()
        viewModel.getState(this, selectedCountryId).observe(this) {
            when (it) {
                is NetworkCall.Error -> {
                }

                is NetworkCall.Success -> {
                    val states = it.response.data
                    if (!states.isNullOrEmpty()) {
                        stateList.addAll(states)
                        countryDialog(2, stateList)
                    }
                }
            }
        }
    }

    /**
     * Loads the country list and opens it as type 1. Nothing is shown on an error or an empty
     * result.
     */
    private fun fetchCountryList() {
        countryList.clear()
        viewModel.getCountry(this).observe(this) {
            when (it) {
                is NetworkCall.Error -> {
                }

                is NetworkCall.Success -> {
                    val countries = it.response.data
                    if (!countries.isNullOrEmpty()) {
                        countryList.addAll(countries)
                        countryDialog(1, countryList)
                    }
                }
            }
        }
    }

    /**
     * type selects the level: 1 is country, 2 is state, and any other value is district. It drives
     * the title, the selection handling and which full list the search reset uses.
     */
    private fun countryDialog(type: Int, countryLst: ArrayList<CountryBean>) {
        // A fullscreen device theme with a transparent background, so only the inflated layout is
        // visible.
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_country_selection, null)
        dialog.setContentView(view)
        val recList: RecyclerView = dialog.findViewById(R.id.recList)
        val textView4: TextView = dialog.findViewById(R.id.textView4)
        val searchView: EditText = dialog.findViewById(R.id.searchView)
        val imageClose: ImageView = dialog.findViewById(R.id.imageClose)
        textView4.text = when (type) {
            1 -> "Select Country"
            2 -> "Select State"
            else -> {
                "Select District"
            }
        }

        Log.e("sizeee countryLst -->", countryLst.size.toString())
        Log.e("sizeee countryList-->", countryList.size.toString())

        // The adapter receives countryLst, which is the same list object as the matching activity
        // field. Selecting an item writes its name and id to that level and then closes the
        // dialog.
        countryAdapter = CountryListAdapter(countryLst, type) {
            when (type) {
                1 -> {
                    binding.refferalcode.setText(it?.name)
                    // A new country clears the state and district ids, names and fields, so ids
                    // from the old country cannot be submitted.
                    selectedCountryId = it?.id
                    selectedCountry = it?.name
                    selectedState = ""
                    selectedStateId = null
                    selectedDistrict = ""
                    selectedDistrictId = null
                    binding.boardList.setText("")
                    binding.gradeList.setText("")
                }

                2 -> {
                    binding.boardList.setText(it?.name)
                    // A new state clears only the district selection.
                    selectedStateId = it?.id
                    selectedState = it?.name
                    selectedDistrict = ""
                    selectedDistrictId = null
                    binding.gradeList.setText("")
                }

                else -> {
                    binding.gradeList.setText(it?.name)
                    selectedDistrict = it?.name
                    selectedDistrictId = it?.id
                }
            }
            dialog.dismiss()
        }
        recList.adapter = countryAdapter

        // Restores the full list for the current level, clears the search text and hides this icon
        // again.
        imageClose.setOnClickListener {
            Log.e("countryList::::", countryList.size.toString())
            when (type) {
                1 -> {
                    countryAdapter?.updateList(countryList)
                }

                2 -> {
                    countryAdapter?.updateList(stateList)
                }

                else -> {
                    countryAdapter?.updateList(districtList)
                }
            }
            // Clearing the text also fires afterTextChanged with an empty string, which runs the
            // filter with "" as well.
            searchView.text.clear()
            imageClose.visibility = View.INVISIBLE
        }

        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Empty text gives the full list again; only non-empty text shows imageClose.
                if (s.isNotEmpty()) {
                    countryAdapter?.filter?.filter(s.toString())
                    imageClose.visibility = View.VISIBLE
                } else countryAdapter?.filter?.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // This second close icon dismisses the dialog without changing any selection.
        val imgClose: ImageView = dialog.findViewById(R.id.imageView17)
        imgClose.setOnClickListener {
            dialog.dismiss()
        }
        // The window attributes are copied, stretched to match the parent in both directions, and
        // applied once the dialog is shown.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        // ADJUST_NOTHING keeps the dialog from being resized or shifted when the keyboard opens
        // for searching.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialog.show()
        dialog.window?.attributes = lp
    }
}
