/*
 * Shows the signed-in user's name and photo with their overall progress, and lists their subjects.
 * onCreate fills the header from stored preferences and wires the toolbar. onResume asks the view
 * model for the subjects and observes the result. Only a successful result updates the screen: it
 * sets the progress bar, the percentage text and a new list adapter. Any other result leaves the
 * screen as it was.
 */
package com.cynotia.candelalearnings.ui.my_subjects

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.databinding.ActivityMySubjectsBinding
import com.cynotia.candelalearnings.ui.my_subjects.adapter.MySubjectAdapter
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import kotlin.math.roundToInt

class MySubjectsActivity : AppCompatActivity() {

    lateinit var binding: ActivityMySubjectsBinding
    private val viewModel: MainViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySubjectsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.textView36.text = PreferenceHelper.with(this).getString("FIRSTNAME")
        Glide.with(this).load(PreferenceHelper.with(this).getString("userIMG"))
            .placeholder(R.drawable.placeholder_user).into(binding.imageView14)
        binding.toolbar.back.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.title.text = "My Subjects"
    }

    /**
     * Because the fetch runs here rather than in onCreate, progress and subjects are requested
     * again each time the screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        getUserSubjects()
    }

    private fun getUserSubjects() {
        viewModel.getSubjects(this).observe(this, {
            if (it is NetworkCall.Success) {

                val response = it.response.data

                val prog:Double
                // A null response or an empty progress string both give 0.0, and a null progress
                // gives 0.0 through the elvis below.
                if (response?.progress == ""||response==null){
                    prog = 0.0
                }else{
                    prog=response.progress?.toDouble() ?: 0.0
                }
                // The bar takes whole numbers, so 45.6 shows as 46.
                binding.progressbar.progress= prog.roundToInt()
                // The pattern keeps at most two decimals and drops trailing zeros, so 45.678 gives
                // "45.68" and 50.0 gives "50".
                val df = DecimalFormat("####0.##").format(prog)
                binding.progressTv.text = df + " %"

                // If the response or its subject list is null, the adapter becomes null and the
                // list is cleared.
                binding.recycler.adapter = response?.subjects?.let { MySubjectAdapter(it) }

            }
        })

    }
}
