/*
 * Shows a horizontal list of activity steps loaded through the view model and opens a detail
 * screen for a tapped step. onCreate inflates the binding and calls getActivities, which acts only
 * on a successful response whose error code is "0". On that response it installs a slowed
 * smooth-scrolling layout manager, builds the adapter and scrolls toward the last unlocked step.
 * Detail screens start through resultLauncher. When one returns RESULT_OK with a position, the
 * next item in dataList is unlocked, redrawn and scrolled to, so dataList is state shared by the
 * load path and the result callback.
 */
package com.cynotia.candelalearnings.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.ActivitiesItems
import com.cynotia.candelalearnings.databinding.ActivityStepsBinding
import com.cynotia.candelalearnings.ui.activities.adapters.ActivityStepsNewAdapter
import com.cynotia.candelalearnings.ui.activityDetail.ActivityDetailActivity

class ActivityStepsActivity : AppCompatActivity() {
    lateinit var binding: ActivityStepsBinding
    private val viewModel: MainViewModel by viewModels()
    /**
     * Set from the response on each successful load; the result callback later reads and mutates
     * it to unlock the following step.
     */
    var dataList: List<ActivitiesItems>? = mutableListOf()
    private var stepsAdapter: ActivityStepsNewAdapter? = null
    /**
     * Ends up as the highest index whose locked is exactly false; it stays 0 when none is found,
     * and then no automatic scroll is posted.
     */
    private var position = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStepsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivities(true)
        binding.back.setOnClickListener { this@ActivityStepsActivity.finish() }
    }
    fun getActivities(needLoader: Boolean) {
        // Observed with this activity as lifecycle owner; every state other than Success is
        // ignored, so errors produce no feedback here.
        viewModel.ignitoApi(this, needLoader).observe(this, Observer { call ->
            when (call) {
                is NetworkCall.Success -> {
                    if (call.response.errorcode == "0"){
                        // A new layout manager is created on every successful emission, replacing
                        // the previous one.
                        binding.recActivity.layoutManager =
                            object : LinearLayoutManager(this, HORIZONTAL, false) {
                                override fun smoothScrollToPosition(
                                    recyclerView: RecyclerView?, state: RecyclerView.State?,
                                    position: Int
                                ) {
                                    val smoothScroller: LinearSmoothScroller =
                                        object : LinearSmoothScroller(this@ActivityStepsActivity) {
                                            private val SPEED = 300f // milliseconds per inch
                                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                                // Returns milliseconds per pixel: at 480 dpi, 300 /
                                                // 480 = 0.625 ms per pixel, so a larger SPEED gives
                                                // a slower scroll.
                                                return SPEED / displayMetrics.densityDpi
                                            }
                                        }
                                    smoothScroller.targetPosition = position
                                    startSmoothScroll(smoothScroller)
                                }
                            }
                        dataList = call.response.data
                        // The click callback forwards the item id and position as extras; the
                        // detail screen is expected to send that position back. If data is null,
                        // the adapter is null and the list stays empty.
                        stepsAdapter =
                            call.response.data?.let { data ->
                                ActivityStepsNewAdapter(
                                    data
                                ) { id,position -> resultLauncher.launch(
                                    Intent(this, ActivityDetailActivity::class.java)
                                        .putExtra("activityId", id)
                                        .putExtra("position", position)
                                )
                                }
                            }
                        binding.recActivity.adapter = stepsAdapter
                        if (dataList != null){
                            for ((index,data) in dataList!!.withIndex()){
                                // A null locked value does not match, so it counts as locked.
                                if (data.locked == false){
                                    position = index
                                }
                                // This check runs inside the loop, so a delayed scroll is posted
                                // on each iteration after position first becomes nonzero. For
                                // locked states [false, false, true], scrolls are posted at
                                // indexes 1 and 2. Each runnable reads the field when it runs, so
                                // both target index 1.
                                if (position != 0){
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        binding.recActivity.smoothScrollToPosition(position)
                                    }, 600)
                                }
                            }
                        }
                    }
                }

                else -> Unit
            }
        })
    }
    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // Unlocks the next step when the detail screen reports success
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A missing extra defaults to 0, so pos is null only when the result carries no
            // intent.
            val pos = data?.getIntExtra("position",0)
            if (dataList!=null && dataList!!.isNotEmpty() && pos!=null) {
                // The last step has no successor: with size 5 and pos 4, 5 < 5 is false and
                // nothing changes.
                if (pos + 1 < dataList!!.size) {
                    // The item is changed in place. The adapter was built with this same list, so
                    // notifyItemChanged redraws it with its new state.
                    dataList!![pos + 1].locked = false
                    stepsAdapter?.notifyItemChanged(pos + 1)
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.recActivity.smoothScrollToPosition(pos + 1)
                    }, 600)
                }
            }
        }
    }


}
