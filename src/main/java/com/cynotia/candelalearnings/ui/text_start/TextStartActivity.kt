/*
 * Shows a pre-start screen for one topic's question set. onCreate copies the topic, chapter,
 * subject, mode flags and "from" extras from the launching intent into fields. onResume asks the
 * shared view model for the topic's question info, and the observer fills in the instructions,
 * question count and minutes. The observer also stores the minutes in time and opens a blocking
 * dialog when the reported count is zero. Submit forwards every stored value to the question
 * screen and closes this one, so the forwarded time is whatever the last successful response set,
 * or 0 if none has arrived.
 */
package com.cynotia.candelalearnings.ui.text_start

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.databinding.ActivityTextStartBinding
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.textQuestions.TextQuestionActivity

class TextStartActivity : AppCompatActivity() {

    lateinit var binding: ActivityTextStartBinding

    /**
     * Stays null when the intent has no "topicId" extra, and is still passed to getquestioninfo
     * and forwarded as it is.
     */
    private var topicId: Int? = null
    private var chapterId: Int? = null
    private var subjectId: Int? = null
    /**
     * Starts at 0 and is overwritten by each successful response. It becomes null when that
     * response carries no data.
     */
    private var time :Int? = 0

    private var from: String? = ""
    private var isDoubt = 0
    private var isLiveassistance = 0


    private val viewModel: MainViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The topic title is shown only when a topicId extra exists; getIntExtra returns the
        // default 0 if the key holds no int.
        if (intent.hasExtra("topicId")) {
            topicId = intent.getIntExtra("topicId",0)
            binding.text2.setText(intent.getStringExtra("topic"))
        }
        if (intent.hasExtra("chapterId")) {
            chapterId = intent.getIntExtra("chapterId",0)
        }
        if (intent.hasExtra("subjectId")) {
            subjectId = intent.getIntExtra("subjectId",0)
        }
        if (intent.hasExtra("isDoubt")) {
            isDoubt = intent.getIntExtra("isDoubt",0)
        }
        if (intent.hasExtra("isLiveassistance")) {
            isLiveassistance = intent.getIntExtra("isLiveassistance",0)
        }
        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from")
        }

        binding.submit.setOnClickListener {
            startActivity(
                Intent(this, TextQuestionActivity::class.java)
                    .putExtra("topicId", topicId)
                    .putExtra("chapterId", chapterId)
                    .putExtra("subjectId", subjectId)
                    .putExtra("isDoubt", isDoubt)
                    .putExtra("isLiveassistance", isLiveassistance)
                    .putExtra("time",time)
                    .putExtra("from",from)
            )
            // Finishing here means pressing back on the question screen does not return to this
            // page.
            finish()
        }
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.home.setOnClickListener {
            startActivity(Intent(this, DashboardActivity::class.java))
            // finishAffinity closes the task's activities below, so the dashboard is left as the
            // only screen.
            finishAffinity()
        }
    }

    /**
     * Running the request here refreshes the info each time the screen returns to the foreground,
     * and each call registers another observer.
     */
    override fun onResume() {
        super.onResume()
        getQuestionInfo()
    }

    private fun getQuestionInfo() {
        // Using this activity as the lifecycle owner ties the callback to its lifecycle.
        viewModel.getquestioninfo(this, topicId).observe(this, Observer {
            when (it) {
                is NetworkCall.Error -> Toast.makeText(this, it.exception, Toast.LENGTH_SHORT)
                    .show()
                is NetworkCall.Success -> {
                    val data = it.response.data

                    // Each instruction ends with a newline, so ["Read", "Submit"] gives
                    // "Read\nSubmit\n". Null data or a null list leaves the text empty.
                    var instructions = ""
                    data?.let {
                        data.instructions.let {
                            it?.forEachIndexed { index, s ->
                                instructions += s + "\n"
                            }
                        }
                    }
                    binding.textDes.setText(instructions)
                    binding.textQuestCount.setText("${data?.totalQuestion?:0}")
                    binding.textTimeCount.setText("${data?.totalMinutes?:0}")
                    time = data?.totalMinutes

                    // flag is set only when totalQuestion is exactly 0. A null count displays "0"
                    // but does not open the dialog.
                    var flag = false
                    data?.let {
                        data.totalQuestion?.let {
                            if (it == 0) flag = true
                        }
                    }
                    if (flag){
                        dialogNoQuestions()
                    }
                }
            }
        })
    }

    /**
     * Reuses the payment dialog layout and replaces its title, image and message to say the topic
     * has no questions yet.
     */
    private fun dialogNoQuestions() {

        val inflater = LayoutInflater.from(this)
        val dialogLayout = inflater.inflate(R.layout.dialog_payment_successful, null)

        val builder = AlertDialog.Builder(this)
            .setView(dialogLayout)

        val alertDialog: AlertDialog = builder.show()

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Because the dialog cannot be cancelled, the submit view is the way out, and it closes
        // the activity as well.
        alertDialog.setCancelable(false)

        val tv1 = dialogLayout.findViewById<TextView>(R.id.tv1)
        val iv1 = dialogLayout.findViewById<ImageView>(R.id.iv1)
        val requestTv = dialogLayout.findViewById<TextView>(R.id.requestTv)
        val submitTv = dialogLayout.findViewById<TextView>(R.id.submit)

        tv1.setText(intent.getStringExtra("topic"))
        iv1.setImageResource(R.drawable.ic_empty_questions)
        requestTv.setText("Questions not added yet!")

        submitTv.setOnClickListener {
            finish()
            alertDialog.dismiss()
        }


    }


}
