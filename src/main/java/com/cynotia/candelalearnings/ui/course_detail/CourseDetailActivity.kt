/*
 * Shows one subject's name, chapter and video counts, chapter list and, optionally, a progress
 * bar. onCreate takes the starting subject id and subscription status from intent extras. onResume
 * then reloads the subject detail every time the screen comes back, as long as an id is known.
 * Each reload clears the shared chaptersList, refills it from the response and attaches a new
 * ChapterAdapter built from that list.
 */
package com.cynotia.candelalearnings.ui.course_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.ChaptersItems
import com.cynotia.candelalearnings.data.model.SubjectsItem
import com.cynotia.candelalearnings.databinding.ActivityCourseDetailBinding
import com.cynotia.candelalearnings.ui.course_detail.adapters.ChapterAdapter
import com.cynotia.candelalearnings.ui.search.SearchActivity
import java.text.DecimalFormat
import kotlin.math.roundToInt

class CourseDetailActivity : AppCompatActivity() {
    lateinit var binding: ActivityCourseDetailBinding
    private val viewModel: MainViewModel by viewModels()
    private var courseData: SubjectsItem? = null
    private var subjectId: Int? = null
    /**
     * This can become null when it is copied from courseData.
     */
    private var subscriptionStatus: Int? = 0
    /**
     * The same list instance is handed to every ChapterAdapter and is emptied before each reload,
     * so chapters are not duplicated.
     */
    val chaptersList = ArrayList<ChaptersItems>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            back.setOnClickListener { onBackPressed() }
            if (intent.hasExtra("courseData")) {
                chaptersList.clear()
                // The extra must be a SubjectsItem. The non-null cast throws otherwise.
                courseData = intent.getSerializableExtra("courseData") as SubjectsItem
                textView11.text = courseData?.name ?: ""
                subjectId = courseData?.id
                subscriptionStatus = courseData?.subscriptionStatus
            }

            if (intent.hasExtra("FROM")) {
                if (intent.hasExtra("progress")) {
                    var progress = intent.getStringExtra("progress")
                    var percent = 0.0
                    if (progress != "" && progress != null) percent = progress.toDouble()
                    progressbar.progress = percent.roundToInt()

                    val df = DecimalFormat("####0.##")

                    progressTv.text = "${df.format(percent)} %"
                }

                // When FROM is absent, this block is skipped and the container keeps its layout
                // visibility.
                if (intent.getStringExtra("FROM").equals("MYSUBJECT")) conProgress.visibility =
                    View.VISIBLE
                else conProgress.visibility = View.GONE
            }

            // These extras are read after courseData, so they override its id and status.
            if (intent.hasExtra("subscription")) {
                subscriptionStatus = intent.getIntExtra("subscription", 0)
            }
            if (intent.hasExtra("subjectId")) {
                subjectId = intent.getIntExtra("subjectId", 0)
            }

            imageView8.setOnClickListener {
                startActivity(Intent(this@CourseDetailActivity, SearchActivity::class.java))
            }
        }
    }

    /**
     * Reloading on each resume refreshes the list after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        if (subjectId != null)
            getSubjectDetail()
    }

    private fun getSubjectDetail() {
        with(binding) {
            chaptersList.clear()
            viewModel.subjectDetail(this@CourseDetailActivity, subjectId)
                .observe(this@CourseDetailActivity) {
                    when (it) {
                        is NetworkCall.Success -> {
                            val bean = it.response.data
                            bean?.let {
                                // The server's status replaces any value from the intent before
                                // the adapter receives it.
                                subscriptionStatus = bean.subscriptionStatus
                                textView11.text = bean.name ?: ""
                                // For example, 1 gives "1 Chapter" and 3 gives "3 Chapters".
                                textView15.text =
                                    "${bean.totalChapters}" + if (bean.totalChapters == 1) " Chapter" else " Chapters"
                                if (bean.totalTopics == 1)
                                    textView16.text =
                                        "${bean.totalTopics} Video"
                                else textView16.text =
                                    "${bean.totalTopics} Videos"

                                // Only chapters that contain topics are listed
                                bean.chapters?.forEach {
                                    if (!it.topics.isNullOrEmpty())
                                        chaptersList.add(it)
                                }
                                recycler.adapter =
                                    ChapterAdapter(chaptersList, subjectId, subscriptionStatus)
                            }
                        }
                        is NetworkCall.Error -> {}
                        else -> {}
                    }
                }
        }
    }
}
