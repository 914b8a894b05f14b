/*
 * Checks the dashboard and the screens its side menu reaches: subject rows and banners for the
 * student's grade, the banner timer's end, each menu item's target, the contact form's checks,
 * logout, the Remote Config update prompt and the reference-code skip. openDashboard waits until
 * subject rows are bound. rowTexts and shownDialog read lists and dialogs the way a user sees
 * them. Assertions pair the screen with the requests the per-test server received and with stored
 * preferences.
 */
package com.cynotia.candelalearnings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.ui.Referance_code_activity.ReferanceCodeActivity
import com.cynotia.candelalearnings.ui.about_us.AboutUsActivity
import com.cynotia.candelalearnings.ui.contactus.ContactUsActivity
import com.cynotia.candelalearnings.ui.course_grade.CourseGradeActivity
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.editprofile.EditProfileActivity
import com.cynotia.candelalearnings.ui.login.LoginActivity
import com.cynotia.candelalearnings.ui.my_performance.MyPerformanceActivity
import com.cynotia.candelalearnings.ui.my_subjects.MySubjectsActivity
import com.cynotia.candelalearnings.ui.my_subscription.MySubscriptionListActivity
import com.cynotia.candelalearnings.ui.mydoubt_ticket.MyDoubtTicketsActivity
import com.cynotia.candelalearnings.ui.notification.NotificationActivity
import com.cynotia.candelalearnings.ui.splash.SplashActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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

/** J6, J20-J23, J28, J30: the dashboard, its side menu and the screens the menu opens. */
@RunWith(RobolectricTestRunner::class)
class DashboardMenuTest : AppTest() {

    /**
     * Returns once the subject list has an adapter and at least one bound row.
     */
    private fun openDashboard(): DashboardActivity {
        val dashboard = launch(DashboardActivity::class.java)
        val courses = dashboard.findViewById<RecyclerView>(R.id.rvCourse)
        waitFor("the subjects") { courses.adapter != null && courses.childCount > 0 }
        return dashboard
    }

    /** The text of view [id] in each row of [list], scrolling each row into view. */
    private fun rowTexts(list: RecyclerView, id: Int): List<String> = (0 until list.adapter!!.itemCount).map {
        list.scrollToPosition(it)
        Screens.idleUntil(200) { list.findViewHolderForAdapterPosition(it) != null }
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    /**
     * The last showing AlertDialog whose title matches, or null if none is showing.
     */
    private fun shownDialog(title: String): AlertDialog? = ShadowDialog.getShownDialogs()
        .filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.alertTitle)?.text == title }

    @Test
    fun dashboardShowsTheSubjectsAndBannersOfTheStudentsGrade() {
        val studentId = signIn()
        val dashboard = openDashboard()
        // The dashboard request sends the syllabus-grade id as a parameter and the student id in
        // the path.
        assertEquals("1", server.last("user/dashboardnew/{user_id}")!!.param("sygrade_id"))
        assertEquals("$studentId", server.last("user/dashboardnew/{user_id}")!!.path("user_id"))
        assertEquals(listOf("Mathematics", "Science", "English"),
            rowTexts(dashboard.findViewById(R.id.rvCourse), R.id.courseTitle))
        // the banner without a grade and the one for Grade 8 CBSE, none of the other grades'
        assertEquals(2, dashboard.mainBanner.size)
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.viewpagerMain).visibility)
        assertEquals("Asha", dashboard.text(R.id.userName))

        // closing a dashboard ends the thread that turns its banners
        fun timers() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }.toSet()
        // Snapshot first: the dashboard opened above may already run its own timer.
        val before = timers()
        val closing = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        waitFor("the banners") { closing.get().mainBanner.size == 2 }
        // The threads started by this second dashboard alone. Exactly one turns its banners.
        val turning = timers() - before
        assertEquals(1, turning.size)
        closing.pause().stop().destroy()
        // Waits until that thread has ended after destroy.
        waitFor("the banner timer to end") { turning.none { it.isAlive } }
    }

    @Test
    fun everyMenuItemOpensItsScreen() {
        signIn()
        val dashboard = openDashboard()
        dashboard.findViewById<View>(R.id.userProfile).performClick()
        // Tapping the profile opens the sliding menu.
        assertTrue(dashboard.slidingRootNav.isMenuOpened)
        // The userEmail view shows the country code and phone number.
        assertEquals("+91 9876543210", dashboard.text(R.id.userEmail))
        assertEquals("Grade 8", dashboard.text(R.id.gradeButton))
        val menu = dashboard.findViewById<RecyclerView>(R.id.recyclerOptions)
        // Taps each menu row in turn and keeps the intent it started. The last row starts a share
        // chooser with no component.
        val opened = (0 until menu.adapter!!.itemCount).map {
            menu.scrollToPosition(it)
            Screens.idleUntil(200) { menu.findViewHolderForAdapterPosition(it) != null }
            menu.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            shadowOf(dashboard).nextStartedActivity
        }
        assertEquals(listOf(MySubscriptionListActivity::class.java.name, MyPerformanceActivity::class.java.name,
            MySubjectsActivity::class.java.name, NotificationActivity::class.java.name, MyDoubtTicketsActivity::class.java.name,
            AboutUsActivity::class.java.name, ContactUsActivity::class.java.name, null), opened.map { it.component?.className })
        val share = opened.last()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("Checkout Brightpath Academy, new way of learning, https://brightpath.example/appShare",
            share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        dashboard.findViewById<View>(R.id.conProfile).performClick()
        assertEquals(EditProfileActivity::class.java.name, nextStarted(dashboard))
        dashboard.findViewById<View>(R.id.gradeButton).performClick()
        assertEquals(CourseGradeActivity::class.java.name, nextStarted(dashboard))

        // opened[5] is the About Us intent.
        val about = launch(AboutUsActivity::class.java, opened[5])
        waitFor("the about text") { about.text(R.id.textDesc1).isNotBlank() }
        // The screen shows the settings' about text without its surrounding paragraph tags.
        assertEquals(server.catalogue.record("settings").get("about").asString.removeSurrounding("<p>", "</p>"),
            about.text(R.id.textDesc1).trim())
    }

    @Test
    fun contactUsSendsAnEnquiryOnlyWhenEveryFieldIsFilled() {
        val studentId = signIn()
        val contact = launch(ContactUsActivity::class.java)
        waitFor("the contact details") { contact.text(R.id.phoneNo).isNotEmpty() }
        assertEquals("+91 484 000 0000", contact.text(R.id.phoneNo))
        assertEquals("support@example.com", contact.text(R.id.emailTv))

        // The name field is left empty.
        contact.findViewById<EditText>(R.id.enquiryEmailTv).setText("asha@example.com")
        contact.findViewById<EditText>(R.id.messageTv).setText("When are the Grade 8 tests out?")
        contact.findViewById<View>(R.id.textView58).performClick()
        // Runs the looper 300 ms, so that if a request were going to be sent it would have been.
        // Then the name field shows its error and the screen stays open.
        Screens.idleUntil(300) { false }
        assertEquals("This field is mandatory", contact.findViewById<EditText>(R.id.nameTv).error)
        assertNull(server.last("send_enquey/{student_id}"))
        assertFalse(contact.isFinishing)

        contact.findViewById<EditText>(R.id.nameTv).setText("Asha")
        contact.findViewById<View>(R.id.textView58).performClick()
        waitFor("the screen to close") { contact.isFinishing }
        val sent = server.last("send_enquey/{student_id}")!!
        assertEquals("$studentId", sent.path("student_id"))
        // The enquiry is sent with status "0", and the server stores exactly one.
        assertEquals(mapOf("name" to "Asha", "email" to "asha@example.com", "query" to "When are the Grade 8 tests out?",
            "enquirystatus" to "0"), sent.fields)
        assertEquals(1, server.state.enquiries.size)
        assertEquals("Thank you for submitting your enquiry. Our executive will reach you out", latestToast())
    }

    @Test
    fun logoutAsksThenForgetsTheLoginAndOpensLogin() {
        signIn()
        // A device token is stored so that logout has one to send.
        prefs.putString("device_token", "token-1")
        val dashboard = openDashboard()
        dashboard.findViewById<View>(R.id.logoutTv).performClick()
        // Choosing the negative button sends no logout request and keeps the login flag.
        shownDialog("Log Out")!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        Screens.idleUntil(300) { false }
        assertNull(server.last("user/logout"))
        assertTrue(prefs.getBoolean("IS_LOGGEDIN", false))

        dashboard.findViewById<View>(R.id.logoutTv).performClick()
        shownDialog("Log Out")!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the dashboard to close") { dashboard.isFinishing }
        assertEquals(LoginActivity::class.java.name, nextStarted(dashboard))
        // The logout request sends the user id and the stored device token.
        assertEquals(mapOf("user_id" to "1", "device_token" to "token-1"), server.last("user/logout")!!.fields)
        assertFalse(prefs.getBoolean("IS_LOGGEDIN", false))
        // Logout clears the stored student id back to the default 0 as well as the login flag.
        assertEquals(0, prefs.getInt("STUDENT_ID", 0))

        // a restart stays on the login screen
        val splash = launch(SplashActivity::class.java)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LoginActivity::class.java.name, nextStarted(splash))
    }

    @Test
    fun updateDialogShowsOnlyWhenRemoteConfigNamesANewerVersion() {
        signIn()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // the splash fetches Remote Config's values from the server; the dashboard reads them
        launch(SplashActivity::class.java)
        // Waits until the values fetched by the splash are active. The dashboard opened next sees
        // no newer version.
        waitFor("Remote Config's values") { remoteConfig.getString("current_version") == "1.9.7" }
        openDashboard()
        assertNull(shownDialog("New version available"))

        // a newer release set on the server reaches the app with the next fetch, past the minimum interval
        // (compared as numbers: as text "1.10.0" sorts below "1.9.7")
        server.catalogue.record("remote_config").addProperty("current_version", "1.10.0")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // This dashboard starts the fetch. Its answer arrives after the dashboard has already
        // checked the version, so a third dashboard shows the prompt.
        openDashboard()
        waitFor("the newer release") { remoteConfig.getString("current_version") == "1.10.0" }
        val dashboard = openDashboard()
        val dialog = shownDialog("New version available")!!
        // The positive button opens the store URL from the server's Remote Config record.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(server.catalogue.record("remote_config").get("store_url").asString, store.dataString)
        // One fetch from the splash and one after the interval, exactly two in all.
        assertEquals(2, server.received("remote_config").size)
    }

    @Test
    fun referenceCodeScreenSkipsToTheDashboard() {
        signIn()
        val reference = launch(ReferanceCodeActivity::class.java)
        reference.findViewById<View>(R.id.textSkip).performClick()
        assertEquals(DashboardActivity::class.java.name, nextStarted(reference))
    }
}
