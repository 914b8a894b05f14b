/*
 * Drives the doubt and live-assistance flows under Robolectric against the test backend. Helpers
 * open a subject's chapter, pick a topic, fill and submit the doubt dialog, wait for the success
 * popup, and open the subject-wise history from My Tickets. Each test signs in first, and usually
 * subscribes. It then acts through real views and checks both what the backend recorded
 * (server.received, server.last, server.state) and what the screens show. The helpers depend on
 * order: pickTopic needs the screen openChapter returned, and typeAndSubmit works on whichever
 * dialog was shown last, so the doubt dialog must already be open.
 */
package com.cynotia.candelalearnings

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.ui.chapeter_detail.ChapterDetailActivity
import com.cynotia.candelalearnings.ui.course_detail.CourseDetailActivity
import com.cynotia.candelalearnings.ui.mydoubt_ticket.DoubtHistorySubjectWiseActivity
import com.cynotia.candelalearnings.ui.mydoubt_ticket.MyDoubtTicketsActivity
import com.cynotia.candelalearnings.ui.textQuestions.TextQuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J10, J18: raising doubts and live-assistance requests, the tickets and their history. */
@RunWith(RobolectricTestRunner::class)
class DoubtsTest : AppTest() {

    /** Mathematics from My Subjects, then the first preview topic of chapter [chapter]; the chapter screen. */
    private fun openChapter(chapter: Int): ChapterDetailActivity {
        // The extras select subject 1 and the my-subjects entry point. The course screen then
        // loads its chapters asynchronously, which is why the wait below is needed.
        val course = launch(CourseDetailActivity::class.java, Intent(app, CourseDetailActivity::class.java)
            .putExtra("subjectId", 1).putExtra("FROM", "MYSUBJECT"))
        val chapters = course.findViewById<RecyclerView>(R.id.recycler)
        // Waiting for exactly two rows means chapter may only be 0 or 1. Any other index makes
        // getChildAt return null, and the chained call then throws.
        waitFor("chapters") { chapters.childCount == 2 }
        // Each chapter row holds its own nested topic list. Tapping its first entry makes the
        // course screen start the chapter screen, but Robolectric only records that start.
        chapters.getChildAt(chapter).findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        // nextStartedActivity consumes the recorded intent, so the chapter screen is built from it
        // here and taken through create, start and resume by setup().
        val screen = Robolectric.buildActivity(ChapterDetailActivity::class.java, shadowOf(course).nextStartedActivity).setup().get()
        val topics = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The topic list is expected to hold exactly two rows, so pickTopic accepts only index 0
        // or 1.
        waitFor("topics") { topics.childCount == 2 }
        return screen
    }

    /** Picks topic [i] from the chapter screen's list; its doubt button. */
    private fun pickTopic(screen: ChapterDetailActivity, i: Int): TextView {
        // Selecting a topic is what reveals the textDoubt button. For some topics that button
        // carries a live-assistance label instead, as the third test checks.
        screen.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(i).performClick()
        val button = screen.findViewById<TextView>(R.id.textDoubt)
        waitFor("doubt button") { button.visibility == View.VISIBLE }
        return button
    }

    /**
     * Fills and submits the latest dialog and returns it, so that successTitle can tell the popup
     * that follows apart from this dialog.
     */
    private fun typeAndSubmit(text: String): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editTextText).setText(text)
        dialog.findViewById<View>(R.id.submitTv).performClick()
        return dialog
    }

    /** Waits for the success popup over [after]; its title. */
    private fun successTitle(after: Dialog): String {
        // The popup counts only once a newer dialog than the submitted one is latest and it has a
        // tv1 view. A change of dialog identity alone is not enough.
        waitFor("success popup") { ShadowDialog.getLatestDialog() != after && ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv1) != null }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv1).text.toString()
    }

    /** My Tickets, then a tap on its first subject; the tickets screen and the history it opened. */
    private fun openHistory(): Pair<Activity, DoubtHistorySubjectWiseActivity> {
        val tickets = launch(MyDoubtTicketsActivity::class.java)
        val list = tickets.findViewById<RecyclerView>(R.id.recycler)
        // The tickets list fills after a network load, so the first row is clicked only once at
        // least one row exists.
        waitFor("tickets") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val history = Robolectric.buildActivity(DoubtHistorySubjectWiseActivity::class.java,
            shadowOf(tickets).nextStartedActivity).setup().get()
        // Loading counts as done either when parent rows appear or when the empty layout is
        // visible, because an empty history is a valid outcome.
        waitFor("history") {
            history.findViewById<RecyclerView>(R.id.recyclerParent).childCount > 0 ||
                history.findViewById<View>(R.id.layEmpty).visibility == View.VISIBLE
        }
        // Both screens are returned: tests read per-subject counts from the tickets row and
        // questions from the history.
        return tickets to history
    }

    /**
     * Reads the text of the activity's whole window through Screens.dump, so assertions can search
     * for a string without knowing which view holds it.
     */
    private fun screenText(activity: Activity) = Screens.dump(activity.window.decorView)

    @Test
    fun raisedDoubtsShowInTicketsAndHistory() {
        // signIn returns the student id, which subscribe takes. Without a subscription the doubt
        // button only shows a toast, as the last test checks.
        subscribe(signIn())
        val chapter = openChapter(0)
        // Clicking the button pickTopic returns opens the doubt dialog that typeAndSubmit fills.
        pickTopic(chapter, 0).performClick()
        assertEquals("Success!", successTitle(typeAndSubmit("Why is zero a rational number?")))
        pickTopic(chapter, 1).performClick()
        assertEquals("Success!", successTitle(typeAndSubmit("How do I place -3/4 on the line?")))
        // Both sends hit the same route template. The recorded fields show topic ids 1 and 2 for
        // the two topics, and type 0 for a new doubt; a follow-up uses type 1.
        val sent = server.received("send_doubt/{student_id}")
        assertEquals(listOf("1", "2"), sent.map { it.fields["topic_id"] })
        assertEquals(listOf("0", "0"), sent.map { it.fields["type"] })

        val (tickets, history) = openHistory()
        val row = tickets.findViewById<RecyclerView>(R.id.recycler).getChildAt(0)
        assertEquals("Mathematics", row.findViewById<TextView>(R.id.textView35).text.toString())
        // The row counts the subject's doubts, so two submissions read as "2 doubts".
        assertEquals("2 doubts", row.findViewById<TextView>(R.id.points).text.toString())
        // The history shows the chapter heading, then each topic title with its question and the
        // pending-reply status.
        val shown = screenText(history)
        for (text in listOf("1. Rational Numbers", "Properties of Rational Numbers", "Why is zero a rational number?",
                "Rational Numbers on the Number Line", "How do I place -3/4 on the line?", "Waiting for reply")) {
            assertTrue("$text in\n$shown", shown.contains(text))
        }
    }

    @Test
    fun followUpLandsUnderItsParent() {
        // The parent doubt is posted straight to the backend, so the history already holds one
        // ticket when it opens.
        val studentId = signIn()
        subscribe(studentId)
        post("send_doubt/$studentId", mapOf("doubt" to "Is 0.5 rational?", "subject_id" to 1, "chapter_id" to 1, "topic_id" to 1, "type" to 0))
        // The first stored doubt is the parent, whose id the follow-up must carry.
        val parent = server.state.doubts[0]
        val history = openHistory().second
        // The history's raise button opens the same doubt dialog. What it sends is checked below
        // as a follow-up.
        history.findViewById<View>(R.id.raiseDoubtBtton).performClick()
        typeAndSubmit("And 0.333... recurring?")
        // The send is asynchronous, so the test waits until the last recorded send has type 1
        // before reading its parent_qus_id.
        waitFor("reply sent") { server.last("send_doubt/{student_id}")!!.fields["type"] == "1" }
        assertEquals("${parent.id}", server.last("send_doubt/{student_id}")!!.fields["parent_qus_id"])
        // The backend keeps the link as well, as the second stored doubt's parentId.
        assertEquals(parent.id, server.state.doubts[1].parentId)

        // the list reloads; the follow-up is the second question of the same ticket, shown on expanding it
        waitFor("expand control") { history.findViewById<View>(R.id.imageMaximize)?.visibility == View.VISIBLE }
        history.findViewById<View>(R.id.imageMaximize).performClick()
        waitFor("follow-up shown") { screenText(history).contains("And 0.333... recurring?") }
        val shown = screenText(history)
        // Questions are numbered within a ticket: Q1 must come before the parent's text, and a Q2
        // must exist.
        assertTrue(shown, shown.indexOf("Q1") < shown.indexOf("Is 0.5 rational?") && shown.contains("Q2"))
        // The topic title appears only once, so the follow-up was grouped under its parent rather
        // than listed as a second ticket.
        assertEquals(1, Regex("Properties of Rational Numbers").findAll(shown).count())

        // a second ticket with its own follow-up, shown after a tab switch: each row expands on its own tap
        post("send_doubt/$studentId", mapOf("doubt" to "Is pi rational?", "subject_id" to 1, "chapter_id" to 1, "topic_id" to 1, "type" to 0))
        // Both posts go straight to the backend, which makes the new parent the third stored
        // doubt; doubts[2] therefore supplies the id for its follow-up.
        post("send_doubt/$studentId", mapOf("doubt" to "And 22/7?", "parent_qus_id" to server.state.doubts[2].id, "type" to 1))
        // Switching to the assistance tab and back makes the doubt list load again. The assistance
        // tab is empty here, so its empty layout marks the switch as done.
        history.findViewById<View>(R.id.btnAssistance).performClick()
        waitFor("assistance tab") { history.findViewById<View>(R.id.layEmpty).visibility == View.VISIBLE }
        history.findViewById<View>(R.id.btnDoubt).performClick()
        waitFor("second ticket") { screenText(history).contains("Is pi rational?") }
        // Climbs from an expand control two parents up to the recycler holding the ticket rows.
        // This assumes the control sits directly inside the row's root view.
        val tickets = history.findViewById<View>(R.id.imageMaximize).parent.parent as RecyclerView
        tickets.getChildAt(0).findViewById<View>(R.id.imageMaximize).performClick()
        // Each row gets its own tap. Both follow-ups appearing shows that one tap did not toggle
        // the other row.
        tickets.getChildAt(1).findViewById<View>(R.id.imageMaximize).performClick()
        waitFor("both follow-ups shown") { screenText(history).let { it.contains("And 22/7?") && it.contains("And 0.333... recurring?") } }
    }

    @Test
    fun liveAssistanceRequestShowsOnItsTab() {
        subscribe(signIn())
        val chapter = openChapter(1)
        val button = pickTopic(chapter, 1)
        // For this topic the shared button is labelled as a live-assistance request, so clicking
        // it asks for confirmation instead of opening the doubt dialog.
        assertEquals("Request a live Assistance?", button.text.toString())
        button.performClick()
        // The confirmation is the latest dialog. Its yes button sends the request, and the success
        // popup then appears over it.
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<View>(R.id.btnYes).performClick()
        assertEquals("Successfully Submitted!", successTitle(confirm))
        // The request names the picked topic by its id.
        assertEquals("4", server.last("user/LiveAssistance")!!.fields["topic_id"])

        val (tickets, history) = openHistory()
        val row = tickets.findViewById<RecyclerView>(R.id.recycler).getChildAt(0)
        // Live-assistance requests are counted apart from doubts, so this row shows one request
        // and zero doubts.
        assertEquals("1 live assistance", row.findViewById<TextView>(R.id.liveAssistance).text.toString())
        assertEquals("0 doubts", row.findViewById<TextView>(R.id.points).text.toString())
        // The history opens on the doubt tab, which has nothing to show here.
        assertTrue(screenText(history), screenText(history).contains("Nothing to show yet"))
        history.findViewById<View>(R.id.btnAssistance).performClick()
        waitFor("assistance tab") { screenText(history).contains("Word Problems") }
        assertTrue(screenText(history).contains("1. Linear Equations in One Variable"))

        // with the server gone, the other tab and a return to the tickets keep the rows they show
        val again = Robolectric.buildActivity(MyDoubtTicketsActivity::class.java).setup()
        val subjects = again.get().findViewById<RecyclerView>(R.id.recycler)
        waitFor("tickets") { subjects.childCount > 0 }
        val shown = subjects.adapter!!.itemCount
        // The toast count before closing the server is the baseline for the failure toasts counted
        // below.
        val toasts = ShadowToast.shownToastCount()
        server.close()
        // With the server closed, going back to the doubt tab and resuming the tickets screen both
        // start loads that fail.
        history.findViewById<View>(R.id.btnDoubt).performClick()
        again.pause().resume()
        // The check waits for at least three new toasts from those failed loads before comparing
        // the lists.
        waitFor("both failures") { ShadowToast.shownToastCount() >= toasts + 3 }
        // The history list still holds the single assistance row it showed before the failing
        // load, and the tickets list keeps its item count.
        assertEquals(1, history.findViewById<RecyclerView>(R.id.recyclerParent).adapter!!.itemCount)
        assertEquals(shown, subjects.adapter!!.itemCount)
    }

    @Test
    fun emptyDoubtShowsTheFieldErrorAndSendsNothing() {
        subscribe(signIn())
        pickTopic(openChapter(0), 0).performClick()
        // Whitespace only counts as empty, so the field gets its error instead of a request being
        // sent.
        val dialog = typeAndSubmit("   ")
        assertEquals("this is field is mandatory", dialog.findViewById<EditText>(R.id.editTextText).error?.toString())
        // Lets pending work run with a condition that never becomes true, so any send that had
        // started would arrive before the check below.
        Screens.idleUntil(300) { false }
        assertNull(server.last("send_doubt/{student_id}"))
    }

    @Test
    fun solutionModeDoubtIsSent() {
        subscribe(signIn())
        // The extras open the question screen in solution mode for topic 3, with doubts on and
        // live assistance off. This is the state that offers raiseADoubt.
        val screen = launch(TextQuestionActivity::class.java, Intent(app, TextQuestionActivity::class.java)
            .putExtra("topicId", 3).putExtra("chapterId", 2).putExtra("subjectId", 1)
            .putExtra("isDoubt", 1).putExtra("isLiveassistance", 0).putExtra("from", "solution"))
        screen.findViewById<View>(R.id.raiseADoubt).performClick()
        assertEquals("Success!", successTitle(typeAndSubmit("Why is the answer x = 4?")))
        // single() also fails unless exactly one doubt was stored, and that doubt must carry the
        // topic from the intent.
        assertEquals(3, server.state.doubts.single().topicId)
    }

    @Test
    fun withoutASubscriptionDoubtsStayLocked() {
        // Signs in without subscribing, so the doubt features stay locked.
        signIn()
        // the first chapter opens, but its doubt button only says what to do
        pickTopic(openChapter(0), 0).performClick()
        assertEquals("Subscribe to unlock the feature", latestToast())
        val tickets = launch(MyDoubtTicketsActivity::class.java)
        val list = tickets.findViewById<RecyclerView>(R.id.recycler)
        waitFor("tickets") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // Tapping a subject row starts no screen and only shows the toast.
        assertNull(nextStarted(tickets))
        assertEquals("Subscribe to unlock the feature", latestToast())
        // Neither locked path sent a doubt.
        assertNull(server.last("send_doubt/{student_id}"))
    }
}
