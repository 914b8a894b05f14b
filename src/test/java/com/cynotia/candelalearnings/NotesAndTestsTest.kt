/*
 * Drives the chapter notes, topic tests, answer analysis, solutions and statistics screens under
 * Robolectric, checking both what each screen shows and what the test server receives. The helpers
 * chain into one path. notePage buys a package and calls openChapter, which walks the course
 * screen's nested chapter and topic lists into the chapter screen. tests then opens the test list,
 * and next follows each screen to the one it started. Several tests edit server.catalogue rows or
 * post a submission directly between steps, so the next screen loads different data without going
 * through the UI. signIn must run before any of this.
 */
package com.cynotia.candelalearnings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.cynotia.candelalearnings.ui.FullScreenActivity
import com.cynotia.candelalearnings.ui.chapeter_detail.ChapterDetailActivity
import com.cynotia.candelalearnings.ui.course_detail.CourseDetailActivity
import com.cynotia.candelalearnings.ui.note_page.NoteDetailActivity
import com.cynotia.candelalearnings.ui.note_page.NotePageActivity
import com.cynotia.candelalearnings.ui.statistics.StatisticsActivity
import com.cynotia.candelalearnings.ui.test.TestActivity
import com.cynotia.candelalearnings.ui.test_analyse.TestAnalyseActivity
import com.cynotia.candelalearnings.ui.textQuestions.TextQuestionActivity
import com.cynotia.candelalearnings.ui.text_start.TextStartActivity
import com.github.barteksc.pdfviewer.PDFView
import com.github.mikephil.charting.charts.BarChart
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale

/**
 * J11 (chapter notes), J12 (a timed topic test) and J13 (its analysis, solutions and statistics),
 * on chapter 2 of Grade 8 CBSE Mathematics, behind a package bought with the test-only paid checkout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PaidCheckout::class])
class NotesAndTestsTest : AppTest() {

    /**
     * Takes the intent that [from] started most recently, fails unless it targets [cls], and
     * launches [cls] with that same intent so its extras reach the new screen. nextStartedActivity
     * removes the intent from the shadow's queue, so each started screen can be followed only
     * once.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return launch(cls, intent)
    }

    /** The subject's chapter list, then the first topic of the chapter at [position]. */
    private fun openChapter(position: Int, subjectId: Int = 1): ChapterDetailActivity {
        // The subjectId extra selects the subject whose chapters are listed; every row of this
        // list is a chapter holding its own topic list.
        val course = launch(CourseDetailActivity::class.java, Intent(app, CourseDetailActivity::class.java).putExtra("subjectId", subjectId))
        val chapters = course.findViewById<RecyclerView>(R.id.recycler)
        // childCount > position means the row at [position] is laid out; for example, position 1
        // needs at least two rows.
        waitFor("the chapters") { chapters.childCount > position }
        // The search starts from the chapter row, so it finds that row's nested topic list and not
        // the outer list, which has the same id.
        val topics = chapters.getChildAt(position).findViewById<RecyclerView>(R.id.recycler)
        waitFor("the topics") { topics.childCount > 0 }
        topics.getChildAt(0).performClick()
        val chapter = next(course, ChapterDetailActivity::class.java)
        // The chapter screen loads its topics asynchronously, so it is returned only once a row
        // exists.
        waitFor("the topic list") { chapter.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
        return chapter
    }

    /** Buys the grade's full package and opens Notes/Tests of a chapter (Mathematics' second). */
    private fun notePage(position: Int = 1, subjectId: Int = 1): NotePageActivity {
        // The purchase must come before the chapter opens; the first test shows that without it
        // the banner starts nothing and only toasts.
        buy(0)
        val chapter = openChapter(position, subjectId)
        chapter.findViewById<View>(R.id.bannerLay).performClick()
        return next(chapter, NotePageActivity::class.java)
    }

    /** The chapter's tests, from the "Your Tests" card; its controller, to leave the list and come back. */
    private fun tests(notes: NotePageActivity): ActivityController<TestActivity> {
        // The "Your Tests" card, iView11, sits inside the pager of cards; iView10 on the same
        // pager opens the notes.
        notes.findViewById<ViewPager>(R.id.viewPager).findViewById<View>(R.id.iView11).performClick()
        val intent = shadowOf(notes).nextStartedActivity
        assertEquals(TestActivity::class.java.name, intent?.component?.className)
        // Unlike next, this keeps the ActivityController so a test can pause and resume the list
        // to make it reload.
        val tests = Robolectric.buildActivity(TestActivity::class.java, intent).setup()
        // Waits for at least two rows, because the test without questions clicks the row at index
        // 1.
        waitFor("the tests") { tests.get().binding.rvTest.childCount > 1 }
        return tests
    }

    /**
     * The first child of ViewPager2 is its inner RecyclerView; the holder for [index] exists only
     * after that page is laid out, hence the wait before reading it.
     */
    private fun page(pager: ViewPager2, index: Int): View {
        waitFor("question ${index + 1}") { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index) != null }
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** The drawable resource behind each option of the question at [index]. */
    private fun marks(pager: ViewPager2, index: Int): List<Int> {
        // Only the option rows currently laid out are read, and in list order, so the result lines
        // up with option indices 0, 1, 2 and so on.
        val options = page(pager, index).findViewById<RecyclerView>(R.id.recQuest)
        return (0 until options.childCount).map { shadowOf(options.getChildAt(it).findViewById<View>(R.id.parentLay).background).createdFromResId }
    }

    @Test
    fun notesPdfLoadsThroughTheHttpsUrlAndOnlyWithASubscription() {
        // Signs in without buying anything, so the first chapter opened below is still locked.
        signIn()
        val free = openChapter(0)
        free.findViewById<View>(R.id.bannerLay).performClick()
        // With no subscription, the banner click starts no screen at all.
        assertNull(nextStarted(free))
        assertEquals("Subscribe to unlock the feature", latestToast())

        // From here the package is bought and the chapter at position 1 is opened.
        val notes = notePage()
        val cards = notes.findViewById<ViewPager>(R.id.viewPager)
        assertEquals("Variable on Both Sides", cards.findViewById<TextView>(R.id.text2).text)
        cards.findViewById<View>(R.id.iView10).performClick()
        val detail = next(notes, NoteDetailActivity::class.java)
        val pdf = detail.findViewById<PDFView>(R.id.idPDFView)
        // The PDF loads asynchronously; pageCount stays 0 until it has been parsed.
        waitFor("the PDF") { pdf.pageCount > 0 }
        assertEquals(1, pdf.pageCount)
        // The chapter at position 1 has id 2, the same catalogue row edited below.
        assertEquals("2", server.last("user/getchapterpdf/{chapterId}")!!.path("chapterId"))
        assertTrue(server.secureBaseUrl.startsWith("https://127.0.0.1:"))

        // Each tap on the notes card fetches the chapter again, so removing the field shows up on
        // the next NoteDetailActivity.
        server.catalogue.row("chapters", 2).remove("notes")
        cards.findViewById<View>(R.id.iView10).performClick()
        val none = next(notes, NoteDetailActivity::class.java)
        waitFor("the empty notes") { none.findViewById<View>(R.id.layEmpty).visibility == View.VISIBLE }
        assertEquals("Notes are not available for this chapter", none.text(R.id.textView29))

        // a notes file the server does not have: the empty notes, and the loading dialog goes
        server.catalogue.row("chapters", 2).addProperty("notes", "notes/missing.pdf")
        cards.findViewById<View>(R.id.iView10).performClick()
        val missing = next(notes, NoteDetailActivity::class.java)
        waitFor("the empty notes") { missing.findViewById<View>(R.id.layEmpty).visibility == View.VISIBLE }
        // Even when the file cannot be fetched, the loading dialog must be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun takingATestStoresTheGradedAnswersAndShowsTheServersAnalysis() {
        signIn()
        // The controller is kept so the list can be paused and resumed after the test has been
        // taken.
        val listScreen = tests(notePage())
        val tests = listScreen.get()
        val list = tests.binding.rvTest
        assertEquals("1. Variable on Both Sides", list.getChildAt(0).findViewById<TextView>(R.id.text1).text)
        // "Start" marks a test that has not been taken yet; once a submission exists the label
        // becomes "Analyze".
        assertEquals("Start", list.getChildAt(0).findViewById<TextView>(R.id.textAnalise).text)
        list.getChildAt(0).performClick()
        val start = next(tests, TextStartActivity::class.java)
        // The info loads asynchronously; 3 questions, and textTimeCount gives the limit in minutes
        // (6), which the timer check below relies on.
        waitFor("the test info") { start.text(R.id.textQuestCount) == "3" }
        assertEquals("6", start.text(R.id.textTimeCount))
        assertTrue(start.text(R.id.textDes).startsWith("This test is on Variable on Both Sides.\n"))
        start.findViewById<View>(R.id.submit).performClick()

        val test = next(start, TextQuestionActivity::class.java)
        val pager = test.findViewById<ViewPager2>(R.id.view_pager)
        // Advancing the paused main looper moves the clock that the test's countdown runs on.
        val looper = shadowOf(Looper.getMainLooper())
        // Every question takes 5 seconds of clock: 3 seconds before the choice and 2 after, then
        // submit moves on. A null option leaves the question unanswered.
        fun answer(index: Int, option: Int?) {
            looper.idleFor(Duration.ofSeconds(3))
            if (option != null) page(pager, index).findViewById<RecyclerView>(R.id.recQuest).getChildAt(option).performClick()
            looper.idleFor(Duration.ofSeconds(2))
            test.findViewById<View>(R.id.submit).performClick()
        }
        answer(0, 1) // x = 8, right
        // Starting from 6:00, 5 seconds have elapsed, so the timer reads 5 : 55.
        assertTrue(test.text(R.id.textTimer).startsWith("5 : 5")) // 6 minutes, 5 seconds gone
        answer(1, 0) // x = 1, wrong (x = 5)
        // After the second question, the button reads "Submit" because the last question is next.
        assertEquals("Submit", test.text(R.id.submit))
        answer(2, null)
        waitFor("the submission") { test.isFinishing }

        val sent = server.last("user/submitTest")!!
        // Options are sent one-based, with 0 for unanswered: clicking index 1 sends 2, index 0
        // sends 1, and skipping sends 0.
        assertEquals(listOf("7:2", "8:1", "9:0"), (0..2).map { sent.param("answer[$it][qus_id]") + ":" + sent.param("answer[$it][opt]") })
        assertEquals(listOf(true, false, false), server.state.submissions.single().answers.map { it.correct })
        val analysis = next(test, TestAnalyseActivity::class.java)
        waitFor("the figures") { analysis.text(R.id.totalTv) == "3" }
        // 50% matches 1 correct out of the 2 answered questions; the unanswered one does not lower
        // it.
        assertEquals(listOf("1", "1 Correct", "1 Incorrect", "1 Unanswered", "50%"),
            listOf(R.id.markTv, R.id.ansCorrectCount, R.id.answrongCount, R.id.unansweredCount, R.id.percentTv).map { analysis.text(it) })

        // back on the list, the reloaded topics show the test taken
        listScreen.pause().resume()
        // The resumed list reloads its topics, and the taken test now shows "Analyze" along with
        // the refresh icon.
        waitFor("the taken test") { list.getChildAt(0).findViewById<TextView>(R.id.textAnalise).text == "Analyze" }
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.ivRefresh).isShown)
    }

    @Test
    fun whenTheTimeRunsOutOnlySubmitIsLeft() {
        signIn()
        val tests = tests(notePage()).get()
        tests.binding.rvTest.getChildAt(0).performClick()
        val start = next(tests, TextStartActivity::class.java)
        waitFor("the test info") { start.text(R.id.textTimeCount) == "6" }
        start.findViewById<View>(R.id.submit).performClick()
        val test = next(start, TextQuestionActivity::class.java)
        // Only the first question is answered, with option index 1, before the clock is run out.
        page(test.findViewById(R.id.view_pager), 0).findViewById<RecyclerView>(R.id.recQuest).getChildAt(1).performClick()
        // Six minutes of idling uses up the whole limit, which brings up the time-up dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        val timeUp = ShadowDialog.getLatestDialog()
        assertTrue(timeUp.isShowing)
        // The back press is ignored while time is up; the only way out is to submit.
        test.onBackPressed()
        assertFalse(test.isFinishing)
        // a refused submission says why and gives the dialog back
        val question = server.catalogue.row("questions", 9)
        question.addProperty("topic_id", 4)
        timeUp.findViewById<View>(R.id.submit).performClick()
        waitFor("the refusal") { latestToast() == "Question 9 is not part of this test" }
        val again = ShadowDialog.getLatestDialog()
        // After the refusal a new dialog is shown, not the old one shown again.
        assertTrue(again !== timeUp && again.isShowing)
        question.addProperty("topic_id", 3)
        again.findViewById<View>(R.id.submit).performClick()
        waitFor("the submission") { test.isFinishing }
        val sent = server.last("user/submitTest")!!
        // Only the first question was answered: index 1 is sent as 2, and the other two as 0.
        assertEquals(listOf("2", "0", "0"), (0..2).map { sent.param("answer[$it][opt]") })
    }

    @Test
    fun solutionsMarkTheRightAndChosenOptionsAndStatisticsChartTheLevels() {
        signIn()
        val notes = notePage()
        // Posting the submission directly marks the test as taken without using the question
        // screen. The student id comes from prefs, with 0 if none is stored.
        post("user/submitTest", mapOf("student_id" to prefs.getInt("STUDENT_ID", 0), "topic_id" to 3, "total_sec" to 28,
            "answer[0][qus_id]" to 7, "answer[0][opt]" to 2, "answer[0][time]" to 4,
            "answer[1][qus_id]" to 8, "answer[1][opt]" to 1, "answer[1][time]" to 11,
            "answer[2][qus_id]" to 9, "answer[2][opt]" to 0, "answer[2][time]" to 13))
        val tests = tests(notes).get()
        val row = tests.binding.rvTest.getChildAt(0)
        assertEquals("Analyze", row.findViewById<TextView>(R.id.textAnalise).text)
        row.performClick()
        val analysis = next(tests, TestAnalyseActivity::class.java)
        waitFor("the figures") { analysis.text(R.id.totalTv) == "3" }
        // The average time is total_sec over the questions: 28 / 3 = 9.333, shown as 9.33.
        assertEquals("9.33", analysis.text(R.id.timeTv))

        analysis.findViewById<View>(R.id.viewSolution).performClick()
        val solution = next(analysis, TextQuestionActivity::class.java)
        val pager = solution.findViewById<ViewPager2>(R.id.view_pager)
        val right = R.drawable.correct_green_backgrnd
        val wrong = R.drawable.wrong_answer_backgnd
        val plain = R.drawable.curved_quest_unselected
        // Question 0 was answered with opt 2 (index 1), which is right, so only that option is
        // green.
        assertEquals(listOf(plain, right, plain, plain), marks(pager, 0))
        // Question 1 was answered with opt 1 (index 0), which is wrong, so it is marked wrong, and
        // the right option at index 2 is marked green.
        assertEquals(listOf(wrong, plain, right, plain), marks(pager, 1))
        page(pager, 0).findViewById<View>(R.id.textVideoLink).performClick()
        // Question 0 has no solution video, so the full-screen page shows the written solution as
        // its title.
        val noVideo = next(solution, FullScreenActivity::class.java) // the server has no video for it
        waitFor("the written solution") { noVideo.text(R.id.title) == "Subtract 7 from both sides: x = 8." }
        // Two taps on next move from question 0 to question 2, with one idle second after each tap
        // for the page change.
        repeat(2) {
            solution.findViewById<View>(R.id.nextTv).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // For an unanswered question, the right option gets curved_bt_quest instead of the green
        // background and nothing is marked wrong.
        assertEquals(listOf(R.drawable.curved_bt_quest, plain, plain, plain), marks(pager, 2)) // unanswered: the right one only shown
        page(pager, 2).findViewById<View>(R.id.textVideoLink).performClick()
        val video = next(solution, FullScreenActivity::class.java)
        val player = video.findViewById<PlayerView>(R.id.exoplayerView)
        waitFor("the solution video") { player.player != null }
        // The player's media item must point at the server's file URL for the HLS playlist of
        // question 9.
        assertEquals(server.fileUrl("media/solution-9.m3u8"), player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        analysis.findViewById<View>(R.id.viewStatistics).performClick()
        val statistics = next(analysis, StatisticsActivity::class.java)
        assertEquals(listOf("2", "1", "1", "1", "50%"),
            listOf(R.id.textAttempt, R.id.textCurrent, R.id.textIncorrect, R.id.textUnanswered, R.id.textPercent).map { statistics.text(it) })
        val levels = statistics.findViewById<BarChart>(R.id.performanceChart).data.dataSets
        // The chart has three datasets, one per level, each with a single 1 at its own position.
        assertEquals(listOf(listOf(1f, 0f, 0f), listOf(0f, 1f, 0f), listOf(0f, 0f, 1f)), levels.map { set -> set.entries.map { it.y } })
        val times = statistics.findViewById<BarChart>(R.id.timeBarChart)
        // The bars run from the last answer to the first (13, 11 and 4 seconds), labelled from
        // Hard down to Easy.
        assertEquals(listOf(13f, 11f, 4f), times.data.dataSets.single().entries.map { it.y })
        assertEquals(listOf("3-Hard", "2-Medium", "1-Easy"), (0..2).map { times.xAxis.valueFormatter.getFormattedValue(it.toFloat()) })
    }

    @Test
    fun accuracyShowsWithTheDevicesDecimalCommaAndAsZeroWithoutAnAnalysis() {
        // The default locale is saved and set to Germany so that decimals format with a comma; the
        // finally block restores it for later tests.
        val default = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val studentId = signIn()
            val intent = Intent(app, TestAnalyseActivity::class.java).putExtra("topicId", 3)
            val none = launch(TestAnalyseActivity::class.java, intent)
            // Before any submission, the analysis only toasts and stays open.
            waitFor("the refusal") { latestToast() == "You have not taken this test yet" }
            none.findViewById<View>(R.id.viewStatistics).performClick()
            // Statistics still open from an empty analysis and show 0%.
            assertEquals("0%", next(none, StatisticsActivity::class.java).text(R.id.textPercent))

            post("user/submitTest", mapOf("student_id" to studentId, "topic_id" to 3, "total_sec" to 30,
                "answer[0][qus_id]" to 7, "answer[0][opt]" to 2, "answer[0][time]" to 10,
                "answer[1][qus_id]" to 8, "answer[1][opt]" to 3, "answer[1][time]" to 10,
                "answer[2][qus_id]" to 9, "answer[2][opt]" to 2, "answer[2][time]" to 10))
            val analysis = launch(TestAnalyseActivity::class.java, intent)
            waitFor("the figures") { analysis.text(R.id.totalTv) == "3" }
            // All three questions were answered and two are right: 2 / 3 = 66.666…, shown to two
            // decimals as 66,67.
            assertEquals("66,67%", analysis.text(R.id.percentTv)) // 2 of 3 right
            // Drawing the arc view onto a canvas backed by a bitmap records the text it draws; the
            // first text drawn is the percentage, without a % sign.
            val ring = Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
            analysis.findViewById<View>(R.id.seekArc2).draw(ring)
            assertEquals("66,67", shadowOf(ring).getDrawnTextEvent(0).text)
            analysis.findViewById<View>(R.id.viewStatistics).performClick()
            assertEquals("66,67%", next(analysis, StatisticsActivity::class.java).text(R.id.textPercent))
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun aTopicWithoutQuestionsSaysSoAndCloses() {
        signIn(gradeId = 10)
        // Opens the first chapter of subject 10 after buying grade 10's package.
        val tests = tests(notePage(0, 10)).get() // Grade 10 Social Science, Resources and Development
        tests.binding.rvTest.getChildAt(1).performClick()
        val start = next(tests, TextStartActivity::class.java)
        val dialog = { ShadowAlertDialog.getLatestAlertDialog() }
        // Until the dialog has inflated, requestTv can be missing, hence the null-safe read inside
        // the wait.
        waitFor("the dialog") { dialog().findViewById<TextView>(R.id.requestTv)?.text == "Questions not added yet!" }
        assertEquals("2. Development of Resources", dialog().findViewById<TextView>(R.id.tv1).text)
        assertEquals("0", start.text(R.id.textQuestCount))
        dialog().findViewById<TextView>(R.id.submit).performClick()
        // Dismissing the dialog also closes the start screen.
        assertTrue(start.isFinishing)
    }
}
