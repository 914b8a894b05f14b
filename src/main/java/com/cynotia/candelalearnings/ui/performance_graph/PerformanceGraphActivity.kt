/*
 * Shows one subject's performance as summary figures, a line chart of points per test, and a list
 * of recently learned topics. onCreate reads the subject id and observes performanceDetail; on
 * success it fills the text views, copies the graph points into graphList, then calls
 * setGraphData. setGraphData builds the chart entries through testEntries, which also fills the
 * x-axis labels. onResume reloads the recent topics each time, and tapping one opens
 * ChapterDetailActivity. Loading and Error results leave the screen as it is.
 */
package com.cynotia.candelalearnings.ui.performance_graph

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.MainViewModel
import com.cynotia.candelalearnings.data.model.GraphDataItem
import com.cynotia.candelalearnings.data.model.TopicsItem
import com.cynotia.candelalearnings.databinding.ActivityPerformanceGraphBinding
import com.cynotia.candelalearnings.ui.chapeter_detail.ChapterDetailActivity
import com.cynotia.candelalearnings.ui.performance_graph.adapter.RecentlyLearnedTopicAdapter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.text.DecimalFormat

class PerformanceGraphActivity : AppCompatActivity() {
    lateinit var binding: ActivityPerformanceGraphBinding
    /**
     * Stays null when the intent has no "subjectId" extra, and is passed as is to
     * performanceDetail and to the chapter screen.
     */
    var subjectId: Int? = null
    /**
     * Holds the non-null graph points from the latest successful response and is emptied in
     * onCreate before the request.
     */
    private var graphList = ArrayList<GraphDataItem>()
    private val viewModel by viewModels<MainViewModel>()
    /**
     * Filled by testEntries in the same order as the chart entries, so the label at index i
     * belongs to the entry at x = i.
     */
    var examLabels = ArrayList<String>()
    var arrayYList = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPerformanceGraphBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent.hasExtra("subjectId")) {
            subjectId = intent.getIntExtra("subjectId", 0)
        }
        binding.toolbar.title.text = "My Performance"
        binding.toolbar.back.setOnClickListener { finish() }
        graphList.clear()

        // The observer is bound to this activity's lifecycle, and only a Success result changes
        // the screen.
        viewModel.performanceDetail(this, subjectId).observe(this) {
            when (it) {
                is NetworkCall.Success -> {
                    val baseResponse = it.response
                    binding.textView11.text = baseResponse.data?.subject?.name ?: ""
                    binding.textView40.text = "${baseResponse.data?.questionsCorrect ?: 0}"
                    // The pattern keeps at most two decimals and drops trailing zeros, so 7.0
                    // shows as "7" and 2.456 as "2.46".
                    val decimalFormat = DecimalFormat("####0.##")
                    // averageTime arrives as text and is shown with at most two decimals
                    baseResponse.data?.averageTime?.let {
                        binding.textView42.text = "${decimalFormat.format(it.toDouble()) } sec"
                    }
                    binding.textView15.text = "${baseResponse.data?.totalPoint ?: 0} Points"
                    binding.textView16.text = "${baseResponse.data?.totalTest ?: 0} Tests"
                    // Points are only appended when the list is non-empty, and null elements are
                    // dropped. setGraphData still runs on an empty list and then draws a chart
                    // with no entries.
                    if (baseResponse.data?.graphData?.isNotEmpty() == true)
                        graphList.addAll(baseResponse.data?.graphData!!.filterNotNull())
                    setGraphData()
                }

                else -> {

                }
            }
        }
    }

    private fun setGraphData() {
        val dataSets = ArrayList<ILineDataSet?>()
        // Building the entries also fills examLabels with the exam labels, so this call must run
        // before the x-axis formatter is set from examLabels below.
        val lineDataSet = LineDataSet(testEntries(), "Tests")
        // Cubic Bezier mode draws a smoothed curve through the points instead of straight
        // segments.
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        dataSets.add(lineDataSet)
        binding.chart1.setTouchEnabled(true)
        binding.chart1.setDragEnabled(true)
        // Dragging stays on while scaling and pinch zoom are off, so the user can pan but not
        // zoom.
        binding.chart1.setScaleEnabled(false)
        binding.chart1.setPinchZoom(false)
        binding.chart1.setDrawGridBackground(false)

        binding.chart1.setExtraLeftOffset(15f)
        binding.chart1.setExtraRightOffset(15f)

        // The right axis is turned off, so only the left axis shows point values.
        val rightYAxis: YAxis = binding.chart1.getAxisRight()
        rightYAxis.setEnabled(false)
        rightYAxis.setDrawLabels(false)
        rightYAxis.setDrawAxisLine(false)
        val leftAxis: YAxis = binding.chart1.getAxisLeft()
        leftAxis.setEnabled(true)
        leftAxis.setDrawLabels(true)
        leftAxis.setDrawAxisLine(false)
        // The x-axis is turned off here and turned back on two lines below, so it ends up drawn at
        // the bottom with labels.
        binding.chart1.xAxis.setEnabled(false)
        val xAxis: XAxis = binding.chart1.xAxis
        xAxis.setEnabled(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawLabels(true)

        binding.chart1.setDrawGridBackground(true)
        // IndexAxisValueFormatter turns an x value into a position in examLabels, so the entry at x
        // = 2 gets the third exam name as its label.
        xAxis.valueFormatter = IndexAxisValueFormatter(examLabels)


        lineDataSet.lineWidth = 4f
        lineDataSet.circleRadius = 2f
        lineDataSet.setDrawValues(false)
        // A granularity of 1 keeps the x labels on whole indices, so each label matches one exam
        // name and none falls between two entries.
        xAxis.granularity = 1f
        leftAxis.granularity = 1f
        lineDataSet.circleHoleColor = resources.getColor(android.R.color.holo_orange_dark)
        lineDataSet.circleColor = resources.getColor(android.R.color.white)
        lineDataSet.color = resources.getColor(android.R.color.holo_orange_dark)

        // The single test data set is wrapped in LineData, then the chart animates along x over
        // 2000 ms.
        val lineData = LineData(dataSets)
        binding.chart1.setData(lineData)
        binding.chart1.animateX(2000)
        binding.chart1.invalidate()

        // Legend and description are hidden after the data is set, and the second invalidate
        // redraws the chart without them.
        binding.chart1.legend.setEnabled(false)
        binding.chart1.description.setEnabled(false)
        binding.chart1.invalidate()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the recent-topics list is fetched again each time the screen
        // returns to the foreground.
        getRecentlyViewed()
    }

    private fun getRecentlyViewed() {
        viewModel.getRecentviewed(this)
            .observe(this, Observer { networkCall ->
                when (networkCall) {
                    is NetworkCall.Loading -> {

                    }

                    is NetworkCall.Success -> {
                        // The heading textView43 is shown only when topics exist. On an empty list
                        // it is hidden and the current adapter is left unchanged.
                        if (networkCall.response.data?.isNotEmpty() == true) {
                            binding.textView43.visibility = View.VISIBLE
                            networkCall.response.data?.let { data: List<TopicsItem> ->
                                binding.recycRecentlyLearn.adapter =
                                    RecentlyLearnedTopicAdapter(data, 1) { topicsItem, i ->
                                        startActivity(
                                            Intent(
                                                this,
                                                ChapterDetailActivity::class.java
                                            ).putExtra("topicData", topicsItem)
                                                .putExtra("pos", i)
                                                .putExtra("subjectId", subjectId)
                                        )
                                    }
                            }
                        } else {
                            binding.textView43.visibility = View.GONE
                        }
                    }

                    is NetworkCall.Error -> {
                    }
                }
            })
    }

    // One chart entry per test; the exam names become the x-axis labels
    private fun testEntries(): ArrayList<Entry> {
        val dataVals = ArrayList<Entry>()
        // x is the list index, so points 5, null and 8 give entries (0,5), (1,0) and (2,8). A null
        // exam name gets an empty label, so the labels stay aligned with the entries.
        graphList.forEachIndexed { index, responseItem ->
            examLabels.add(responseItem.exam ?: "")
            arrayYList.add("1")
            dataVals.add(
                Entry(
                    index.toFloat(),
                    responseItem.point?.toFloat() ?: 0f
                )
            )
        }
        return dataVals
    }
}
