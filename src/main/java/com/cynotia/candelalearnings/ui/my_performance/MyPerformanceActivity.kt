/*
 * Shows the signed-in user's performance summary. onCreate fills the header from stored
 * preferences and wires up the toolbar. Each onResume asks MainViewModel for performance data and
 * observes the answer. On a Success result, the subjects are copied into subjectItems, the point
 * and test totals are written, the empty-state view is toggled, and a new
 * MyPerformanceSubjectAdapter is attached to the list. The observer ignores any result other than
 * Success.
 */
package com.cynotia.candelalearnings.ui.my_performance

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.SubjectItem
import com.cynotia.candelalearnings.databinding.ActivityMyPerformanceBinding
import com.cynotia.candelalearnings.ui.my_performance.adapter.MyPerformanceSubjectAdapter
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.bumptech.glide.Glide

class MyPerformanceActivity: AppCompatActivity() {
    lateinit var binding:ActivityMyPerformanceBinding
    /**
     * Kept across reloads. Each new adapter is handed this same list object, so it is cleared and
     * refilled only just before a new adapter is set.
     */
    var subjectItems = ArrayList<SubjectItem>()
    private val viewModel: MainViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityMyPerformanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            // The name and image URL are read from PreferenceHelper keys that are written
            // elsewhere. Glide shows placeholder_user while the image loads.
            textView36.text= PreferenceHelper.with(this@MyPerformanceActivity).getString("FIRSTNAME")
            Glide.with(this@MyPerformanceActivity)
                .load(PreferenceHelper.with(this@MyPerformanceActivity).getString("userIMG"))
                .placeholder(R.drawable.placeholder_user)
                .into(imageView14)

            toolbar.back.setOnClickListener {
                onBackPressed()
            }
            toolbar.title.text="My Performance"
        }
    }

    /**
     * Fetches again on every resume, so coming back to this screen refreshes the totals and
     * subjects.
     */
    override fun onResume() {
        super.onResume()
        getPerformance()
    }

    private fun getPerformance() {
        // The observer is tied to this activity's lifecycle and reacts only to
        // NetworkCall.Success.
        viewModel.getPerformance(this).observe(this, Observer {
            when(it){

                is NetworkCall.Success ->{
                    // Emptied on each reload's answer, just before a new adapter takes the list,
                    // so a resumed screen does not list the same subjects twice.
                    subjectItems.clear()
                    // The payload may be absent, so it is a nullable PerformanceBean and
                    // checked before use.
                    val data=it.response.data
                    // The empty state is shown only when the subject list is present and empty
                    binding.layEmpty.visibility= if (data==null || data.subjects==null || data.subjects!!.isNotEmpty()) View.GONE else View.VISIBLE
                    if(data!=null){
                        if (data.subjects!=null) subjectItems.addAll(data.subjects!!)
                    }

                    // A missing payload shows "0 Points" and "0 Tests" instead of the text "null".
                    binding.textView15.text= "${data?.totalPoint ?: 0} Points"
                    binding.textView16.text= "${data?.totalTest ?: 0} Tests"

                    binding.recycler.adapter=MyPerformanceSubjectAdapter(subjectItems)
                }
            }
        })
    }
}
