/*
 * Shows one test question, with an optional image and four answer options, and times how long the
 * user takes to pick one. onCreateView reads the "TYPE" and "testData" arguments, starts a
 * chronometer and builds four OptionModel rows from the question bean. It hands them to
 * TestQuestionAdapter with a selection callback and a zoom callback. On a selection, the question
 * id, the option's ansId and the whole seconds since the chronometer base go into the shared map.
 * That map is serialized with Gson and passed to the hosting TextQuestionActivity through
 * submitAnswers.
 */
package com.cynotia.candelalearnings.ui.textQuestions.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.data.model.TestQuestionBean
import com.cynotia.candelalearnings.databinding.FragmentTestQuestionBinding
import com.cynotia.candelalearnings.ui.FullScreenActivity
import com.cynotia.candelalearnings.ui.textQuestions.TextQuestionActivity
import com.cynotia.candelalearnings.ui.textQuestions.adapter.TestQuestionAdapter
import com.bumptech.glide.Glide
import com.google.gson.Gson

class TestQuestionFragment : Fragment() {
    lateinit var binding: FragmentTestQuestionBinding
    /**
     * Rebuilt in onCreateView, which clears it first so a recreated view does not append a second
     * set of four rows.
     */
    var optionList = ArrayList<OptionModel>()
    private var selectedItem: OptionModel? = null
    var selectedList = ArrayList<SelectedAns>()
    private var from: String? = null
    /**
     * Kept across clicks, so each selection overwrites the same three keys rather than adding new
     * ones.
     */
    val map: MutableMap<String, String> = HashMap()
    private var json: String = ""
    private var testQuestion: TestQuestionBean? = null
    private var elapsed: Long = 0

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTestQuestionBinding.inflate(inflater, container, false)
        // The chronometer base is set to view creation, so elapsed time counts from when the
        // question is first shown.
        optionList.clear()
        binding.simpleChronometer.base = SystemClock.elapsedRealtime()
        binding.simpleChronometer.start()
        from = arguments?.getString("TYPE")
        // Requires a TestQuestionBean under "testData"; if it is absent, this non-null cast
        // throws.
        testQuestion = arguments?.getSerializable("testData") as TestQuestionBean
        binding.textView59.text = testQuestion?.question ?: ""
        // The image and its expand button appear only when questionImage is non-null.
        binding.imageQuestion.visibility =
            if (testQuestion?.questionImage == null) View.GONE else View.VISIBLE
        binding.imageExpand.visibility =
            if (testQuestion?.questionImage == null) View.GONE else View.VISIBLE
        Glide.with(requireActivity()).load(testQuestion?.questionImage).placeholder(R.drawable.img_placeholder)
            .into(binding.imageQuestion)
        // Solution mode shows the video link in place of the "choose one" prompt.
        if (from == "solution") {
            binding.textVideoLink.visibility = View.VISIBLE
            binding.chooseAnyTv.visibility = View.INVISIBLE
        } else {
            binding.chooseAnyTv.visibility = View.VISIBLE
            binding.chooseAnyTv.text = "Choose one of the below options"
            binding.textVideoLink.visibility = View.INVISIBLE
        }
        binding.imageExpand.setOnClickListener {
            zoomPopUp(testQuestion?.questionImage)
        }
        // The options are added in fixed A to D order. Each row carries the question id, the
        // question's answer and userAns so the adapter can use them; ansId is passed as null here.
        optionList.add(OptionModel(testQuestion?.optionA, testQuestion?.optionAImage, testQuestion?.id, testQuestion?.answer, null, userAns = testQuestion?.userAns))
        optionList.add(OptionModel(testQuestion?.optionB, testQuestion?.optionBImage, testQuestion?.id, testQuestion?.answer, null, userAns = testQuestion?.userAns))
        optionList.add(OptionModel(testQuestion?.optionC, testQuestion?.optionCImage, testQuestion?.id, testQuestion?.answer, null, userAns = testQuestion?.userAns))
        optionList.add(OptionModel(testQuestion?.optionD, testQuestion?.optionDImage, testQuestion?.id, testQuestion?.answer, null, userAns = testQuestion?.userAns))

        binding.textVideoLink.setOnClickListener {
            startActivity(
                Intent(requireContext(), FullScreenActivity::class.java)
                    .putExtra("questionData", testQuestion)
            )
        }

        // The selection callback records the clicked option and rebuilds the submission only when
        // that option has a non-null ansId.
        binding.recQuest.adapter = TestQuestionAdapter(
            optionList,
            from,
            onClick = { option ->
                selectedList.clear()
                elapsed =
                    (SystemClock.elapsedRealtime() - binding.simpleChronometer.getBase()) / 1000
                selectedItem = option

                if (selectedItem?.ansId != null) {
                    // A null testQuestion or id is sent as the text "null".
                    map["qus_id"] = testQuestion?.id.toString()
                    map["opt"] = option.ansId.toString()
                    // Time is stored in whole seconds. For example, with a base of 10000 ms and a
                    // click at 25500 ms, (25500 - 10000) / 1000 = 15.
                    map["time"] = elapsed.toString()
                    // Submit only once question, option and time are all present
                    if (map.size == 3) {
                        // The serialized map is also kept in json. The cast to
                        // TextQuestionActivity assumes that activity hosts this fragment.
                        val gson = Gson()
                        json = gson.toJson(map)
                        (activity as TextQuestionActivity).submitAnswers(
                            json, elapsed,
                            SelectedAns(testQuestion?.id.toString(), selectedItem?.ansId.toString(),elapsed.toString())
                        )
                    }
                }
            },
            zoomClick = {
                zoomPopUp(it)
            })

        return binding.root
    }

    /**
     * Moves the base to the moment of stopping, then halts the display. Elapsed is read from the
     * base, so a later click is timed from this moment.
     */
    override fun onStop() {
        super.onStop()
        doResetBaseTime()
        binding.simpleChronometer.stop()


    }

    /**
     * Sets the base to the current time and restarts the chronometer. The onStop caller stops it
     * immediately afterwards.
     */
    private fun doResetBaseTime() {
        binding.simpleChronometer.base = SystemClock.elapsedRealtime()
        binding.simpleChronometer.start()

    }


    /**
     * Opens a non-cancelable dialog that shows the image at url. Only the close icon dismisses it.
     * The full-screen size is applied after show(), and a BadTokenException from show() is logged
     * rather than thrown.
     */
    private fun zoomPopUp(url: String?) {
        val dialog = Dialog(requireContext(), R.style.BottomSheetDialogueStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_zoom)
        val imgCourse = dialog.findViewById<ImageView>(R.id.imageView)
        val closeFrame = dialog.findViewById<ImageView>(R.id.imageClose)
        Glide.with(requireContext()).load(url).placeholder(R.drawable.img_placeholder).into(imgCourse)
        closeFrame.setOnClickListener {
            dialog.dismiss()
        }
        val lp = WindowManager.LayoutParams()
        val window = dialog.window
        lp.copyFrom(window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        try {
            dialog.show()
        } catch (ex: WindowManager.BadTokenException) {
            Log.i("window", "leaked")
        }
        dialog.window?.attributes = lp
    }


    /**
     * Question id, option id and seconds, all carried as text, are passed to submitAnswers.
     */
    data class SelectedAns(var question: String?, var answer: String?=null, var time: String?)
    /**
     * One row per answer option. The selected flag defaults to false.
     */
    data class OptionModel(
        var optionName: String?,
        var optionImage: String?,
        var queId: Int?,
        var answer: Int?,
        var ansId: Int?,
        var selected: Boolean = false,
        var userAns: Int?,
    )
}
