/*
 * Lets the user pick a grade within one syllabus, then either returns it to the caller or saves it
 * on the server. The syllabus comes from the "dataItem" extra or, failing that, from
 * getSyllabus(), which keeps the fetched entry matching the stored "syllabusId". Either path fills
 * syllabusList and builds a GradeMainGroupAdapter whose callback records the picked grade in
 * gradeData and gradeId. The confirm button returns gradeData when the "from" extra is present,
 * and otherwise calls updateGrade(), which saves the grade and opens the dashboard.
 */
package com.cynotia.candelalearnings.ui.course_grade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.GetSyllabusBean
import com.cynotia.candelalearnings.data.model.GradesItem
import com.cynotia.candelalearnings.databinding.ActivityCourseGradeBinding
import com.cynotia.candelalearnings.ui.course_grade.adapter.GradeMainGroupAdapter
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import java.util.ArrayList

class CourseGradeActivity : AppCompatActivity() {
    lateinit var binding: ActivityCourseGradeBinding
    private val viewModel: MainViewModel by viewModels()
    private var selectedBoard: String? = ""
    var gradeId: Int? = null
    private var syllabusId: Int? = null
    private var dataItem: GetSyllabusBean? = null
    private var gradeData: GradesItem? = null
    private val syllabusList = ArrayList<GetSyllabusBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseGradeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.hasExtra("dataItem")) {
            dataItem = intent.getSerializableExtra("dataItem") as GetSyllabusBean?
            selectedBoard = dataItem?.name
            syllabusId = dataItem?.id
            dataItem?.let { syllabusList.add(it) }
        } else getSyllabus()

        binding.imageView12.setOnClickListener { onBackPressed() }

        // Preselects the grade whose id equals the stored "gradeid" (0 if absent). If nothing
        // matches, gradeData stays null; if several match, the last one wins.
        if (syllabusList.isNotEmpty()) {
            syllabusList[0].grades?.forEach {
                if (it.gradeId == PreferenceHelper.with(this)
                        .getInt("gradeid", 0)
                ) gradeData = it
            }
        }

        // This adapter shares syllabusList, so on the fetch path it may start empty; getSyllabus()
        // builds a new adapter once data arrives.
        binding.recycler.adapter =
            GradeMainGroupAdapter(this, syllabusList, selectedBoard) {
                // A pick updates gradeData, which is what gets returned as the result, and gradeId,
                // which updateGrade() sends.
                gradeData = it
                gradeId = it.gradeId
            }

        binding.textView58.setOnClickListener {
            // When opened for a result, hand the chosen grade back instead of saving it
            if (intent.hasExtra("from")) {
                // Without a pick or a stored match, gradeData is null and the caller receives a
                // null "result".
                intent.putExtra("result", gradeData)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else updateGrade()
        }
    }

    private fun updateGrade() {
        // Without a pick, gradeId is null and the stored "gradeid" is sent instead, for example 0
        // when no grade was ever saved.
        val gradeId = gradeId ?: PreferenceHelper.with(this).getInt("gradeid", 0)

        // syllabusId comes from the "dataItem" extra, or else from getSyllabus().
        viewModel.updateGrade(this, syllabusId, gradeId).observe(this) {
            if (it is NetworkCall.Success) {
                val data = it.response.data

                val preferenceHelper = PreferenceHelper.with(this)
                preferenceHelper.putString("gradename", data?.grade)
                // The id is stored with toInt() so later getInt("gradeid") reads in this class
                // find it.
                data?.gradeId?.let {
                    PreferenceHelper.with(this).putInt("gradeid", it.toInt())
                }
                preferenceHelper.putString("syllabusGradeId", data?.syllabusGradeId)

                // NEW_TASK with CLEAR_TOP drops activities stacked above an existing dashboard,
                // and finish() also removes this screen.
                startActivity(
                    Intent(
                        this,
                        DashboardActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                finish()
            }
        }
    }

    private fun getSyllabus() {
        // syllabusList is emptied before the request, so a repeated call cannot duplicate entries;
        // the raw response goes into the local list.
        syllabusList.clear()
        val list = ArrayList<GetSyllabusBean>()
        viewModel.getSyllabus(this).observe(this) { state ->

            when (state) {

                is NetworkCall.Error -> Toast.makeText(
                    this,
                    state.exception,
                    Toast.LENGTH_SHORT
                ).show()

                is NetworkCall.Success -> {
                    val data = state.response.data
                    if (data != null && data.isNotEmpty()) {
                        list.addAll(data)

                        // Only entries whose id matches the stored "syllabusId" are kept. If none
                        // match, syllabusList stays empty, syllabusId keeps its earlier value and
                        // no grade is preselected.
                        list.forEach {
                            if (it.id == PreferenceHelper.with(this)
                                    .getInt("syllabusId", 0)
                            ) {

                                selectedBoard = it.name
                                syllabusList.add(it)
                                syllabusId = it.id
                            }
                        }

                        syllabusList.firstOrNull()?.grades?.forEach { it1 ->
                            if (it1.gradeId == PreferenceHelper.with(this)
                                    .getInt("gradeid", 0)
                            ) gradeData = it1
                        }

                        // Replaces the adapter built in onCreate so the screen shows the filtered
                        // syllabus and its preselection.
                        binding.recycler.adapter =
                            GradeMainGroupAdapter(this, syllabusList, selectedBoard) {
                                gradeId = it.gradeId
                                gradeData = it
                            }
                    }
                }

                else -> Unit
            }
        }
    }
}
