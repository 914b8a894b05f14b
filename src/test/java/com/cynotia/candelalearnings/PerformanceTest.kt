/*
 * Tests that the My Performance and My Subjects screens show figures derived from data first sent
 * to the back end through the same request helpers the app uses. Each test signs in, subscribes,
 * logs video views with watch and, for performance, posts two tests with submitTest. Only then
 * does it launch a screen, wait for its lists to fill and check the labels. Finally it follows a
 * row tap into the next screen, rebuilding it from the intent the previous activity started.
 */
package com.cynotia.candelalearnings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.ui.chapeter_detail.ChapterDetailActivity
import com.cynotia.candelalearnings.ui.course_detail.CourseDetailActivity
import com.cynotia.candelalearnings.ui.my_performance.MyPerformanceActivity
import com.cynotia.candelalearnings.ui.my_subjects.MySubjectsActivity
import com.cynotia.candelalearnings.ui.performance_graph.PerformanceGraphActivity
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J14, J15: My Performance with its graph, and My Subjects with their progress. */
@RunWith(RobolectricTestRunner::class)
class PerformanceTest : AppTest() {

    /** Submits a test of [topic] as the question screen does: question id to (chosen option, seconds). */
    private fun submitTest(studentId: Int, topic: Int, answers: Map<Int, Pair<Int, Int>>) {
        // total_sec is the sum of the per-answer seconds, so the first test below sends 30 + 30 +
        // 30 = 90.
        val fields = mutableMapOf<String, Any?>("student_id" to studentId, "topic_id" to topic,
            "total_sec" to answers.values.sumOf { it.second })
        // mapOf keeps insertion order, so answer[0] is the first question listed in the call and
        // the indices run 0, 1, 2.
        answers.entries.forEachIndexed { i, (question, answer) ->
            fields["answer[$i][qus_id]"] = question
            fields["answer[$i][opt]"] = answer.first
            fields["answer[$i][time]"] = answer.second
        }
        post("user/submitTest", fields)
    }

    /** Logs a topic video position as the chapter screen's LogVideo does; [completed] at its end. */
    private fun watch(studentId: Int, topic: Int, completed: Boolean) {
        // Every log claims the same fixed position; only isCompleted, 1 or 0, differs between
        // calls.
        post("user/studentvideo", mapOf("studentid" to studentId, "topicid" to topic, "duration" to "00:05:00",
            "isCompleted" to if (completed) 1 else 0))
    }

    /**
     * Reads a laid-out child view rather than an adapter position, so the row index only works
     * while every row is on screen, as in these short lists.
     */
    private fun RecyclerView.rowText(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun performanceFiguresComeFromTwoSubmittedTests() {
        val studentId = signIn()
        subscribe(studentId)
        // The only video logged, so the recently learned list on the graph screen is expected to
        // hold exactly one row.
        watch(studentId, 1, completed = true)
        // right answers are option 2, 2, 3 and 2, 2, 2: one right, one wrong, one blank; then two right
        submitTest(studentId, 1, mapOf(1 to (2 to 30), 2 to (1 to 30), 3 to (0 to 30)))
        // Options 2, 2, 1 against right answers 2, 2, 2 gives two right, so both tests together
        // give 1 + 2 = 3 points.
        submitTest(studentId, 2, mapOf(4 to (2 to 20), 5 to (2 to 20), 6 to (1 to 20)))

        val performance = launch(MyPerformanceActivity::class.java)
        val subjects = performance.findViewById<RecyclerView>(R.id.recycler)
        // Waits for at least two subject rows because rows load asynchronously and row 1 is read
        // below.
        waitFor("subjects") { subjects.childCount > 1 }
        assertEquals("3 Points", performance.text(R.id.textView15))
        assertEquals("2 Tests", performance.text(R.id.textView16))
        assertEquals("Mathematics", subjects.rowText(0, R.id.textView35))
        assertEquals("3 Points | 2 Tests", subjects.rowText(0, R.id.points))
        // Both tests were on Mathematics topics, so the second subject has nothing.
        assertEquals("0 Points | 0 Tests", subjects.rowText(1, R.id.points))

        // The graph screen is built from the intent the row tap started, not launched on its own.
        subjects.getChildAt(0).performClick()
        val graph = Robolectric.buildActivity(PerformanceGraphActivity::class.java,
            shadowOf(performance).nextStartedActivity).setup().get()
        val chart = graph.findViewById<LineChart>(R.id.chart1)
        // The chart fills only after its data arrives, so assertions wait for non-null data.
        waitFor("graph") { chart.data != null }
        assertEquals("Mathematics", graph.text(R.id.textView11))
        assertEquals("3", graph.text(R.id.textView40))
        // Average seconds per answer: (3 × 30 + 3 × 20) / 6 = 150 / 6 = 25.
        assertEquals("25 sec", graph.text(R.id.textView42))
        assertEquals("3 Points", graph.text(R.id.textView15))
        val points = chart.data.dataSets.single().entries
        // One point per test in submission order: x is the test's index, y its right answers (1,
        // then 2).
        assertEquals(listOf(0f to 1f, 1f to 2f), points.map { it.x to it.y })
        // The x-axis formatter maps index 1 to the title of the second test's topic.
        assertEquals("Rational Numbers on the Number Line", chart.xAxis.valueFormatter.getFormattedValue(1f))

        // the recently learned topic opens its chapter screen
        val recent = graph.findViewById<RecyclerView>(R.id.recycRecentlyLearn)
        // Exactly one row, matching the single watched topic.
        waitFor("recently learned") { recent.childCount == 1 }
        assertEquals(View.VISIBLE, graph.findViewById<View>(R.id.textView43).visibility)
        assertEquals("Properties of Rational Numbers", recent.rowText(0, R.id.description))
        recent.getChildAt(0).performClick()
        // The chapter screen is built from the intent the recently learned row started.
        val chapter = Robolectric.buildActivity(ChapterDetailActivity::class.java, shadowOf(graph).nextStartedActivity).setup().get()
        // The title is loaded asynchronously, so the test waits for it before reading the
        // subtitle.
        waitFor("chapter") { chapter.text(R.id.title) == "Rational Numbers" }
        assertEquals("Properties of Rational Numbers", chapter.text(R.id.subtitle))
    }

    @Test
    fun subjectProgressComesFromCompletedTopics() {
        val studentId = signIn()
        subscribe(studentId)
        watch(studentId, 1, completed = true)
        // Topics 1 and 3 count as completed; topic 5 is logged without completion.
        watch(studentId, 3, completed = true)
        watch(studentId, 5, completed = false)

        val screen = launch(MySubjectsActivity::class.java)
        val subjects = screen.findViewById<RecyclerView>(R.id.recycler)
        waitFor("subjects") { subjects.childCount > 1 }
        // 2 of the grade's 12 topics; 2 of Mathematics' 4; Science's topic 5 was left before its end
        assertEquals("16.67 %", screen.text(R.id.progressTv))
        // The progress bar takes an integer, so 16.67 appears as 17.
        assertEquals(17, screen.findViewById<android.widget.ProgressBar>(R.id.progressbar).progress)
        assertEquals("50% progress", subjects.rowText(0, R.id.points))
        assertEquals("0% progress", subjects.rowText(1, R.id.points))

        subjects.getChildAt(0).performClick()
        // The course screen comes from the intent the Mathematics row started.
        val course = Robolectric.buildActivity(CourseDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitFor("chapters") { course.findViewById<RecyclerView>(R.id.recycler).childCount > 0 }
        assertEquals("Mathematics", course.text(R.id.textView11))
        // The course screen writes "50 %" with a space, unlike the row's "50% progress".
        assertEquals("50 %", course.text(R.id.progressTv))
        assertEquals(View.VISIBLE, course.findViewById<View>(R.id.conProgress).visibility)
    }
}
