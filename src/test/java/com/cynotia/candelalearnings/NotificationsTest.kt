/*
 * Covers the notification inbox and the way pushes are routed to screens. Inbox tests open
 * NotificationActivity from the dashboard bell, compare its dataList with
 * server.state.notifications, and delete rows with a swipe made of touch events followed by a
 * confirm dialog. Push tests pass a RemoteMessage to MyFirebaseMessagingService on a worker thread
 * and take the intents held by the posted notification. They then start NotificationGateway with
 * the last of those intents and check which screens each step started. setInBackground changes the
 * process importance that ActivityManager reports, so a push can be posted either while the app is
 * in front or while it is in the background.
 */
package com.cynotia.candelalearnings

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.State
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.login.LoginActivity
import com.cynotia.candelalearnings.ui.my_subscription.MySubscriptionListActivity
import com.cynotia.candelalearnings.ui.mydoubt_ticket.DoubtHistorySubjectWiseActivity
import com.cynotia.candelalearnings.ui.notification.NotificationActivity
import com.cynotia.candelalearnings.ui.util.firebase.MyFirebaseMessagingService
import com.cynotia.candelalearnings.ui.util.firebase.NotificationGateway
import com.cynotia.candelalearnings.ui.util.firebase.NotificationReceiver
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.concurrent.thread

/** J17, J27: the notification inbox, and pushes routed to their screens. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest : AppTest() {

    /** What the inbox lists (its rows beyond the screen included). */
    private fun titles(inbox: NotificationActivity) = inbox.dataList.map { it.title }

    /**
     * [row] counts laid-out children, not adapter positions, so it shifts once the list scrolls.
     */
    private fun RecyclerView.title(row: Int) = getChildAt(row).findViewById<TextView>(R.id.title).text.toString()

    /** The bell on the dashboard, then the inbox once it has loaded. */
    private fun openInbox(): Pair<NotificationActivity, RecyclerView> {
        val dashboard = launch(DashboardActivity::class.java)
        dashboard.findViewById<ImageView>(R.id.imageView4).performClick()
        // The bell click's intent is built into a real inbox, because the started intent alone
        // does not run the screen.
        val inbox = Robolectric.buildActivity(NotificationActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val list = inbox.findViewById<RecyclerView>(R.id.recycler)
        waitFor("notifications") { list.childCount > 0 }
        return inbox to list
    }

    /** Drags row [row] of [list] to the left with real touch events and lets the swipe finish. */
    private fun swipeLeft(list: RecyclerView, row: Int) {
        val view = list.getChildAt(row)
        // Every event is placed at the vertical middle of the row.
        val y = view.top + view.height / 2f
        // All events share one down time, and each step adds 10 ms of event time.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, step: Int) =
            MotionEvent.obtain(start, start + step * 10, action, x, y, 0).also { list.dispatchTouchEvent(it); it.recycle() }
        // The touch goes down 10 px from the right edge, ten moves of 25 px drag it 250 px left,
        // and it lifts 10 px further on; the idle second lets the swipe animation finish.
        touch(MotionEvent.ACTION_DOWN, list.width - 10f, 0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, list.width - 10f - i * 25f, i)
        touch(MotionEvent.ACTION_UP, list.width - 260f, 11)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Hands [data] (and [block]) to the messaging service on a worker thread, as FCM delivers a push; the posted notification's taps. */
    private fun push(data: Map<String, String>, block: RemoteMessage.Notification? = null): List<Intent> {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // join waits for the worker thread, so the notification has been posted before the manager
        // is read.
        thread { service.onMessageReceived(RemoteMessage("fcm", data, block)) }.join()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.last()
        // A value in the data map wins over the notification block; the block is used only when
        // the map lacks the key.
        assertEquals(data["title"] ?: block?.title, posted.extras.getString("android.title"))
        assertEquals(data["body"] ?: block?.body, posted.extras.getCharSequence("android.text")?.toString())
        // The content intent can carry several intents; in the background it carries a dashboard
        // before the gateway.
        return shadowOf(posted.contentIntent).savedIntents.toList()
    }

    /** Opens the gateway with the notification's tap; every screen it started, oldest first. */
    private fun tap(intents: List<Intent>): List<Intent> {
        // The last intent is the gateway's own intent; any earlier ones are the back stack placed
        // under it.
        val gateway = Robolectric.buildActivity(NotificationGateway::class.java, intents.last()).setup().get()
        // The gateway routes the intent and finishes at once, without showing anything.
        assertTrue(gateway.isFinishing)
        // Keeps taking started intents until none remain, so the list holds every screen in the
        // order it was started.
        return generateSequence { shadowOf(gateway).nextStartedActivity }.toList()
    }

    private fun setInBackground(background: Boolean) {
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Replaces the processes ActivityManager reports with a single entry for the app:
        // IMPORTANCE_CACHED when in the background, IMPORTANCE_FOREGROUND otherwise.
        shadowOf(manager).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName)).apply {
            importance = if (background) ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
            else ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }))
    }

    @Test
    fun inboxListsTheServerNotificationsAndASwipeDeletesOne() {
        val studentId = signIn()
        // a purchase the checkout answered unpaid
        subscribe(studentId, paid = false)
        val (inbox, list) = openInbox()
        // The inbox requests the notifications with parent_id 1 for the student who is signed in.
        assertEquals("1", server.last("get/notification/{parent_id}")!!.path("parent_id"))
        assertEquals(listOf("Payment failed", "New in Grade 8 CBSE", "Ask when you are stuck", "Welcome aboard!"), titles(inbox))
        assertEquals("Payment failed", list.title(0))
        val date = list.getChildAt(0).findViewById<TextView>(R.id.date).text.toString()
        // The date must read like 05-Mar-2024 09:30 PM; the assertion message shows the actual
        // text when it fails.
        assertTrue(date, date.matches(Regex("\\d\\d-[A-Z][a-z]{2}-\\d{4} \\d\\d:\\d\\d [AP]M")))
        // a row with an image clears the bell over it; one without keeps it
        assertEquals(R.drawable.transparent, shadowOf(list.getChildAt(1).findViewById<ImageView>(R.id.view8).drawable).createdFromResId)
        assertEquals(R.drawable.bell, shadowOf(list.getChildAt(2).findViewById<ImageView>(R.id.view8).drawable).createdFromResId)

        // Swipes the second row ("New in Grade 8 CBSE"), then confirms the deletion in the dialog
        // that follows.
        swipeLeft(list, 1)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Once the row is removed, the row below moves up into slot 1.
        waitFor("row removed") { list.title(1) == "Ask when you are stuck" }
        val deleted = server.state.notifications.single { it.title == "New in Grade 8 CBSE" }
        // The id of the deleted notification is sent as the form field notification_id.
        assertEquals("${deleted.id}", server.last("user/deletenotification")!!.fields["notification_id"])
        assertEquals(listOf("Payment failed", "Ask when you are stuck", "Welcome aboard!"), titles(inbox))
        inbox.finish()

        // A freshly opened inbox loads from the server again, so the deletion has lasted.
        assertEquals(listOf("Payment failed", "Ask when you are stuck", "Welcome aboard!"), titles(openInbox().first))

        // back on an inbox whose notifications were all deleted elsewhere: no row stays behind
        val again = Robolectric.buildActivity(NotificationActivity::class.java).setup()
        val rows = again.get().findViewById<RecyclerView>(R.id.recycler)
        waitFor("notifications") { rows.childCount > 0 }
        // All notifications are deleted on the server while this inbox is open; the pause and
        // resume make it reload.
        server.state.notifications.forEach { it.deleted = true }
        again.pause().resume()
        waitFor("empty inbox") { again.get().findViewById<View>(R.id.layEmpty).visibility == View.VISIBLE }
        // The reload must drop the rows shown earlier, not just show the empty layout over them.
        assertEquals(0, rows.childCount)
    }

    @Test
    fun aRowWithoutAPictureShowsNoneAfterScrolling() {
        signIn()
        // older notifications, the newer half with a picture, so the list scrolls and reuses their rows for the rest
        for (i in 1..12) server.state.notifications.add(State.Notification().apply {
            id = server.state.nextId.getAndIncrement(); userId = 1; title = "Notice $i"; body = "Read it"; type = 1
            image = if (i > 6) "notifications/welcome.png" else null; createdAt = i.toLong()
        })
        val (inbox, list) = openInbox()
        // A row counts as having a picture only when its drawable exists and is not the
        // transparent placeholder.
        fun picture(row: Int) = list.getChildAt(row).findViewById<ImageView>(R.id.imageView15).drawable
            ?.let { shadowOf(it).createdFromResId != R.drawable.transparent } == true
        // Rows are recycled, so each row is mapped back to its data through the adapter position.
        fun item(row: Int) = inbox.dataList[list.getChildAdapterPosition(list.getChildAt(row))]
        // down a row at a time, each shown picture loaded before the next step
        while (list.canScrollVertically(1)) {
            waitFor("pictures") { (0 until list.childCount).all { item(it).image == null || picture(it) } }
            list.scrollBy(0, list.getChildAt(0).height)
        }
        for (row in 0 until list.childCount) {
            // At the bottom, any row whose notification has no image must show none, even in a
            // reused view.
            if (item(row).image == null) assertFalse(item(row).title, picture(row))
        }
    }

    @Test
    fun tappingANotificationOpensItsScreen() {
        val studentId = signIn()
        subscribe(studentId)
        // a tutor's reply to a doubt (the server has no tutors to write one)
        server.state.notifications.add(State.Notification().apply {
            id = server.state.nextId.getAndIncrement(); userId = 1; title = "Your doubt was answered"; body = "See the reply"
            type = 4; subjectId = 2
        })
        val (inbox, list) = openInbox()
        // The newest notification comes first, followed by the one that subscribe added.
        assertEquals(listOf("Your doubt was answered", "Subscription activated"), titles(inbox).take(2))
        list.getChildAt(0).performClick()
        val doubt = shadowOf(inbox).nextStartedActivity
        assertEquals(DoubtHistorySubjectWiseActivity::class.java.name, doubt.component!!.className)
        assertEquals(2, doubt.getIntExtra("subjectId", 0))
        list.getChildAt(1).performClick()
        assertEquals(MySubscriptionListActivity::class.java.name, nextStarted(inbox))
        // an announcement opens nothing
        list.getChildAt(2).performClick()
        // An announcement row starts no screen at all.
        assertNull(nextStarted(inbox))

        // once the top row is deleted, the row that moved up opens its own screen
        swipeLeft(list, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deleting the top row moves "Subscription activated" into slot 0.
        waitFor("row removed") { list.title(0) == "Subscription activated" }
        // The row that moved up must open its own screen, not the screen of the deleted row.
        list.getChildAt(0).performClick()
        assertEquals(MySubscriptionListActivity::class.java.name, nextStarted(inbox))
    }

    @Test
    fun aPushOfEachRoutedTypeReachesItsScreen() {
        signIn()
        val dashboard = launch(DashboardActivity::class.java)
        val bell = dashboard.findViewById<ImageView>(R.id.imageView4)
        // The bell starts unlit; each push must light it, and it is reset at the end of each loop
        // so the next wait sees a fresh change.
        assertEquals(R.drawable.ic_group_not, shadowOf(bell.drawable).createdFromResId)
        // Five push types go to three screens: "Doubt" and "liveassistance" share the doubt
        // history, and "Message" and "bulk notification" share the inbox.
        val routes = listOf(
            "Package" to MySubscriptionListActivity::class.java,
            "Doubt" to DoubtHistorySubjectWiseActivity::class.java,
            "liveassistance" to DoubtHistorySubjectWiseActivity::class.java,
            "Message" to NotificationActivity::class.java,
            "bulk notification" to NotificationActivity::class.java)
        for ((type, screen) in routes) {
            val taps = push(mapOf("title" to "A $type push", "body" to "Open it", "type" to type,
                "image" to "notifications/welcome.png", "subject_id" to "1"))
            waitFor("bell lit") { shadowOf(bell.drawable).createdFromResId == R.drawable.ic_group_dot }
            // in front: the gateway hands the push to a fresh dashboard, which opens the screen
            val started = tap(taps).single()
            assertEquals(DashboardActivity::class.java.name, started.component!!.className)
            // The push is routed only once that dashboard is set up with the started intent.
            val routed = Robolectric.buildActivity(DashboardActivity::class.java, started).setup().get()
            val next = shadowOf(routed).nextStartedActivity
            assertEquals(type, screen.name, next.component!!.className)
            if (screen == DoubtHistorySubjectWiseActivity::class.java) {
                assertEquals(1, next.getIntExtra("subjectId", 0))
                val history = Robolectric.buildActivity(DoubtHistorySubjectWiseActivity::class.java, next).setup().get()
                // The assistance tab is chosen only for "liveassistance"; a "Doubt" push leaves it
                // unchecked.
                assertEquals(type == "liveassistance", history.findViewById<RadioButton>(R.id.btnAssistance).isChecked)
            }
            bell.setImageResource(R.drawable.ic_group_not)
        }
    }

    @Test
    fun aPushInTheBackgroundOpensItsScreenOverTheDashboard() {
        signIn()
        setInBackground(true)
        val taps = push(mapOf("title" to "Reply", "body" to "Your doubt got a reply", "type" to "Doubt", "subject_id" to "1"))
        // In the background the notification holds a dashboard intent first and the gateway's
        // intent last.
        assertEquals(listOf(DashboardActivity::class.java.name, NotificationGateway::class.java.name),
            taps.map { it.component!!.className })
        val started = tap(taps)
        assertEquals(2, started.size)
        val dashboard = started.single { it.component!!.className == DashboardActivity::class.java.name }
        val history = started.single { it.component!!.className == DoubtHistorySubjectWiseActivity::class.java.name }
        // the dashboard starts the new task, the routed screen stands over it
        assertTrue(dashboard.flags and Intent.FLAG_ACTIVITY_TASK_ON_HOME != 0)
        assertEquals(0, history.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals(1, history.getIntExtra("subjectId", 0))
    }

    @Test
    fun aDoubtPushWithoutASubjectStillOpensTheHistory() {
        signIn()
        // With no subject_id in the push, the foreground route must still reach the doubt history.
        val started = tap(push(mapOf("title" to "Reply", "body" to "Your doubt got a reply", "type" to "Doubt"))).single()
        val routed = Robolectric.buildActivity(DashboardActivity::class.java, started).setup().get()
        assertEquals(DoubtHistorySubjectWiseActivity::class.java.name, nextStarted(routed))
        setInBackground(true)
        // The background route is checked with the same push.
        val stacked = tap(push(mapOf("title" to "Reply", "body" to "Your doubt got a reply", "type" to "Doubt")))
        assertTrue(stacked.any { it.component!!.className == DoubtHistorySubjectWiseActivity::class.java.name })
    }

    @Test
    fun aPushWhenLoggedOutOpensTheLoginScreen() {
        // Without signIn, every push type leads to the login screen only.
        val taps = push(mapOf("title" to "Plans", "body" to "New plans", "type" to "Package"))
        assertEquals(listOf(LoginActivity::class.java.name), tap(taps).map { it.component!!.className })
        // a push with only a notification block shows the block's title and text
        val block = push(emptyMap(), RemoteMessage.Notification("Exam week", "Revise chapter 3"))
        assertEquals(listOf(LoginActivity::class.java.name), tap(block).map { it.component!!.className })
    }

    @Test
    fun theManifestReceiverRoutesItsBroadcast() {
        signIn()
        val data = MyFirebaseMessagingService.NotificationData(type = "Package", title = "Plans", message = "New plans")
        // The broadcast is limited to the app's package and carries the push data under
        // NotificationReceiver.EXTRAS.
        app.sendBroadcast(Intent(NotificationReceiver.ACTION).setPackage(app.packageName).putExtra(NotificationReceiver.EXTRAS, data))
        // Idling the main looper delivers the broadcast and runs its routing.
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toSet()
        // The comparison uses sets, so only which screens were started matters, not their order:
        // the dashboard and the subscription list.
        assertEquals(setOf(DashboardActivity::class.java.name, MySubscriptionListActivity::class.java.name), started)
    }
}
