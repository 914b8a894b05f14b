/*
 * Shows a chapter's name, its goal text with a read-more toggle, and the chapter's test topics.
 * onCreate reads the chosen chapter and subject id from the intent and builds the collapsing-text
 * helper once. Each onResume then requests chapter info again, and only a successful response
 * renders the goal and calls getTopicList. getTopicList attaches a new adapter and sets the view
 * model's fetch trigger to the chapter. Every topic list that comes back is stamped with the
 * subject id before it reaches the adapter, so topics load only after the chapter call succeeds.
 */
package com.cynotia.candelalearnings.ui.test

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.TopicsItemData
import com.cynotia.candelalearnings.databinding.ActivityTestBinding
import com.cynotia.candelalearnings.ui.chapeter_detail.Chapter
import com.cynotia.candelalearnings.ui.test.adapter.TestTopicAdapter
import com.devs.readmoreoption.ReadMoreOption

class TestActivity : AppCompatActivity() {
    lateinit var binding: ActivityTestBinding
    private var readMoreOption: ReadMoreOption? = null
    private var selectedTopic: TopicsItemData? = null
    private var subjectId: Int? = null
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.hasExtra("chapterData")) {
            // Both extras are optional; without chapterData selectedTopic stays null, and every
            // chapter id passed on below is then null.
            selectedTopic = intent.getSerializableExtra("chapterData") as TopicsItemData
        }
        if (intent.hasExtra("subjectId")) {
            // The default 0 never applies because hasExtra is checked first, so subjectId stays
            // null when the extra is absent.
            subjectId = intent.getIntExtra("subjectId", 0)
        }

        // The name from the intent shows until a successful chapter response replaces it.
        binding.textView23.text = selectedTopic?.name.toString()
        // Built once and reused by every successful chapter response, so the five-line collapse
        // and red underlined labels stay the same across resumes.
        readMoreOption = ReadMoreOption.Builder(this)
            .textLength(5, ReadMoreOption.TYPE_LINE)
            .moreLabel("Read More")
            .lessLabel("Read Less")
            .moreLabelColor(Color.RED)
            .lessLabelColor(Color.RED)
            .labelUnderLine(true)
            .expandAnimation(true)
            .build()

        binding.imageView12.setOnClickListener {
            onBackPressed()
        }
    }


    /**
     * A fresh adapter is attached on each call, so the list starts empty until the next
     * topicsResult arrives.
     */
    private fun getTopicList() {
        val mAdapter = TestTopicAdapter( subjectId)
        binding.rvTest.adapter = mAdapter
        // The last resume's observer and adapter give way to this one's
        viewModel.topicsResult.removeObservers(this)
        // With a null chapter id the trigger is set to null rather than to a Chapter.
        viewModel.fetchTopicsLiveData.value =
            selectedTopic?.chapterId?.let { Chapter(this, it) }
        viewModel.topicsResult.observe(this) {
            Log.e("topicsResult==>", it.size.toString())
            // Each topic carries the subject it was opened from
            it.forEach {i->
                i.subjectId = subjectId
            }
            mAdapter.submitList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        getChapterData()
    }

    private fun getChapterData() {
        // Each resume observes a newly returned LiveData; results other than Success are ignored,
        // so the previous name, goal and list stay on screen.
        viewModel.getchapterinfo(this, selectedTopic?.chapterId, true).observe(this) {
            when (it) {
                is NetworkCall.Success -> {
                    val data = it.response.data
                    binding.textView23.text = data?.name.toString()

                    readMoreOption?.addReadMoreTo(binding.seeMoreTv1,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(data?.goal ?: "",Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            Html.fromHtml(data?.goal ?: "")
                        })
                    getTopicList()
                }
                else -> {

                }
            }
        }
    }
}
