/*
 * Tests the registration form, the board and grade choice, and changing the grade from the
 * dashboard by driving the screens under Robolectric. Afterwards they check the parameters the
 * back end received and the values stored in prefs. firstLogin must run before
 * RegistrationActivity is launched, because it stores the user and student ids the form relies on.
 * follow moves from one screen to the activity it started, failing if the class differs. tapRow,
 * picker and rows find list rows by their text inside the open window or picker dialog.
 */
package com.cynotia.candelalearnings

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.data.model.GetSyllabusBean
import com.cynotia.candelalearnings.data.model.GradesItem
import com.cynotia.candelalearnings.ui.course_grade.CourseGradeActivity
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.registration.RegistrationActivity
import com.cynotia.candelalearnings.ui.select_grade.SelectGradeActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 5: J3 register a profile, J4 choose board and grade, J5 change grade from the side menu. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest : AppTest() {

    /** A first login of a new number through the server; stores the ids the login screen stores. */
    private fun firstLogin(phone: String = "9123456789") {
        // The login request is sent with json = true, and only the reply's data object is kept.
        val login = post("user/loginV2", mapOf("country_code" to "+91", "phone_no" to phone, "device_type" to 1), json = true)
            .getAsJsonObject("data")
        // Both ids are written to prefs under the same keys the login screen uses.
        prefs.putInt("USER_ID_STRING", login.get("user_id").asInt).putInt("STUDENT_ID", login.get("student_id").asInt)
    }

    /**
     * Waits with peekNextStartedActivity, which leaves the intent queued. The start often follows
     * an asynchronous server reply, so the intent is only taken once it exists.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        waitFor("${cls.simpleName} to open") { shadowOf(from).peekNextStartedActivity() != null }
        val next = shadowOf(from).nextStartedActivity
        // Checks the started class so that a wrong screen fails here with a clear comparison
        // instead of later.
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /**
     * Depth-first search that returns the first TextView whose text equals [text] exactly; a null
     * root matches neither branch and yields null.
     */
    private fun find(root: View?, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the list row (a RecyclerView item) showing [text] under [root], once it is shown. */
    private fun tapRow(root: () -> View?, text: String) {
        // Rows appear after asynchronous loads, so this polls until the text is found anywhere
        // under root().
        waitFor("a row \"$text\"") { find(root(), text) != null }
        // root() is called again because the window, for example a picker dialog, may only exist
        // after the wait.
        var row = find(root(), text)!!
        // Climbs to the RecyclerView's direct child, the row view that carries the click listener;
        // [text] must therefore sit inside a RecyclerView row.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // Runs the main looper for about 100 ms so work posted by the click is handled before the
        // caller goes on.
        Screens.idleUntil(100) { false }
    }

    /** The open country, state or district picker. */
    private fun picker(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.recList) != null }

    /** The rows the open picker lists. */
    private fun rows(): List<String> {
        // Returns an empty list when no picker is open, so waitFor comparisons keep polling
        // instead of failing.
        val list = picker()?.findViewById<RecyclerView>(R.id.recList) ?: return emptyList()
        // Reads laid-out children only, which is every row in these short lists.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textView).text.toString() }
    }

    /** Opens the picker of [field] and picks [name] from it. */
    private fun RegistrationActivity.pick(field: Int, name: String) {
        // The field's click opens the picker, and tapRow then waits for the picker's row.
        findViewById<View>(field).performClick()
        // The root is a lambda so the newest picker dialog is looked up on each poll.
        tapRow({ picker()?.window?.decorView }, name)
    }

    private fun RegistrationActivity.fill(name: String, email: String, pin: String) {
        findViewById<EditText>(R.id.name).setText(name)
        findViewById<EditText>(R.id.email).setText(email)
        // The address field holds the pincode, which registration sends as pin.
        findViewById<EditText>(R.id.address).setText(pin)
    }

    /**
     * Returns null when the layout shows no error.
     */
    private fun Activity.error(layout: Int): String? = findViewById<TextInputLayout>(layout).error?.toString()

    @Test
    fun registerThenChooseBoardAndGrade() {
        // The ids stored by firstLogin must exist before the registration screen is launched.
        firstLogin()
        val reg = launch(RegistrationActivity::class.java)
        reg.fill("Meera", "meera@example.com", "682001")
        reg.findViewById<View>(R.id.dobText).performClick()
        val dob = ShadowDialog.getLatestDialog()
        // DatePicker months are zero-based, so month 4 is May and the field shows day-month-year
        // without leading zeros: "5-5-2012".
        dob.findViewById<DatePicker>(R.id.datePicker).updateDate(2012, 4, 5)
        dob.findViewById<View>(R.id.btnYes).performClick()
        assertEquals("5-5-2012", reg.text(R.id.dobText))

        // refferalcode is the country field here; its click opens the country picker.
        reg.findViewById<View>(R.id.refferalcode).performClick()
        waitFor("the countries") { rows() == listOf("India", "United Arab Emirates") }
        // Closing with an empty search leaves the picker open with the same rows.
        picker()!!.findViewById<View>(R.id.imageClose).performClick()
        waitFor("the countries kept") { rows() == listOf("India", "United Arab Emirates") }
        // Lowercase "emir" matches "United Arab Emirates", so the filter ignores case.
        picker()!!.findViewById<EditText>(R.id.searchView).setText("emir")
        waitFor("the filtered countries") { rows() == listOf("United Arab Emirates") }
        // The close button here clears the filter and brings back every country.
        picker()!!.findViewById<View>(R.id.imageClose).performClick()
        waitFor("all countries again") { rows() == listOf("India", "United Arab Emirates") }
        tapRow({ picker()?.window?.decorView }, "India")
        assertEquals("India", reg.text(R.id.refferalcode))
        // boardList picks the state; gradeList then opens that state's districts.
        reg.pick(R.id.boardList, "Kerala")
        reg.findViewById<View>(R.id.gradeList).performClick()
        waitFor("Kerala's districts") { rows() == listOf("Ernakulam", "Thiruvananthapuram", "Kozhikode") }
        tapRow({ picker()?.window?.decorView }, "Kozhikode")
        reg.findViewById<View>(R.id.submit).performClick()

        // A successful submit opens SelectGradeActivity.
        val select = follow(reg, SelectGradeActivity::class.java)
        val sent = server.last("api/user/registrationV2")!!
        // India, Kerala and Kozhikode are sent as ids 1, 1 and 3, Kozhikode being the third
        // district listed, and the pincode goes as pin.
        assertEquals(listOf("Meera", "meera@example.com", "1", "1", "3", "682001", "5-5-2012"),
            listOf("name", "email", "country", "state", "district", "pin", "dob").map { sent.param(it) })
        // Asking for a grade before choosing a board only shows a toast.
        select.findViewById<View>(R.id.refferalcode).performClick()
        assertEquals("Please select board..", latestToast())
        select.findViewById<View>(R.id.submit).performClick()
        assertEquals("Pick your grade", latestToast())
        // Tapping the ICSE row chooses the board.
        tapRow({ select.window.decorView }, "ICSE")
        select.findViewById<View>(R.id.refferalcode).performClick()
        // The grade screen is started for a result; this takes it from Robolectric's for-result
        // queue.
        val forResult = shadowOf(select).nextStartedActivityForResult
        // Takes the same intent off the plain queue too, so that follow later finds the dashboard
        // start rather than this one.
        shadowOf(select).nextStartedActivity // the same start, also kept among the plain ones
        val grades = Robolectric.buildActivity(CourseGradeActivity::class.java, forResult.intent).setup().get()
        tapRow({ grades.window.decorView }, "Grade 10")
        // textView58 confirms the choice, which sets a result and finishes the grade screen.
        grades.findViewById<View>(R.id.textView58).performClick()
        assertTrue(grades.isFinishing)
        // The activities are built separately, so the result is handed back to the board screen by
        // hand.
        shadowOf(select).receiveResult(forResult.intent, shadowOf(grades).resultCode, shadowOf(grades).resultIntent)
        assertEquals("Grade 10", select.text(R.id.refferalcode))
        select.findViewById<View>(R.id.submit).performClick()

        follow(select, DashboardActivity::class.java)
        val student = server.state.students.values.single()
        // ICSE is board id 2, and Grade 10 is grade id 10.
        assertEquals(listOf(true, 2, 10), listOf(student.registered, student.syllabusId, student.gradeId))
        assertEquals(true, prefs.getBoolean("IS_LOGGEDIN", false))
        assertEquals(listOf("Grade 10", "5", "Meera"),
            listOf(prefs.getString("gradename"), prefs.getString("syllabusGradeId"), prefs.getString("FIRSTNAME")))
        // syllabusId is stored as an int, while syllabusGradeId above is a string.
        assertEquals(2, prefs.getInt("syllabusId", 0))
    }

    @Test
    fun changeGradeFromTheSideMenu() {
        // Starts from board 1, grade 8.
        val studentId = signIn(syllabusId = 1, gradeId = 8)
        val dashboard = launch(DashboardActivity::class.java)
        dashboard.findViewById<View>(R.id.gradeButton).performClick()
        val grades = follow(dashboard, CourseGradeActivity::class.java)
        tapRow({ grades.window.decorView }, "Grade 9")
        grades.findViewById<View>(R.id.textView58).performClick()

        // Confirming a grade from the side menu opens a new dashboard.
        val again = follow(grades, DashboardActivity::class.java)
        assertEquals(listOf(1, 9), server.state.students[studentId]!!.let { listOf(it.syllabusId, it.gradeId) })
        assertEquals("Grade 9", again.text(R.id.gradeButton))
        // Both the grade name and syllabusGradeId are rewritten after the change.
        assertEquals(listOf("Grade 9", "2"), listOf(prefs.getString("gradename"), prefs.getString("syllabusGradeId")))

        // Opened for a result with no board handed in, the pick goes back, not the stored grade
        val forResult = launch(CourseGradeActivity::class.java, Intent(app, CourseGradeActivity::class.java).putExtra("from", "edit"))
        tapRow({ forResult.window.decorView }, "Grade 10")
        forResult.findViewById<View>(R.id.textView58).performClick()
        // The pick comes back as a serialized GradesItem under "result".
        assertEquals("Grade 10", (shadowOf(forResult).resultIntent.getSerializableExtra("result") as GradesItem).name)
        // Handed a board and not opened for a result, the pick is saved under that board
        val board = GetSyllabusBean(2, "ICSE", listOf(GradesItem(9, "Grade 9", 2), GradesItem(10, "Grade 10", 2)))
        // Given a board through dataItem, the grade list shows that board's grades.
        val icse = launch(CourseGradeActivity::class.java, Intent(app, CourseGradeActivity::class.java).putExtra("dataItem", board))
        tapRow({ icse.window.decorView }, "Grade 10")
        icse.findViewById<View>(R.id.textView58).performClick()
        follow(icse, DashboardActivity::class.java)
        // The student now has board 2 and grade 10, replacing board 1 and grade 9.
        assertEquals(listOf(2, 10), server.state.students[studentId]!!.let { listOf(it.syllabusId, it.gradeId) })
    }

    @Test
    fun registrationChecksWhatTheUserTyped() {
        firstLogin()
        val reg = launch(RegistrationActivity::class.java)
        // The state field refuses to open before a country is chosen.
        reg.findViewById<View>(R.id.boardList).performClick()
        assertEquals("Please choose your country", latestToast())
        reg.findViewById<View>(R.id.gradeList).performClick()
        assertEquals("Please choose your state", latestToast())

        // Empty name, an email with no part after the domain and a four-digit pin each trip their
        // own check.
        reg.fill("", "meera@example", "6820")
        reg.findViewById<View>(R.id.submit).performClick()
        assertEquals("This field is mandatory", reg.error(R.id.nameTv))
        assertEquals("Invalid Email id", reg.error(R.id.emailTv))
        assertEquals("This field is mandatory", reg.error(R.id.dobTablayout))
        assertEquals("This field is mandatory", reg.error(R.id.referallTv))
        assertEquals("Invalid Pincode", reg.error(R.id.addressTv))

        // A country with no states: neither state nor district is asked for
        reg.pick(R.id.refferalcode, "United Arab Emirates")
        // For a country with no states, opening the state field still asks the server, which
        // answers with an empty list.
        reg.findViewById<View>(R.id.boardList).performClick()
        // Waits for exactly one getState request.
        waitFor("the empty state list") { server.received("user/getState").size == 1 }
        // Runs the looper for about 300 ms so the empty reply is handled before the form is
        // filled.
        Screens.idleUntil(300) { false }
        reg.fill("Meera", "meera@example.com", "682001")
        reg.findViewById<View>(R.id.dobText).performClick()
        // Accepting without changing the picker keeps its default date, which is enough to fill
        // the field.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        // Nothing is sent until submit is tapped.
        assertTrue(server.received("api/user/registrationV2").isEmpty())
        reg.findViewById<View>(R.id.submit).performClick()
        follow(reg, SelectGradeActivity::class.java)
        val sent = server.last("api/user/registrationV2")!!
        // United Arab Emirates is country id 2; state and district go out as the string "null".
        assertEquals(listOf("2", "null", "null"), listOf("country", "state", "district").map { sent.param(it) })
        // No state error is shown even though no state was chosen.
        assertNull(reg.error(R.id.boardTv))
    }
}
