/*
 * Shows one topic's test results from an AnalyseBean passed in the intent under "viewData". It
 * fills in answer counts, an accuracy arc and percentage, a grouped bar chart of correct,
 * incorrect and unanswered counts per difficulty, and a bar chart of time per question. onCreate
 * fills the text views, builds three lists from the easy, medium and hard groups, and hands them
 * to groupBarChart. normalBarChart runs only when timeGraph has entries. Without the extra, data
 * stays null, the text views keep their layout values and groupBarChart receives empty lists.
 */
package com.cynotia.candelalearnings.ui.statistics

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.data.model.AnalyseBean
import com.cynotia.candelalearnings.data.model.TimeGraphItem
import com.cynotia.candelalearnings.databinding.ActivityStatisticsBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.text.DecimalFormat

@SuppressLint("SetTextI18n")
class StatisticsActivity : AppCompatActivity() {
    lateinit var binding: ActivityStatisticsBinding
    /**
     * Stays null when the intent has no viewData extra, which is why every read below goes through
     * ?.
     */
    private var data: AnalyseBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.hasExtra("viewData")) {
            // The cast to AnalyseBean? lets a null extra through as null, but it throws if the
            // extra holds another type.
            data = intent.getSerializableExtra("viewData") as AnalyseBean?
            binding.text1.text = data?.topicName
            // toString on a null value gives the text "null", so a null bean or field shows that
            // word in the view.
            binding.textAttempt.text = data?.questionsAttempted.toString()
            binding.textCurrent.text = data?.totalCorrect.toString()
            binding.textIncorrect.text = data?.totalIncorrect.toString()
            binding.textUnanswered.text = data?.totalUnanswered.toString()
            // At most two decimals, e.g. an accuracy of 66.666 becomes "66.67" and progress 66.67
            // out of 100. The text is read back with the same format, as it may hold a decimal
            // comma. No accuracy shows as 0.
            var df = DecimalFormat("####0.##")
            val stringAccuracy = df.format(data?.accuracy ?: 0.0)

            binding.seekArc4.setProgress(df.parse(stringAccuracy).toDouble(), 100.0)

            // Formats the raw accuracy again with the same pattern, so the text matches
            // stringAccuracy plus a percent sign.
            binding.textPercent.text = df.format(data?.accuracy ?: 0.0) + "%"
        }

        binding.imageView12.setOnClickListener {
            onBackPressed()
        }

        val arrayChart = ArrayList<Float>()
        val arrayChart1 = ArrayList<Float>()
        val arrayChart2 = ArrayList<Float>()
        // A value is added only when both its difficulty group and its field are non-null, in
        // easy, medium, hard order. A skipped value moves later ones down. For example,
        // easy.correct null and medium.correct 3 puts 3 at index 0 of arrayChart.
        if (data?.easy != null) {
            if (data?.easy?.correct != null) {
                data?.easy?.correct?.let { arrayChart.add(it.toFloat()) }
            }
            if (data?.easy?.incorrect != null) {
                data?.easy?.incorrect?.let { arrayChart1.add(it.toFloat()) }
            }
            if (data?.easy?.unanswered != null) {
                data?.easy?.unanswered?.let { arrayChart2.add(it.toFloat()) }
            }
        }

        if (data?.medium != null) {
            if (data?.medium?.correct != null) {
                data?.medium?.correct?.let { arrayChart.add(it.toFloat()) }
            }
            if (data?.medium?.incorrect != null) {
                data?.medium?.incorrect?.let { arrayChart1.add(it.toFloat()) }
            }
            if (data?.medium?.unanswered != null) {
                data?.medium?.unanswered?.let { arrayChart2.add(it.toFloat()) }
            }
        }


        if (data?.hard != null) {
            if (data?.hard?.correct != null) {
                data?.hard?.correct?.let { arrayChart.add(it.toFloat()) }
            }
            if (data?.hard?.incorrect != null) {
                data?.hard?.incorrect?.let { arrayChart1.add(it.toFloat()) }
            }
            if (data?.hard?.unanswered != null) {
                data?.hard?.unanswered?.let { arrayChart2.add(it.toFloat()) }
            }
        }

        // groupBarChart reads list2 and list3 at list1's indices, so they need at least as many
        // entries as arrayChart. The values are copied into BarEntry objects, so clearing
        // arrayChart afterwards leaves this chart unchanged.
        groupBarChart(arrayChart, arrayChart1, arrayChart2)

        arrayChart.clear()
        for (i in 0..5) {
            arrayChart.add(i.toFloat())

        }

        if (data?.timeGraph?.isNotEmpty() == true) {
            // Only reached with a non-empty timeGraph, which normalBarChart relies on for its
            // height.
            normalBarChart(data?.timeGraph)
        }

    }


    /**
     * Fills performanceChart with three data sets, one bar per list value at x = index. groupBars
     * then places group i so that it starts at 1 + i. Each group spans 3 × 0.2 bar width + 0.4
     * group space = 1.0 on x, so three groups start at 1, 2 and 3.
     */
    fun groupBarChart(list1: List<Float>, list2: List<Float>, list3: List<Float>) {
        binding.performanceChart.setDrawBarShadow(false)
        binding.performanceChart.description.isEnabled = false
        binding.performanceChart.setPinchZoom(false)
        binding.performanceChart.setDrawGridBackground(false)
        binding.performanceChart.setDoubleTapToZoomEnabled(false)
        val levels =
            arrayOf("", "Easy", "Medium", "Hard", "")
        val xAxis = binding.performanceChart.xAxis
        xAxis.setCenterAxisLabels(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(true)
        xAxis.granularity = 1f
        xAxis.textColor = Color.BLACK
        xAxis.textSize = 10f
        xAxis.axisLineColor = Color.WHITE
        // Equals the start x passed to groupBars, so the first group begins at the left edge of
        // the axis.
        xAxis.axisMinimum = 1f
        xAxis.valueFormatter = IndexAxisValueFormatter(levels)
        binding.performanceChart.axisRight.isEnabled = false
        binding.performanceChart.axisLeft.isEnabled = false
        val l = binding.performanceChart.legend
        l.isEnabled = false

        binding.performanceChart.setDrawValueAboveBar(true)
        val entries = ArrayList<BarEntry>()
        val entries1 = ArrayList<BarEntry>()
        val entries2 = ArrayList<BarEntry>()
        // Index i becomes one group whose three bars are list1[i], list2[i] and list3[i].
        for (i in list1.indices) {
            entries.add(BarEntry(i.toFloat(), list1[i]))
            entries1.add(BarEntry(i.toFloat(), list2[i]))
            entries2.add(BarEntry(i.toFloat(), list3[i]))
        }
        val barDataSet = BarDataSet(entries, "barOne")
        barDataSet.color = Color.rgb(81, 210, 217)
        val barDataSet1 = BarDataSet(entries1, "barTwo")
        barDataSet1.color = Color.rgb(255, 103, 106)
        val barDataSet2 = BarDataSet(entries2, "barTwo")
        barDataSet2.color = Color.rgb(253, 159, 0)
        barDataSet.setHighlightEnabled(false)
        barDataSet1.setHighlightEnabled(false)
        barDataSet2.setHighlightEnabled(false)
        barDataSet.setDrawValues(true)
        barDataSet1.setDrawValues(true)
        barDataSet2.setDrawValues(true)
        val dataSets: MutableList<IBarDataSet> =
            ArrayList()
        dataSets.add(barDataSet)
        dataSets.add(barDataSet1)
        dataSets.add(barDataSet2)
        // This local data shadows the activity's data field for the rest of this method.
        val data = BarData(dataSets)
        data.setBarWidth(0.2f)

        // 5 − 1.1 gives 3.9, so the visible range runs from 1 to just under 4, which holds three
        // groups of width 1.0.
        xAxis.axisMaximum = levels.size - 1.1f
        binding.performanceChart.data = data
        binding.performanceChart.setScaleEnabled(true)

        binding.performanceChart.setVisibleXRangeMaximum(6f)
        // groupBars takes the start x, the space between groups and the space between bars
        binding.performanceChart.groupBars(1f, 0.4f, 0f)
        binding.performanceChart
            .axisLeft.setDrawGridLines(
                false
            )
        binding.performanceChart.xAxis.setDrawGridLines(false)
        binding.performanceChart.invalidate()
    }

    /**
     * Builds timeBarChart with one bar per timeGraph item in reverse order, so the last item sits
     * at x = 0. Each bar is labelled "que-level", and its height is the item's time. An item with
     * a null time keeps its label and x slot but gets no bar.
     */
    fun normalBarChart(timeGraph: List<TimeGraphItem>?) {
        val labels = ArrayList<String>()

        binding.timeBarChart.setDrawBarShadow(false)
        binding.timeBarChart.description.isEnabled = false
        binding.timeBarChart.setPinchZoom(false)
        binding.timeBarChart.setDrawGridBackground(false)
        binding.timeBarChart.setDoubleTapToZoomEnabled(false)

        if (timeGraph != null) {
            // reversed() makes the last item the first label. The entries below use the same
            // reversed order, so label index and bar x match.
            timeGraph.reversed().forEach {
                labels.add(it.que.toString() + "-" + it.level)
                Log.e("labels", labels.toString())
            }
        }
        val xAxis = binding.timeBarChart.xAxis
        xAxis.setCenterAxisLabels(false)
        xAxis.setTextColor(Color.BLACK)
        xAxis.textSize = 11f
        xAxis.axisLineColor = Color.BLACK
        xAxis.disableAxisLineDashedLine()
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        xAxis.setDrawAxisLine(true)
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Labels are looked up by the x value as an index into the reversed label list
                // built above.
                return labels[value.toInt()]
            }
        }

        if (timeGraph != null) {
            // Fewer than 10 items request one label each; 10 or more request one fewer. For
            // example, 12 items request 11 labels.
            if ((timeGraph.size) < 10) {
                xAxis.setLabelCount(timeGraph.size)
            } else {
                xAxis.setLabelCount((timeGraph.size) - 1)
            }
        }
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(true)
        xAxis.granularity = 1f

        binding.timeBarChart.setDrawGridBackground(false)
        binding.timeBarChart.axisRight.isEnabled = false
        binding.timeBarChart.axisLeft.isEnabled = true
        val l = binding.timeBarChart.legend
        l.isEnabled = false
        val leftAxis =
            binding.timeBarChart.axisLeft
        leftAxis.setDrawAxisLine(true)
        leftAxis.setDrawGridLines(false)
        leftAxis.granularity = 1f
        val entries = ArrayList<BarEntry>()

        if (timeGraph != null) {
            // forEachIndexed counts items with null time too, so a bar's x stays equal to its
            // label index even when earlier items have no bar.
            timeGraph.reversed().forEachIndexed { index, timeGraphItem ->
                timeGraphItem.time?.let {
                    val score: Float = it.toFloat()
                    entries.add(BarEntry(index.toFloat(), score))
                }
            }
        }

        val barDataSet = BarDataSet(entries, "barOne")
        barDataSet.color = Color.rgb(81, 210, 217)
        barDataSet.setHighlightEnabled(false)
        barDataSet.setDrawValues(false)


        val dataSets: MutableList<IBarDataSet> =
            ArrayList()
        dataSets.add(barDataSet)
        val data = BarData(dataSets)
        data.setBarWidth(0.6f)

        // Adds half a unit on each side so the first and last 0.6-wide bars are not cut off. For
        // example, bars at x 0 to 7 give an axis from −0.5 to 7.5.
        xAxis.axisMinimum = data.xMin - 0.5f
        xAxis.axisMaximum = data.xMax + 0.5f

        val params = binding.timeBarChart.layoutParams
        // The height is 65 px per item, e.g. 8 items give 520 px. `!!` throws if timeGraph is
        // null.
        params.height = timeGraph?.size?.times(65)!!


        binding.timeBarChart.data = data
        // Scaling and drag deceleration are off, so the chart stays at the height set above and
        // shows every bar.
        binding.timeBarChart.setScaleEnabled(false)
        binding.timeBarChart.setDragDecelerationEnabled(false)
        binding.timeBarChart.invalidate()
    }

}
