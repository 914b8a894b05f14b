/*
 * Shows the result analysis for one topic's test. On creation it reads optional ids and flags from
 * the launching intent and asks the shared view model for the analysis of topicId. When a success
 * arrives it fills the labels and three arcs; an error shows a toast instead. The ids and flags
 * are forwarded unchanged to the solution and statistics screens. The loaded analysis is also
 * handed to statistics, so that extra stays null until a success has come in.
 */
package com.cynotia.candelalearnings.ui.test_analyse

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.AnalyseBean
import com.cynotia.candelalearnings.databinding.ActivityTestAnalyseBinding
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.statistics.StatisticsActivity
import com.cynotia.candelalearnings.ui.textQuestions.TextQuestionActivity
import java.text.DecimalFormat

class TestAnalyseActivity : AppCompatActivity() {

    lateinit var binding:ActivityTestAnalyseBinding
    private val viewModel: MainViewModel by viewModels()
    /**
     * Used when the intent carries no topicId extra; in the same case the other ids stay null and
     * both flags stay 0.
     */
    private var topicId : Int? = 1588
    private var chapterId : Int?  = null
    private var subjectId : Int? = null
    private var isDoubt : Int = 0
    private var isLiveassistance : Int = 0
    private var data : AnalyseBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestAnalyseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each extra is read only when present, so a missing key keeps the field's initial value
        // rather than the 0 fallback passed to getIntExtra.
        if (intent.hasExtra("topicId")) {
            topicId = intent.getIntExtra("topicId", 0)
        }

        if (intent.hasExtra("chapterId")) {
            chapterId = intent.getIntExtra("chapterId", 0)
        }
        if (intent.hasExtra("subjectId")) {
            subjectId = intent.getIntExtra("subjectId", 0)
        }
        if (intent.hasExtra("isDoubt")) {
            isDoubt = intent.getIntExtra("isDoubt", 0)
        }
        if (intent.hasExtra("isLiveassistance")) {
            isLiveassistance = intent.getIntExtra("isLiveassistance", 0)
        }

        binding.toolbar.home.visibility = View.VISIBLE
        // Starts the dashboard, then finishes this activity and those below it in the task with
        // the same affinity, so back does not return here.
        binding.toolbar.home.setOnClickListener {
            val intent = Intent(this, DashboardActivity::class.java)
             startActivity(intent)
            finishAffinity()

        }

        // The observer is tied to this activity's lifecycle, and each emission is either an error
        // or a success; no other case is handled.
        viewModel.analyse(this, topicId).observe(this) {
            when(it){
                is NetworkCall.Error -> {
                    Toast.makeText(this, it.exception, Toast.LENGTH_SHORT).show()
                }
                is NetworkCall.Success -> {
                   // Kept in a field so the statistics button can forward it later.
                   data =  it.response.data
                    binding.textView53.text = data?.topicName
                    binding.performanceTv.text = buildString {
                        append("Performance : ")
                        append(data?.performance)
                        append("!")
                    }
                    val totalCorrect = data?.totalCorrect
                    val totalQue = data?.totalQue
                    // The first arc is set only when both counts exist; for example, 7 correct of
                    // 10 gives a 7 out of 10 arc. Otherwise it keeps its layout state.
                    if (totalCorrect != null) {
                        if (totalQue != null) {
                            binding.seekArc.setProgress(totalCorrect.toDouble(), totalQue.toDouble())
                        }
                    }

                    binding.textView56.text = data?.subTitle
                    // Unlike the arc, these labels are set even when a count is missing, and
                    // Kotlin's toString on a null value then yields the text null.
                    binding.totalTv.text = data?.totalQue.toString()
                    binding.markTv.text = data?.totalCorrect.toString()
                    binding.timeTv.text = (data?.avgTime ?: 0).toString()
                    binding.textTime.text = data?.xTime ?: "Seconds"
                    binding.ansCorrectCount.text = buildString {
                        append(data?.totalCorrect.toString())
                        append(" Correct")
                    }
                    binding.answrongCount.text = buildString {
                        append(data?.totalIncorrect.toString())
                        append(" Incorrect")
                    }
                    binding.unansweredCount.text = buildString {
                        append(data?.totalUnanswered.toString())
                        append(" Unanswered")
                    }
                    // This pattern keeps at most two decimals and no grouping, so 66.6667 is shown
                    // as "66.67". No accuracy shows as 0.
                    val format = DecimalFormat("####0.##")
                    val percentageValue = data?.accuracy ?: 0.0
                    binding.percentTv.text = buildString {
                        append(format.format(percentageValue))
                        append("%")
                    }

                    // The value is formatted and read back (with the same format, as the text may
                    // hold a decimal comma), so the arc uses the same rounded accuracy the label
                    // shows, out of 100.
                    binding.seekArc2.setProgress(format.parse(format.format(percentageValue)).toDouble(), 100.toDouble())
                    // Average time falls back to the text 0 and is parsed as a number on a scale
                    // of 100, so an average of 45 fills 45 of 100 on the third arc.
                    val avgTime = data?.avgTime ?: "0"
                    binding.seekArc3.setProgress(avgTime.toDouble(),100.toDouble())


                }
            }
        }

        // Uses the normal back handling, returning to whatever launched this screen.
        binding.toolbar.back.setOnClickListener {
            onBackPressed()
        }

        // The from extra tells the question screen to open in solution mode. Ids that were never
        // supplied are sent as their defaults.
        binding.viewSolution.setOnClickListener {
            val moveIntent = Intent(this, TextQuestionActivity::class.java)
            moveIntent.putExtra("topicId",topicId)
                .putExtra("chapterId",chapterId)
                .putExtra("subjectId",subjectId)
                .putExtra("isDoubt",isDoubt)
                .putExtra("isLiveassistance",isLiveassistance)
                .putExtra("from","solution")
            startActivity(moveIntent)
        }

        // Sends whatever the last success stored in data, so a tap before the analysis loads
        // passes null as viewData.
        binding.viewStatistics.setOnClickListener {
            val moveIntent = Intent(this, StatisticsActivity::class.java)
            moveIntent.putExtra("topicId",topicId)
                .putExtra("chapterId",chapterId)
                .putExtra("subjectId",subjectId)
                .putExtra("isDoubt",isDoubt)
                .putExtra("isLiveassistance",isLiveassistance)
                .putExtra("viewData",data)
            startActivity(moveIntent)
        }
        // Set after the listeners are attached; the order does not matter because nothing above
        // reads the title.
        binding.toolbar.title.text = "Test Analyze"
    }

    /**
     * Adds nothing beyond the superclass behaviour, since all setup happens once in onCreate.
     */
    override fun onResume() {
        super.onResume()
    }
}
