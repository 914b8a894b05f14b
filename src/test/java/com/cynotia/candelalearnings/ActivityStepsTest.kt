/*
 * Drives the learner-activity screens with Robolectric against the per-test back end. The
 * dashboard's activity button opens the steps map, a step opens the detail screen, and the tests
 * then play videos and send text, image and audio responses and tutor chat messages. The helpers
 * run in a fixed order: dashboard() waits for the dashboard request and a visible button,
 * stepsMap() taps that button and launches the intent it recorded, and detail() waits for the
 * first video request. Each check first waits for a request to reach the server, then reads the
 * screen. Main-looper time is advanced by hand with idleFor so that players run and menus open.
 */
package com.cynotia.candelalearnings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.ui.activities.ActivitiesActivity
import com.cynotia.candelalearnings.ui.activities.ActivityStepsActivity
import com.cynotia.candelalearnings.ui.activityDetail.ActivityDetailActivity
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File
import java.time.Duration

/** J24-J26 and J30's ActivitiesActivity: the steps map, the activity videos, responses and tutor chat. */
@RunWith(RobolectricTestRunner::class)
class ActivityStepsTest : AppTest() {

    /**
     * Launches the dashboard and waits for two things: its dashboard request has reached the
     * server, and the activity button is visible. stepsMap taps that button, so it must be shown
     * first.
     */
    private fun dashboard(): DashboardActivity {
        val dashboard = launch(DashboardActivity::class.java)
        waitFor("the dashboard") { server.last("user/dashboardnew/{user_id}") != null
                && dashboard.findViewById<View>(R.id.imgIgnito).visibility == View.VISIBLE }
        return dashboard
    }

    /** The dashboard's activity button; the steps map it opens, laid out. */
    private fun stepsMap(dashboard: DashboardActivity): ActivityStepsActivity {
        dashboard.findViewById<View>(R.id.imgIgnito).performClick()
        // Robolectric only records started intents. The steps screen is built from the intent the
        // dashboard recorded, and nextStartedActivity takes that intent off the queue.
        val steps = launch(ActivityStepsActivity::class.java, shadowOf(dashboard).nextStartedActivity)
        // The map counts as loaded once its adapter holds the three steps the test back end
        // serves.
        waitFor("the steps") { steps.findViewById<RecyclerView>(R.id.recActivity).adapter?.itemCount == 3 }
        return steps
    }

    /**
     * Measures the list and lays it out in a 2000 by 2000 pixel box so that RecyclerView binds
     * view holders. Without a layout pass, findViewHolderForAdapterPosition returns null and the
     * !! throws. A row that falls outside that box is also null.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 2000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Launches the detail screen with the given intent and returns once the screen has asked the
     * server for a video, so the list and player have data to work on.
     */
    private fun detail(intent: Intent): ActivityDetailActivity {
        val detail = launch(ActivityDetailActivity::class.java, intent)
        waitFor("the first video") { server.last("user/getactivityvideo") != null }
        return detail
    }

    /** Lets the player run (time passes) until the video ends and the app reports it watched. */
    private fun watchToEnd(videoId: Int) {
        // Each check advances the main looper by one second of clock time so that playback moves
        // forward. It passes once any activitywatched request carries this video's id. The 60
        // second limit bounds how long a video may take.
        waitFor("video $videoId watched", 60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            server.received("user/activitywatched").any { it.param("activity_id") == "$videoId" }
        }
        // The condition never holds, so this simply runs the looper for 300 ms. That lets the
        // toast and list updates that follow the report take effect before the caller asserts.
        Screens.idleUntil(300) { false }
    }

    /** Opens the floating menu and taps the item with this icon (a user takes a second between taps). */
    private fun fabItem(detail: Activity, icon: Int) {
        // Takes the last visible floating action button in tree order. The one-second idle lets
        // the menu finish opening before its sub buttons are searched.
        views(detail.window.decorView, FloatingActionButton::class.java).last { it.visibility == View.VISIBLE }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Sub buttons have no ids here, so they are told apart by the resource their first child
        // ImageView's drawable was created from.
        views(detail.window.decorView, SubActionButton::class.java)
            .last { shadowOf((it.getChildAt(0) as ImageView).drawable).createdFromResId == icon }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Depth-first walk that adds the root before its children, in child index order. Every
     * recursive call shares the same out list, so the caller gets one flat list of every matching
     * view.
     */
    private fun <T : View> views(root: View, cls: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (cls.isInstance(root)) out.add(cls.cast(root)!!)
        if (root is ViewGroup) for (i in 0 until root.childCount) views(root.getChildAt(i), cls, out)
        return out
    }

    /**
     * The text of the time label in row position of the video list.
     */
    private fun time(list: RecyclerView, position: Int) = row(list, position).findViewById<TextView>(R.id.time).text.toString()

    @Test
    fun watchingEveryVideoOfAnActivityCompletesItAndUnlocksTheNextStep() {
        // Package 1 subscribes the student. Without a subscription the activity button only shows
        // a toast, as the last-but-one test shows.
        subscribe(signIn(), packageId = 1)
        val steps = stepsMap(dashboard())
        val map = steps.findViewById<RecyclerView>(R.id.recActivity)
        // Before anything is watched, the second step shows its lock.
        assertEquals(View.VISIBLE, row(map, 1).findViewById<View>(R.id.imageViewLock).visibility)
        row(map, 0).performClick()
        // The step is started for a result, which the steps map receives below to refresh its
        // locks.
        val opened = shadowOf(steps).nextStartedActivityForResult
        assertEquals(1, opened.intent.getIntExtra("activityId", 0))
        val detail = detail(opened.intent)
        val videos = detail.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("Build a Paper Bridge", detail.text(R.id.title))

        // Tapping the second video before the first has ended is refused with a toast.
        row(videos, 1).performClick()
        assertEquals("Complete your current activity to unlock this.", latestToast())
        watchToEnd(1)
        assertEquals("What Makes a Bridge Strong completed", latestToast())
        // The watched length is reported as hours:minutes:seconds. The same four minutes shows as
        // "4 min" in the list below.
        assertEquals("00:04:00", server.last("user/updateActivityvideoduration")!!.param("duration"))
        row(videos, 1).performClick()
        // Waits until the newest video request names video 2, which proves the tap opened it.
        waitFor("the second video") { server.last("user/getactivityvideo")!!.param("activity_id") == "2" }
        assertEquals("Fold and Test", detail.text(R.id.subtitle))
        // The row being played shows "Playing now" in place of its length.
        assertEquals("Playing now", time(videos, 1))
        assertEquals("4 min", time(videos, 0))
        watchToEnd(2)
        row(videos, 2).performClick()
        watchToEnd(3)
        // Each end is logged and reported once.
        assertEquals(listOf("1", "2", "3"), server.received("user/activitywatched").map { it.param("activity_id") })
        assertEquals("Build a Paper Bridge completed", latestToast())
        // After the last video of the activity, the detail screen finishes itself with RESULT_OK.
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)

        // Hands that result back to the steps map as the system would, then idles so the map can
        // reload. After that, the second step's lock is gone.
        shadowOf(steps).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        Screens.idleUntil(300) { false }
        assertEquals(View.GONE, row(map, 1).findViewById<View>(R.id.imageViewLock).visibility)
        row(map, 1).performClick()
        val nextStep = shadowOf(steps).nextStartedActivityForResult.intent
        assertEquals(2, nextStep.getIntExtra("activityId", 0))
        val next = detail(nextStep)
        // Videos 1 to 3 belong to the first activity, so the next activity's first video request
        // names video 4.
        waitFor("the next activity's first video") { server.last("user/getactivityvideo")!!.param("activity_id") == "4" }
        assertEquals("Kitchen Colour Test", next.text(R.id.title))
        // layoutNoVideo stays hidden because the activity has videos.
        assertEquals(View.GONE, next.findViewById<View>(R.id.layoutNoVideo).visibility)
    }

    @Test
    fun textAndImageResponsesAndChatMessagesReachTheServerAndShow() {
        val studentId = signIn()
        // The intent the steps map sends for its first step.
        val detail = detail(Intent(app, ActivityDetailActivity::class.java).putExtra("activityId", 1).putExtra("position", 0))
        // The chat item of the floating menu brings up the text field and send button used for a
        // text response.
        fabItem(detail, R.drawable.ic_fab_chat)
        detail.findViewById<EditText>(R.id.editText).setText("Folded beams held 12 coins")
        detail.findViewById<View>(R.id.imageSend).performClick()
        waitFor("the text response") { detail.findViewById<View>(R.id.textMessage).visibility == View.VISIBLE }
        val text = server.last("user/activityupload")!!
        // A text response is uploaded with type "2". The image response below uses type "3".
        assertEquals(listOf("1", "2", "Folded beams held 12 coins"), listOf(text.param("activity_id"), text.param("type"), text.param("message")))
        assertEquals("Folded beams held 12 coins", detail.text(R.id.textMessage))

        // btnChat opens the tutor chat as a bottom sheet. The last BottomSheetDialog shown is
        // taken as that sheet.
        detail.findViewById<View>(R.id.btnChat).performClick()
        val sheet = ShadowDialog.getShownDialogs().last { it is BottomSheetDialog }
        for (message in listOf("How many folds?", "Does thicker paper help?")) {
            sheet.findViewById<EditText>(R.id.editText).setText(message)
            sheet.findViewById<View>(R.id.imageView26).performClick()
            // The field is cleared once a message is sent. Waiting for that before typing the next
            // one keeps the two requests in order.
            waitFor("the message sent") { sheet.findViewById<EditText>(R.id.editText).text.isEmpty() }
        }
        assertEquals(listOf("How many folds?", "Does thicker paper help?"), server.received("user/sendactivitychat").map { it.param("message") })
        val chat = sheet.findViewById<RecyclerView>(R.id.recChat)!!
        // Lays out the chat list so that its rows are bound and can be read as children.
        chat.measure(0, 0); chat.layout(0, 0, 1000, 2000)
        assertEquals(listOf("How many folds?", "Does thicker paper help?"),
            (0 until chat.childCount).map { chat.getChildAt(it).findViewById<TextView>(R.id.textDes).text.toString() })
        sheet.dismiss()

        // The response opened the next video, which takes a photo.
        row(detail.findViewById(R.id.recyclerView), 1).performClick()
        waitFor("the second video") { server.last("user/getactivityvideo")!!.param("activity_id") == "2" }
        // Granting these permissions up front lets the upload flow reach the picker instead of
        // asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        fabItem(detail, R.drawable.ic_fab_upload)
        // In the upload dialog, textView starts a picker for a result. Its intent is then answered
        // with a file URI.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textView).performClick()
        val picker = shadowOf(detail).nextStartedActivityForResult
        val photo = File(app.cacheDir, "bridge.png")
        // Writes an 8 by 8 PNG into the cache so the upload carries real image bytes.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A second dialog is shown once the pick returns, and its submit button sends the image
        // response.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submit).performClick()
        waitFor("the image response") { server.last("user/activityupload")!!.param("type") == "3" }
        waitFor("the image shown") { detail.findViewById<View>(R.id.thumbnail).visibility == View.VISIBLE }
        assertTrue(server.last("user/activityupload")!!.files["image"]!!.bytes.isNotEmpty())
        // Reads the activity's detail straight from the server to check that the second video's
        // upload data points at a stored file.
        val video = post("user/activityDetail", mapOf("student_id" to studentId, "activity_id" to 1))
            .getAsJsonObject("data").getAsJsonArray("videos")[1].asJsonObject.getAsJsonObject("uploadData")
        assertTrue(video.get("thumb_nail").asString.contains("/files/uploads/activity/"))
    }

    @Test
    fun aRecordedAnswerPausesOnASecondTapAndLeavingWhileRecordingFreesTheMicrophone() {
        val studentId = signIn()
        // Marks videos 1 and 2 as watched directly on the server, so the third video opens without
        // playing the first two.
        for (video in 1..2) post("user/activitywatched", mapOf("student_id" to studentId, "activity_id" to video))
        // The controller is kept so the test can drive pause, stop and destroy at the end.
        val controller = Robolectric.buildActivity(ActivityDetailActivity::class.java,
            Intent(app, ActivityDetailActivity::class.java).putExtra("activityId", 1).putExtra("position", 0)).setup()
        val detail = controller.get()
        waitFor("the first video") { server.last("user/getactivityvideo") != null }
        row(detail.findViewById(R.id.recyclerView), 2).performClick()
        waitFor("the third video") { server.last("user/getactivityvideo")!!.param("activity_id") == "3" }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every media file the shadow player opens reports a 5000 ms length and no preparation
        // delay, so the recorded answer can be played back.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        fabItem(detail, R.drawable.ic_fab_audio)
        // After the audio menu item, tickAudio is tapped. Then each tap on imgPlay swaps its
        // drawable between pause and play.
        detail.findViewById<View>(R.id.tickAudio).performClick()
        val play = detail.findViewById<ImageView>(R.id.imgPlay)
        play.performClick()
        assertEquals(R.drawable.pause_audio, shadowOf(play.drawable).createdFromResId)
        play.performClick()
        assertEquals(R.drawable.play_audio, shadowOf(play.drawable).createdFromResId)

        // A second recording, then the learner leaves the screen.
        detail.findViewById<View>(R.id.trash).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fabItem(detail, R.drawable.ic_fab_audio)
        // mRecorder is private, so reflection reads it. Its shadow state shows a recording in
        // progress before the lifecycle ends and released after destroy.
        val recorder = ActivityDetailActivity::class.java.getDeclaredField("mRecorder")
            .apply { isAccessible = true }.get(detail) as MediaRecorder
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).state)
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).state)
    }

    @Test
    fun withoutASubscriptionTheStepsStayShutAndALockedStepSaysSo() {
        val studentId = signIn()
        val unpaid = dashboard()
        unpaid.findViewById<View>(R.id.imgIgnito).performClick()
        assertEquals("Subscribe to unlock the feature", latestToast())
        // nextStarted returns null when the tap started no screen.
        assertNull(nextStarted(unpaid))

        subscribe(studentId, packageId = 1)
        val steps = stepsMap(dashboard())
        row(steps.findViewById(R.id.recActivity), 1).performClick()
        // With a subscription, the map opens but the second step stays locked until the first is
        // complete.
        assertEquals("Complete previous Activity to unlock this Activity", latestToast())
        assertNull(nextStarted(steps))
    }

    @Test
    fun activitiesScreenListsTheActivities() {
        signIn()
        val activities = launch(ActivitiesActivity::class.java)
        val list = activities.findViewById<RecyclerView>(R.id.recActivity)
        waitFor("the activities") { list.adapter?.itemCount == 3 }
        assertEquals("Build a Paper Bridge", row(list, 0).findViewById<TextView>(R.id.textTitle).text.toString())
        row(list, 0).performClick()
        val opened = shadowOf(activities).nextStartedActivity
        assertEquals(ActivityDetailActivity::class.java.name, opened.component!!.className)
        // The id is read as a Serializable extra, which compares equal to the boxed Int 1.
        assertEquals(1, opened.getSerializableExtra("activityId"))
    }
}
