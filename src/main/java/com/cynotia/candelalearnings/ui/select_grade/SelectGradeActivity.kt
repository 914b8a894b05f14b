/*
 * Lets the user pick a board (syllabus) from a wrapping list and then a grade on a separate
 * screen, and saves the choice to the server and to local preferences. onCreate starts the
 * syllabus request, reads the "from" extra that switches on edit mode, and wires up the buttons.
 * Tapping the grade field requires a syllabusId and launches CourseGradeActivity through
 * resultLauncher, whose result fills in gradeId and syllabusId. Submit requires gradeId and calls
 * updateGrade, which stores the returned fields and then either opens the dashboard or posts a
 * sticky event, and then finishes.
 */
package com.cynotia.candelalearnings.ui.select_grade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.GetSyllabusBean
import com.cynotia.candelalearnings.data.model.GradesItem
import com.cynotia.candelalearnings.databinding.ActivitySelectGradeBinding
import com.cynotia.candelalearnings.ui.course_grade.CourseGradeActivity
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.greenrobot.eventbus.EventBus

class SelectGradeActivity : AppCompatActivity() {
    lateinit var binding: ActivitySelectGradeBinding
    private val viewModel: MainViewModel by viewModels()
    private var gradeData: GradesItem? = null
    /**
     * gradeId and syllabusId are the values updateGrade sends. Picking a new board clears gradeId,
     * so a grade chosen under the previous board cannot be submitted.
     */
    var gradeId: Int? = null
    var syllabusId: Int? = null
    var dataItem: GetSyllabusBean? = null
    private var from: String? = null
    private val syllabusList = ArrayList<GetSyllabusBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectGradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getSyllabus()

        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from")
        }
        binding.apply {
            // Only the "edit" value shows constraintLayout8. Any other or missing value hides it
            // and makes updateGrade take the first-login path.
            if (from == "edit") {

                constraintLayout8.visibility = View.VISIBLE
            } else {

                constraintLayout8.visibility = View.GONE
            }
            imageView12.setOnClickListener {
                finish()
            }

            submit.setOnClickListener {
                // gradeId is set only by a grade-screen result that carries a grade, so submit
                // stays blocked until one arrives.
                if (gradeId != null) {
                    updateGrade()
                } else showToast("Pick your grade")
            }

            refferalcode.setOnClickListener {

                // syllabusId comes from the saved preference or from a board tap in getSyllabus. A
                // grade result can later overwrite it.
                if (syllabusId != null) {
                    val intent = Intent(this@SelectGradeActivity, CourseGradeActivity::class.java)
                        .putExtra("from", from).putExtra("dataItem", dataItem)
                    resultLauncher.launch(intent)
                } else showToast("Please select board..")


            }

        }

    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // A result without a "result" extra gives null, which clears gradeId and keeps submit
            // blocked, while syllabusId keeps its previous value.
            gradeData = data?.getSerializableExtra("result") as GradesItem?
            Log.e("gradeData -->", "$gradeData")
            if (gradeData != null) {
                binding.refferalcode.setText(gradeData!!.name)
                gradeId = gradeData!!.gradeId
                // The grade's own syllabusId replaces the one taken from the board selection.
                syllabusId = gradeData!!.syllabusId

            } else {

                gradeId = null

            }

        }
    }


    private fun updateGrade() {
        // Only Success is handled. Other NetworkCall states leave the screen open without any
        // message.
        viewModel.updateGrade(this, syllabusId, gradeId).observe(this) { call ->
            if (call is NetworkCall.Success) {
                val verifyOtpResponse = call.response.data
                PreferenceHelper.with(this)
                    .putString("syllabusGradeId", verifyOtpResponse?.syllabusGradeId)
                PreferenceHelper.with(this).putString("gradename", verifyOtpResponse?.grade)
                // gradeId and syllabusId are converted with toInt before saving, so a later
                // getSyllabus can compare the saved syllabusId with item.id.
                verifyOtpResponse?.gradeId?.let {
                    PreferenceHelper.with(this).putInt("gradeid",
                        it.toInt()
                    )
                }
                verifyOtpResponse?.syllabusId?.let {
                    PreferenceHelper.with(this).putInt("syllabusId",
                        it.toInt()
                    )
                }
                // On the first-login path, the profile fields from the response are saved, the
                // logged-in flag is set and the dashboard is opened. In edit mode, a sticky
                // "changed" event is posted instead, which also reaches subscribers that register
                // later.
                if (from != "edit") {

                    PreferenceHelper.with(this).putString("FIRSTNAME", verifyOtpResponse?.username)
                    PreferenceHelper.with(this).putString("email", verifyOtpResponse?.email)
                    PreferenceHelper.with(this)
                        .putString("countryCode", verifyOtpResponse?.countryCode)
                    PreferenceHelper.with(this).putString("phonenumber", verifyOtpResponse?.phone)
                    PreferenceHelper.with(this).putString("userIMG", verifyOtpResponse?.pic)
                    PreferenceHelper.with(this).putString("dob", verifyOtpResponse?.dob)
                    PreferenceHelper.with(this).putBoolean("IS_LOGGEDIN", true)
                    startActivity(Intent(this, DashboardActivity::class.java))

                }
                else {
                    EventBus.getDefault().postSticky("changed")
                }
                // Runs on both paths, so this screen closes after any successful update.
                finish()
            }
        }
    }

    private fun getSyllabus() {
        // Cleared first so that a repeated call does not add the boards twice.
        syllabusList.clear()
        viewModel.getSyllabus(this).observe(
            this
        ) { call ->
            if (call is NetworkCall.Success) {
                val data = call.response.data
                if (data != null) {
                    if (data.isNotEmpty()) {
                        syllabusList.addAll(data)

                        if (syllabusList.isNotEmpty()) {
                            // A saved syllabusId of 0, the default when none is stored, means
                            // nothing is preselected. Otherwise a matching board is marked
                            // selected and becomes dataItem, so a saved 3 selects the item with id
                            // 3.
                            if (PreferenceHelper.with(this)
                                    .getInt("syllabusId", 0) != 0
                            ) {
                                for (item in syllabusList) {
                                    if (PreferenceHelper.with(this)
                                            .getInt("syllabusId", 0) == item.id
                                    ) {
                                        dataItem = item
                                        syllabusId = item.id
                                        item.isSelected = true
                                    }
                                }
                            }
                        }
                        // A row direction with FLEX_START lays the board items out left-aligned
                        // and wraps them onto further lines.
                        val layoutManager = FlexboxLayoutManager(this)
                        layoutManager.flexDirection = FlexDirection.ROW
                        layoutManager.justifyContent = JustifyContent.FLEX_START
                        binding.rvGrade.layoutManager = layoutManager

                        binding.rvGrade.adapter =
                            SelectGradeItemAdapter(this, syllabusList) {
                                dataItem = it
                                syllabusId = dataItem?.id
                                binding.refferalcode.setText("")
                                gradeId = null
                            }


                    }
                }
            }
        }
    }
}
