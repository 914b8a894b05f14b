/*
 * Covers a subject's chapter list, a topic's video and logged position, the paged topic list, and
 * shared topic links, all against the per-test back end. The helpers chain in a fixed order:
 * openSubject launches the dashboard and taps a subject by name, tapTopic taps a tile in a chapter
 * row and returns the intent it started, and openChapter launches the chapter screen and waits for
 * its player to have a media item. Assertions compare the player's URI, position and screen text
 * with what the server catalogue holds and what it received.
 */
package com.cynotia.candelalearnings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.ui.chapeter_detail.ChapterDetailActivity
import com.cynotia.candelalearnings.ui.course_detail.CourseDetailActivity
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.dashboard.adapter.DashBoardCourseAdapter
import com.cynotia.candelalearnings.ui.performance_graph.PerformanceGraphActivity
import com.cynotia.candelalearnings.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** J7-J9: a subject's chapters, a topic's video and its position, sharing and opening a topic link. */
@RunWith(RobolectricTestRunner::class)
class ChapterVideoTest : AppTest() {

    /** From the dashboard, taps the subject named [subject]; its chapter list once loaded. */
    private fun openSubject(subject: String): ActivityController<CourseDetailActivity> {
        // Returns the controller, not the activity, so a test can pause and resume the course
        // screen.
        val dashboard = launch(DashboardActivity::class.java)
        val courses = dashboard.findViewById<RecyclerView>(R.id.rvCourse)
        waitFor("the subjects") { courses.adapter != null && courses.childCount > 0 }
        // Finds the row by subject name in the adapter's items. If the name is absent,
        // indexOfFirst gives -1 and row fails.
        row(courses, (courses.adapter as DashBoardCourseAdapter).courseItems.indexOfFirst { it.name == subject }).performClick()
        val course = Robolectric.buildActivity(CourseDetailActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup()
        val chapters = course.get().findViewById<RecyclerView>(R.id.recycler)
        waitFor("the chapters") { chapters.adapter != null && chapters.childCount > 0 }
        return course
    }

    /** Row [position] of [list], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolls the row into view, then runs the looper for up to 500 ms until it is bound. The
        // !! fails if it never is.
        list.scrollToPosition(position)
        Screens.idleUntil(500) { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps topic tile [topic] of chapter row [chapter]; the screen that opened, or null. */
    private fun tapTopic(course: CourseDetailActivity, chapter: Int, topic: Int): Intent? {
        // Each chapter row holds its own topics list under the same id, so the search starts from
        // the row, not the screen.
        val topics = row(course.findViewById(R.id.recycler), chapter).findViewById<RecyclerView>(R.id.recycler)
        row(topics, topic).performClick()
        // Null when the tap opened nothing, as for a locked chapter.
        return shadowOf(course).nextStartedActivity
    }

    private fun openChapter(intent: Intent): ChapterDetailActivity {
        val chapter = launch(ChapterDetailActivity::class.java, intent)
        // The chapter screen counts as ready once its player has a current media item.
        waitFor("the topic's video") { chapter.player?.currentMediaItem != null }
        return chapter
    }

    /**
     * The URI of the item the player holds, compared with the server's file URLs.
     */
    private fun media(chapter: ChapterDetailActivity) = chapter.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun onlyTheFirstChapterOpensWithoutASubscription() {
        val studentId = signIn()
        val controller = openSubject("Mathematics")
        val course = controller.get()
        // The header counts come from the catalogue: two chapters and four videos for this
        // subject.
        assertEquals("2 Chapters", course.text(R.id.textView15))
        assertEquals("4 Videos", course.text(R.id.textView16))
        // Chapter 2 is locked without a subscription, so its tile opens nothing and shows a toast.
        assertNull(tapTopic(course, 1, 0))
        assertEquals("Subscribe to unlock the feature", latestToast())
        val opened = tapTopic(course, 0, 1)!!
        assertEquals(ChapterDetailActivity::class.java.name, opened.component!!.className)
        // For the second tile of the first chapter, all four int extras arrive as 1.
        assertEquals(listOf(1, 1, 1, 1), listOf("subjectId", "chapterId", "pos", "chapterPosition").map { opened.getIntExtra(it, -1) })
        assertTrue(opened.getBooleanExtra("isFirstChap", false))

        course.findViewById<View>(R.id.imageView8).performClick()
        val search = launch(SearchActivity::class.java, shadowOf(course).nextStartedActivity)
        search.findViewById<View>(R.id.back).performClick()
        assertTrue(search.isFinishing)

        // bought meanwhile: coming back reloads the chapters, and the second one opens
        subscribe(studentId, packageId = 1)
        // Pausing and resuming the course screen reloads the chapters, which shows as a second
        // chapterList request.
        controller.pause().resume()
        waitFor("the reloaded chapters") { server.received("user/chapterList").size == 2 && course.findViewById<RecyclerView>(R.id.recycler).childCount > 0 }
        assertEquals(2, tapTopic(course, 1, 0)!!.getIntExtra("chapterId", -1))
    }

    @Test
    fun watchingATopicLogsItsPositionAndAReopenResumesThere() {
        val studentId = signIn()
        server.catalogue.row("topics", 1).addProperty("is_doubt", 0) // and no live help either
        val topic2 = tapTopic(openSubject("Mathematics").get(), 0, 1)!!
        val chapter = openChapter(topic2)
        assertEquals("Rational Numbers on the Number Line", chapter.text(R.id.subtitle))
        assertEquals(server.fileUrl("media/topic-2.m3u8"), media(chapter))
        // A first opening starts at 0 seconds.
        assertEquals(0L, chapter.player!!.currentPosition / 1000)

        chapter.player!!.seekTo(95_000) // the learner moves on to 1:35, then leaves
        chapter.findViewById<View>(R.id.back).performClick()
        waitFor("the position to be logged") { chapter.isFinishing }
        // 95000 ms is 95 seconds, logged as 00:01:35. isCompleted is 0 because the video was left
        // part way.
        assertEquals(mapOf("studentid" to "$studentId", "topicid" to "2", "duration" to "00:01:35", "isCompleted" to "0"),
            server.last("user/studentvideo")!!.fields)

        val again = openChapter(topic2)
        // Reopening the same topic resumes at the 95 seconds logged above.
        assertEquals(95L, again.player!!.currentPosition / 1000)

        // picking another topic logs the one being left and plays the picked one
        row(again.findViewById(R.id.recyclerView), 0).performClick()
        waitFor("the other topic's video") { media(again) == server.fileUrl("media/topic-1.m3u8") }
        assertEquals("Properties of Rational Numbers", again.text(R.id.subtitle))
        // The last log still names topic 2, the one being left, not the newly picked topic 1.
        assertEquals("2", server.last("user/studentvideo")!!.param("topicid"))
        // with neither doubts nor live help its full-screen button still turns the screen
        assertEquals(View.INVISIBLE, again.findViewById<View>(R.id.textDoubt).visibility)
        again.findViewById<View>(R.id.imageRotation).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, again.requestedOrientation)

        val graph = launch(PerformanceGraphActivity::class.java, Intent(app, PerformanceGraphActivity::class.java).putExtra("subjectId", 1))
        val recent = graph.findViewById<RecyclerView>(R.id.recycRecentlyLearn)
        waitFor("recently viewed topics") { recent.adapter != null && recent.childCount > 0 }
        // The topic was opened twice but appears once among recently viewed topics.
        assertEquals(1, recent.adapter!!.itemCount)
        assertEquals("Rational Numbers on the Number Line", row(recent, 0).findViewById<TextView>(R.id.description).text)
    }

    @Test
    fun theTopicListPagesThroughTheServersPages() {
        // Grade 10 gives the Social Science chapter with more topics than one page holds.
        signIn(gradeId = 10)
        val course = openSubject("Social Science").get()
        // three tiles and "view all", which opens the third topic
        val opened = tapTopic(course, 0, 3)!!
        // The pos extra is zero-based, so 2 is the third topic.
        assertEquals(2, opened.getIntExtra("pos", -1))
        val chapter = openChapter(opened)
        assertEquals("Resource Planning", chapter.text(R.id.subtitle))
        val list = chapter.findViewById<RecyclerView>(R.id.recyclerView)
        // 15 topics come from the first page and 4 from the second, 19 in all, once the screen
        // fetches the next page.
        waitFor("the second page") { list.adapter!!.itemCount == 19 }
        val topics = server.catalogue.rows("topics", "chapter_id", 19).map { it.get("name").asString }
        assertEquals(topics, (0 until 19).map { row(list, it).findViewById<TextView>(R.id.title).text.toString() })
        // Two topic-list requests, pages 0 and 1, each asking for 15 topics.
        assertEquals(listOf("0" to "15", "1" to "15"), server.received("user/getTopicList").map { it.param("pageNo") to it.param("limit") })
    }

    @Test
    fun aSharedTopicLinkOpensItsChapterAndTopic() {
        val studentId = signIn()
        val topic2 = tapTopic(openSubject("Mathematics").get(), 0, 1)!!
        val locked = openChapter(topic2)
        // Sharing is refused with a toast while there is no subscription.
        locked.findViewById<View>(R.id.shareImage).performClick()
        assertEquals("Subscribe to unlock the feature", latestToast())
        assertNull(shadowOf(locked).nextStartedActivity)

        subscribe(studentId, packageId = 1)
        val chapter = openChapter(topic2)
        chapter.findViewById<View>(R.id.shareImage).performClick()
        var chooser: Intent? = null
        // The chooser may start after a delay. nextStartedActivity removes what it returns, so the
        // first non-null intent is kept.
        waitFor("the share sheet") { chooser = chooser ?: shadowOf(chapter).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val link = Uri.parse(chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // The link carries the chapter id, topic id and chapter number as query parameters.
        assertEquals(listOf("1", "2", "1"), listOf("chapter_id", "topic_id", "chapter_no").map { link.getQueryParameter(it) })

        // a friend without a subscription opens it: chapter 1 plays for everyone
        signIn(phone = "9876500000", name = "Ravi")
        val shared = openChapter(Intent(Intent.ACTION_VIEW, link))
        waitFor("the linked topic") { shared.text(R.id.subtitle).isNotEmpty() }
        // The chapter opened from the link is loaded by its chapter_id.
        assertEquals("1", server.last("user/getChapterDetail")!!.param("chapter_id"))
        assertEquals("Rational Numbers", shared.text(R.id.title))
        assertEquals("Rational Numbers on the Number Line", shared.text(R.id.subtitle))
        assertEquals(server.fileUrl("media/topic-2.m3u8"), media(shared))
        shared.findViewById<View>(R.id.back).performClick()
        // Back from a chapter opened by a link goes to the dashboard.
        assertEquals(DashboardActivity::class.java.name, nextStarted(shared))
    }
}
