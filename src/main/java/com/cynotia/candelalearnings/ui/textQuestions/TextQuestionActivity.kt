/*
 * Runs a topic test on a timer, and shows the same test's solutions when the "from" extra is
 * "solution". onCreate reads ids, flags and the duration in minutes from the Intent, then calls
 * getQuestions. When that response has at least one question, it fills testList, adds one
 * placeholder answer per question and builds 1-based tab labels before starting the pager and the
 * countdown. submitAnswers records answers and adds to totalTime; submitTest sends
 * selectedListCopy with that total. The time-up dialog, submitTest and onBackPressed share
 * dialogVisible, which blocks back until a submission succeeds.
 */
package com.cynotia.candelalearnings.ui.textQuestions

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.TestQuestionBean
import com.cynotia.candelalearnings.databinding.ActivityTextQuestionBinding
import com.cynotia.candelalearnings.ui.test_analyse.TestAnalyseActivity
import com.cynotia.candelalearnings.ui.textQuestions.adapter.TabPagerAdapter
import com.cynotia.candelalearnings.ui.textQuestions.fragment.TestQuestionFragment.SelectedAns
import com.cynotia.candelalearnings.ui.util.Util
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TextQuestionActivity : AppCompatActivity() {
    lateinit var binding: ActivityTextQuestionBinding
    /**
     * Each id stays null when its extra is absent and is passed to the view model calls as it is.
     */
    private var topicId: Int? = null
    private var chapterId: Int? = null
    private var subjectId: Int? = null
    private var isDoubt = 0
    private var isLiveassistance = 0
    private var isMcq = 0
    var type: Int = 0 // 1 when showing solutions, otherwise 0
    /**
     * One label per loaded question, so its size also serves as the question count in the last-tab
     * and next checks.
     */
    var questionNumbers = mutableListOf<QuestionNumber>()
    /**
     * Minutes for the countdown; 3 is kept when the Intent has no "time" extra.
     */
    var time = 3
    private var from: String? = ""
    private val viewModel: MainViewModel by viewModels()
    var testList = arrayListOf<TestQuestionBean>()
    /**
     * Index of the last selected tab; the submit button uses it to index selectedListCopy, which
     * holds one entry per question in tab order.
     */
    private var tabPosition = 0
    /**
     * Grows by one entry for each new question passed to submitAnswers; only logged, never sent.
     */
    var selectedList: ArrayList<SelectedAns> = arrayListOf()
    /**
     * Holds one entry per loaded question, in order, and is the list submitTest sends;
     * submitAnswers only replaces entries already here.
     */
    var selectedListCopy: ArrayList<SelectedAns> = arrayListOf()
    /**
     * Seconds since the chronometer base, recomputed on each tab selection rather than per
     * question.
     */
    private var elapsed: Long = 0
    var totalTime: Long = 0
    private var remainedSecs: Long = 0
    private var dialogVisible = false
    /**
     * Time of the last accepted submit click, used for a one-second debounce.
     */
    private var mLastClickTime: Long = 0
    private var countDownTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        topicId = if (intent.hasExtra("topicId")) {
            intent.getIntExtra("topicId", 0)
        } else null
        chapterId = if (intent.hasExtra("chapterId")) {
            intent.getIntExtra("chapterId", 0)
        } else null
        subjectId = if (intent.hasExtra("subjectId")) {
            intent.getIntExtra("subjectId", 0)
        } else null
        isDoubt = if (intent.hasExtra("isDoubt")) {
            intent.getIntExtra("isDoubt", 0)
        } else 0
        isLiveassistance = if (intent.hasExtra("isLiveassistance")) {
            intent.getIntExtra("isLiveassistance", 0)
        } else 0
        // Unlike the other extras, a missing "time" keeps the field's default instead of falling
        // back to 0.
        time = if (intent.hasExtra("time")) {
            intent.getIntExtra("time", 0)
        } else time
        from = if (intent.hasExtra("from")) {
            intent.getStringExtra("from")
        } else ""

        // Only starts the request; the pager and timer are set up later, when the response
        // arrives.
        getQuestions()

        // When both flags are 1, the doubt option wins because it is checked first.
        if (isDoubt == 1) {
            binding.raiseADoubt.visibility = View.VISIBLE
            binding.raiseADoubt.text = "Raise a Doubt"
        } else if (isLiveassistance == 1) {
            binding.raiseADoubt.visibility = View.VISIBLE
            binding.raiseADoubt.text = "Request a live Assistance?"
        } else {
            binding.raiseADoubt.visibility = View.INVISIBLE
        }

        binding.viewPager.offscreenPageLimit = 1

        // The handler picks the dialog by the button's current text, so the text set above decides
        // which popup opens.
        binding.raiseADoubt.setOnClickListener {
            if (binding.raiseADoubt.text.equals("Raise a Doubt")) {
                raiseADoubtPopup()
            } else
                confirmPopUp()
        }
        Log.d("solution", "::::" + from)
        // Any other value, including a null or missing "from", runs the timed test with the timer
        // panel shown.
        if (from == "solution") {
            type = 1
            binding.raiseADoubtCons.visibility = View.VISIBLE
            binding.onGoingTestTimeCon.visibility = View.GONE
        } else {
            type = 0
            binding.raiseADoubtCons.visibility = View.GONE
            binding.onGoingTestTimeCon.visibility = View.VISIBLE
        }

        binding.back.setOnClickListener { onBackPressed() }
    }

    /**
     * Back is ignored while the time-up dialog is showing. The flag is cleared only when
     * submission succeeds, so a failed submit keeps back blocked and shows the dialog again.
     */
    override fun onBackPressed() {
        if (!dialogVisible) {
            super.onBackPressed()
        }
    }

    /**
     * Updates the answer for one question. Each call adds its elapsed value to totalTime, so
     * the total sent on submit is the sum of every call.
     */
    fun submitAnswers(json: String?, elapsed: Long, selectedItem: SelectedAns) {
        // Adds before any list change, so a call for a question not in selectedListCopy still
        // counts toward the submitted time.
        totalTime += (elapsed)

        Log.d("answer json", ":::pos:" + selectedItem)

        // Only replaces a matching question; an answer for a question that was not loaded is never
        // added to the submitted list.
        if (selectedListCopy.size > 0) {
            val position =
                selectedListCopy.indexOfFirst { it.question == selectedItem.question }
            if (position >= 0) {
                selectedListCopy[position] =
                    selectedItem
            }
        }


        // Upsert keyed by question: a second answer for question "7" replaces the first, while a
        // new question is appended.
        if (selectedList.size > 0) {

            val position =
                selectedList.indexOfFirst { it.question == selectedItem.question }

            if (position >= 0) {
                selectedList[position] =
                    selectedItem
            } else {
                selectedList.add(selectedItem)
            }
        } else {
            selectedList.add(selectedItem)
        }


    }

    private fun submitTest() {
        Log.e("answer selectedList", "::" + selectedList.distinctBy { it.question })
        Log.e("answer selectedListCopy", "::" + selectedListCopy)
        // totalTime goes as a string; questions never answered are sent with their "0"
        // placeholders.
        val call = viewModel.submitTest(
            this, topicId,
            totalTime.toString(),
            selectedListCopy
        )
        call.observe(this) {
            when (it) {
                is NetworkCall.Success -> {
                    // Clearing the flag before leaving lets back work again and stops the error
                    // branch from reopening the time-up dialog.
                    dialogVisible = false
                    startActivity(
                        Intent(this, TestAnalyseActivity::class.java)
                            .putExtra("topicId", topicId)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                    finish()
                }
                is NetworkCall.Error -> {
                    // The failure is shown; after time-up the dialog comes back so the answers
                    // can be sent again (not after a forced logout, which has an empty message).
                    Toast.makeText(this, it.exception, Toast.LENGTH_SHORT).show()
                    if (dialogVisible && it.exception.isNotEmpty()) timeupPopUp()
                }
            }
        }
    }


    private fun getQuestions() {
        // Empties the lists before the load so the new response fills them from scratch.
        testList.clear()
        selectedList.clear()
        selectedListCopy.clear()
        val call = viewModel.topictest(this, topicId)
        call.observe(this) {
            when (it) {
                is NetworkCall.Success -> {
                    it.response.data?.run {
                        if (this.isNotEmpty()) {
                            testList.addAll(this)
                            for (i in this) {
                                // A placeholder with answer "0" and time "0" marks the question as
                                // untouched; the submit button checks for exactly this pair.
                                selectedListCopy.add(SelectedAns(i.id.toString(), "0", "0"))
                            }
                            // Tab labels are 1-based. For example, 3 questions give "1", "2", "3",
                            // and questionNumbers.size is then the question count used for last-tab checks.
                            for (i in 1..testList.size) {
                                questionNumbers.add(QuestionNumber(i.toString()))
                            }
                            setUpViewPager()
                            setTimer()
                        }
                    }
                }
                is NetworkCall.Error -> {
                    Toast.makeText(this, it.exception, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setTimer() {
        // Minutes to milliseconds, ticking each second: a time of 3 gives 3 * 60 * 1000 = 180000
        // ms.
        val longTime = (time * 60 * 1000).toLong()
        countDownTimer = object : CountDownTimer(longTime, 1000) {

            // Callback function, fired on regular interval
            override fun onTick(millisUntilFinished: Long) {
                remainedSecs = millisUntilFinished / 1000
                // Seconds are not zero-padded: 125 seconds left shows "2 : 5".
                binding.textTimer.text = "${remainedSecs / 60} : ${remainedSecs % 60}"
            }

            // Callback function, fired
            // when the time is up
            override fun onFinish() {
                // In solution mode the countdown still runs, but reaching zero shows nothing.
                if (from != "solution") {
                    timeupPopUp()
                }
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A test left early, or submitted, stops its countdown.
        countDownTimer?.cancel()
    }

    private fun setUpViewPager() {
        // The adapter gets "from" as well as the questions, so the pages can differ in solution
        // mode.
        binding.viewPager.adapter = TabPagerAdapter(this, testList, from)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Moves the pager to match the tab the user chose.
                binding.viewPager.setCurrentItem(binding.tabLayout.selectedTabPosition)
                // Measured from the chronometer base, so the value keeps growing across tabs
                // instead of restarting for each question.
                elapsed = (SystemClock.elapsedRealtime() - binding.simpleChronometer.base) / 1000
                tabPosition = tab?.position ?: 0
                // With 3 questions, only tab index 2 (size - 1) turns the button into "Submit".
                if (tab?.position == questionNumbers.size - 1) {
                    binding.submit.text = "Submit"
                    // raiseADoubtCons is visible only in solution mode, so nextTv changes only
                    // there.
                    if (binding.raiseADoubtCons.visibility == View.VISIBLE) {
                        binding.nextTv.visibility = View.INVISIBLE
                    }
                } else {
                    binding.submit.text = "Next"
                    if (binding.raiseADoubtCons.visibility == View.VISIBLE) {
                        binding.nextTv.visibility = View.VISIBLE
                    }
                }


            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The configuration callback runs for each tab as it is created; it labels the tab and
        // applies the swipe and click locks.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            // Tabs are only navigable when showing solutions
            if (from == "solution") {
                binding.viewPager.isUserInputEnabled = true
                tab.view.isClickable = true
            } else {
                // During a test, moving between questions happens only through the submit/next
                // button.
                binding.viewPager.isUserInputEnabled = false
                tab.view.isClickable = false
            }
            tab.text = questionNumbers[position].number
            binding.viewPager.setCurrentItem(tab.position, true)

        }.attach()

        binding.submit.setOnClickListener {
            // A second tap within 1000 ms of the last accepted one is ignored, which keeps a
            // double tap from skipping a question or submitting twice.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            // Stamps the elapsed time only on an untouched placeholder: if answer and time are
            // both "0" and elapsed is 42, time becomes "42", while answered entries keep their own
            // time.
            if (selectedListCopy[tabPosition].answer == "0" && selectedListCopy[tabPosition].time == "0") {
                selectedListCopy[tabPosition].time = elapsed.toString()
            }
            // The branch is chosen by the label that onTabSelected last set, not by the current
            // page index.
            if (binding.submit.text == "Next") {
                // Guards the last page; past it, the button reads "Submit" instead.
                if (binding.viewPager.currentItem + 1 < questionNumbers.size) {
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
                }
            } else {
                submitTest()
            }
        }


        binding.nextTv.setOnClickListener {
            // Moves to the next page unless the current one is the last.
            if (binding.viewPager.currentItem + 1 != questionNumbers.size) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
            }
        }
    }

    /**
     * Holds the 1-based label shown on a tab.
     */
    data class QuestionNumber(var number: String)

    /**
     * Sets dialogVisible first, so back is blocked from the moment the time-up dialog is built.
     */
    private fun timeupPopUp() {
        dialogVisible = true
        val timeUpDialog = Dialog(this, R.style.BottomSheetDialogueStyle)
        timeUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        /**
         * Not cancelable, so the dialog can only be left through its submit button.
         */
        timeUpDialog.setCancelable(false)
        timeUpDialog.setContentView(R.layout.dialog_timeup_popup)
        val submit = timeUpDialog.findViewById<TextView>(R.id.submit)

        if (submit != null) {
            submit.setOnClickListener {
                // Submits before dismissing; if the request fails with a message, dialogVisible is
                // still true and submitTest opens this dialog again.
                submitTest()
                timeUpDialog.dismiss()
            }
        }
        /**
         * Sizing and showing sit inside the try because show throws BadTokenException when the
         * activity's window is gone; the exception is logged and nothing is shown.
         */
        try {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(timeUpDialog.window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            if (timeUpDialog.window != null) {
                timeUpDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
            if (timeUpDialog.window != null) {
                timeUpDialog.window!!.attributes = layoutParams
            }
            timeUpDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            Log.i("window", "leaked")
        }
    }

    /**
     * Opens a non-cancelable dialog where a typed doubt is sent with the subject, chapter and
     * topic ids.
     */
    private fun raiseADoubtPopup() {
        var layoutInflater = LayoutInflater.from(this)
        var view = layoutInflater.inflate(R.layout.raiseadoubt_popup_layout, null)

        val dialogBuilder =
            AlertDialog.Builder(this)
                .setView(view)

        val alertDialog: AlertDialog = dialogBuilder.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(false)

        val submitTv = view.findViewById<TextView>(R.id.submitTv)
        val requestTv = view.findViewById<TextView>(R.id.requestTv)
        val doubtEt = view.findViewById<EditText>(R.id.editTextText)
        val close = view.findViewById<ImageView>(R.id.imageView17)


        // The live-assistance link inside the doubt dialog appears only when isLiveassistance is
        // 1.
        if (isLiveassistance == 1) requestTv.visibility = View.VISIBLE else requestTv.visibility =
            View.GONE
        // The emoji filter limits what can be typed into the doubt text.
        doubtEt.apply { filters = Util.EmojiFilter.getFilter() }
        submitTv.setOnClickListener {
            // Empty text shows a field error and sends nothing; any result other than success
            // leaves the dialog open without a message.
            if (doubtEt.text.toString().isNotEmpty()) {
                val call = viewModel.submitDoubt(
                    this, doubtEt.text.toString(), subjectId, chapterId,
                    topicId, null, 0
                )
                call.observe(this) {
                    when (it) {
                        is NetworkCall.Success -> {
                            alertDialog.dismiss()
                            doubtPostedSuccessfully()
                        }
                        else -> {}
                    }
                }
            } else {
                doubtEt.error = "this is field is mandatory"
            }

        }
        close.setOnClickListener {
            alertDialog.dismiss()
        }

        // Swaps this dialog for the live-assistance confirmation.
        requestTv.setOnClickListener {
            alertDialog.dismiss()
            confirmPopUp()
        }

    }

    /**
     * Confirms a live-assistance request, replacing the shared success layout's texts.
     */
    private fun successPopUp() {
        var layoutInflater = LayoutInflater.from(this)
        var view = layoutInflater.inflate(R.layout.layout_success_popup, null)

        val dialogBuilder =
            AlertDialog.Builder(this)
                .setView(view)

        var close = view.findViewById<ImageView>(R.id.imageView17)

        val alertDialog: AlertDialog = dialogBuilder.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tv1 = view.findViewById<TextView>(R.id.tv1)
        val requestTv = view.findViewById<TextView>(R.id.requestTv)
        tv1.text = "Successfully Submitted!"
        requestTv.text =
            "Your request for Live Assistance has been successfully submitted. Your tutor will connect with you soon."
        alertDialog.setCancelable(false)
        close.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * Asks before requesting live assistance; "Yes" closes the dialog, then sends subjectId and
     * topicId.
     */
    private fun confirmPopUp() {
        var layoutInflater = LayoutInflater.from(this)
        var view = layoutInflater.inflate(R.layout.layout_confirm_popup, null)

        val dialogBuilder =
            AlertDialog.Builder(this)
                .setView(view)

        val alertDialog: AlertDialog = dialogBuilder.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(false)

        val close = view.findViewById<ImageView>(R.id.imageView17)
        val yes = view.findViewById<TextView>(R.id.btnYes)
        val no = view.findViewById<TextView>(R.id.btnNo)
        close.setOnClickListener {
            alertDialog.dismiss()
        }
        yes.setOnClickListener {
            alertDialog.dismiss()
            val call = viewModel.liveAssistance(
                this, subjectId, topicId

            )
            // Only success gets feedback, through successPopUp; any other result shows nothing.
            call.observe(this) {
                when (it) {
                    is NetworkCall.Success -> {
                        successPopUp()
                    }
                    else -> {}
                }
            }
        }

        no.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * Reuses the success layout with doubt-specific texts and image, set before the dialog is
     * shown.
     */
    private fun doubtPostedSuccessfully() {
        var layoutInflater = LayoutInflater.from(this)
        var view = layoutInflater.inflate(R.layout.layout_success_popup, null)
        val dialogBuilder =
            AlertDialog.Builder(this)
                .setView(view)
        var close = view.findViewById<ImageView>(R.id.imageView17)
        var image = view.findViewById<ImageView>(R.id.iv1)
        val tv1 = view.findViewById<TextView>(R.id.tv1)
        val requestTv = view.findViewById<TextView>(R.id.requestTv)
        tv1.text = "Success!"
        requestTv.text =
            "You have successfully submitted your doubt ticket. Your tutor will get in touch with soon."
        image.setImageDrawable(resources.getDrawable(R.drawable.ic_doubtposted_success_img))
        val alertDialog: AlertDialog = dialogBuilder.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(false)
        close.setOnClickListener {
            alertDialog.dismiss()
        }

    }
}
