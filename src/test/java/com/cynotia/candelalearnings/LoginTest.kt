/*
 * Covers phone login with OTP and the shared network-error handling. submitPhone and follow drive
 * the login screen and each screen it starts, and typeOtp fills the four digit boxes. The tests
 * check backend requests, values kept in prefs, toasts and dialogs. They also check how
 * ApiHelper.safeApiCall turns error codes, HTTP failures, cancellation and thrown exceptions into
 * NetworkCall results. A force logout is confirmed by its dialog, the cleared login prefs, and the
 * login screen opening over a cleared task.
 */
package com.cynotia.candelalearnings

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.ApiError
import backend.Reply
import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.login.LoginActivity
import com.cynotia.candelalearnings.ui.otp.VerifyOtpActivity
import com.cynotia.candelalearnings.ui.registration.RegistrationActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.IOException
import java.util.concurrent.CountDownLatch

/** Issue 4: J2 log in with phone and OTP, and J29 (errorcodes, force logout, no network). */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    /** Types [phone] on the login screen and submits; the screen. */
    private fun submitPhone(phone: String): LoginActivity {
        // Each call launches a fresh login screen, so a rejected number and a real submission in
        // one test use separate screens.
        val login = launch(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.editTextNo).setText(phone)
        login.findViewById<View>(R.id.submit).performClick()
        return login
    }

    /** The screen [from] started, started for real. */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        // Peeks without consuming until something has started. It then takes the intent, checks
        // its target, and builds and sets up that screen.
        waitFor("${cls.simpleName} to open") { shadowOf(from).peekNextStartedActivity() != null }
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    private fun VerifyOtpActivity.typeOtp(otp: String) {
        // Each character goes into its own box in order; otp must have at least four characters or
        // the indexing throws.
        listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4).forEachIndexed { i, id ->
            findViewById<EditText>(id).setText(otp[i].toString())
        }
    }

    @Test
    fun newNumberLogsInAndOpensRegistration() {
        val short = submitPhone("987654321")
        // A nine-digit number is rejected on the screen with a field error.
        assertEquals("Enter a valid phone number", short.findViewById<EditText>(R.id.editTextNo).error)
        // Gives any stray request time to arrive before checking that the login route received
        // none.
        Screens.idleUntil(300) { false }
        assertTrue(server.received("user/loginV2").isEmpty())

        val otpScreen = follow(submitPhone("9123456789"), VerifyOtpActivity::class.java)
        val sent = server.last("user/loginV2")!!
        assertEquals("+91", sent.param("country_code"))
        assertEquals("9123456789", sent.param("phone_no"))
        // The login request carries the +91 code, the number as typed, and the same device token
        // the app keeps in prefs.
        assertEquals(sent.param("device_token"), prefs.getString("device_token"))
        val otp = server.lastOtp("9123456789")
        // The wrong code is picked so that it always differs from the one the backend issued.
        val wrong = if (otp == "1111") "2222" else "1111"
        // Filling the boxes submits by itself; no button is clicked.
        otpScreen.typeOtp(wrong)
        waitFor("the wrong OTP's message") { latestToast() == "Invalid OTP" }
        assertEquals(wrong, server.last("user/otpVerifyV2")!!.param("otp"))

        otpScreen.typeOtp(otp)
        follow(otpScreen, RegistrationActivity::class.java)
        val verify = server.last("user/otpVerifyV2")!!
        // The verify request sends the user id saved at login. A new number is not marked logged
        // in yet, because registration comes next.
        assertEquals("${prefs.getInt("USER_ID_STRING", 0)}", verify.param("user_id"))
        assertEquals("9123456789", prefs.getString("phonenumber"))
        assertEquals(false, prefs.getBoolean("IS_LOGGEDIN", false))
    }

    @Test
    fun registeredNumberWithGradeOpensDashboard() {
        val studentId = signIn(phone = "9000000001", name = "Ravi")
        // Clearing prefs keeps the student on the backend but drops the app's saved session, so
        // the login starts from nothing.
        prefs.clearPreferences()

        val otpScreen = follow(submitPhone("9000000001"), VerifyOtpActivity::class.java)
        // For a known number, the student id is already saved when the OTP screen opens.
        assertEquals(studentId, prefs.getInt("STUDENT_ID", 0))
        otpScreen.typeOtp(server.lastOtp("9000000001"))
        follow(otpScreen, DashboardActivity::class.java)
        // A registered student with a grade ends up logged in, with name, grade id and syllabus id
        // saved.
        assertEquals(true, prefs.getBoolean("IS_LOGGEDIN", false))
        assertEquals("Ravi", prefs.getString("FIRSTNAME"))
        assertEquals(8, prefs.getInt("gradeid", 0))
        assertEquals(1, prefs.getInt("syllabusId", 0))
    }

    @Test
    fun smsWithTheOtpFillsTheBoxes() {
        val otpScreen = follow(submitPhone("9123456789"), VerifyOtpActivity::class.java)
        val otp = server.lastOtp("9123456789")
        // Broadcasts a successful SMS Retriever result whose message contains the OTP. The screen
        // then fills the boxes and verifies without any typing.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your OTP is $otp. Do not share it."))
        follow(otpScreen, RegistrationActivity::class.java)
        // The boxes, joined in order, must spell the OTP that was verified.
        assertEquals(otp, listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4).joinToString("") { otpScreen.text(it) })
        assertEquals(otp, server.last("user/otpVerifyV2")!!.param("otp"))
    }

    /** The force-logout dialog, once shown. */
    private fun forceLogout(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.requestTv) != null }

    /** After a force logout: the stored login is gone and Close opens the login screen over a cleared task. */
    private fun assertLoggedOut(screen: Activity, message: String) {
        waitFor("the force-logout dialog") { forceLogout() != null }
        assertEquals(message, forceLogout()!!.findViewById<TextView>(R.id.requestTv).text.toString())
        assertFalse(prefs.getBoolean("IS_LOGGEDIN", false))
        assertEquals(0, prefs.getInt("STUDENT_ID", 0))
        // The dialog's submit view closes it and must start the login screen.
        forceLogout()!!.findViewById<View>(R.id.submit).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The flag is tested with a bitwise and, so other flags may be set as well.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun unknownStudentIsLoggedOut() {
        // Removing the signed-in student from backend state makes the dashboard's calls fail as an
        // ended session.
        server.state.students.remove(signIn())
        assertLoggedOut(launch(DashboardActivity::class.java), ApiError.SESSION_ENDED)
    }

    /** Answers get/syllabus with [reply] and calls it through safeApiCall from [screen]. */
    private fun answer(screen: Activity, reply: Reply): NetworkCall<BaseResponse<*>> {
        // Later get/syllabus requests get this fixed reply until the route is replaced.
        // runBlocking holds the test thread until safeApiCall returns.
        server.route("GET", "get/syllabus", false) { reply }
        return runBlocking { ApiHelper.safeApiCall(context = screen) { ApiHelper.apiService.getSyllabus() } }
    }

    @Test
    fun safeApiCallRules() {
        val screen = launch(LoginActivity::class.java)
        // Codes 0 and 5 both count as success, and the body's errorcode is kept.
        for (code in listOf("0", "5")) {
            val ok = answer(screen, Reply(code, "Syllabus list", listOf<Any>())) as NetworkCall.Success
            assertEquals(code, ok.response.errorcode)
        }
        // Code 3 gives an error with status 200 and the backend message; code 7 gives code 1000
        // with the message.
        val refused = answer(screen, Reply("3", "No boards yet", null)) as NetworkCall.Error
        assertEquals(200 to "No boards yet", refused.code to refused.exception)
        val seven = answer(screen, Reply("7", "Try again later", null)) as NetworkCall.Error
        assertEquals(1000 to "Try again later", seven.code to seven.exception)
        // An HTTP 400 gives code 400 and the text "400 : " plus the message, while the toast shows
        // only the message.
        val bad = answer(screen, Reply(400, "3", "Bad request: board", null)) as NetworkCall.Error
        assertEquals(400 to "400 : Bad request: board", bad.code to bad.exception)
        waitFor("the 400's message") { latestToast() == "Bad request: board" }

        // a call whose caller is cancelled meanwhile ends cancelled, with no error result or toast
        val arrived = CountDownLatch(1)
        val held = CountDownLatch(1)
        server.route("GET", "get/syllabus", false) { arrived.countDown(); held.await(); Reply("0", "Syllabus list", listOf<Any>()) }
        var outcome: NetworkCall<*>? = null
        runBlocking {
            // Running the call on the IO dispatcher frees runBlocking's thread to wait for arrival
            // and then cancel and join the call.
            val call = launch(Dispatchers.IO) { outcome = ApiHelper.safeApiCall(context = screen) { ApiHelper.apiService.getSyllabus() } }
            arrived.await()
            call.cancelAndJoin()
        }
        // The server is released only after the join. Idling the main looper then lets any late
        // result or toast surface before the checks.
        held.countDown()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(outcome)
        // The latest toast is still the 400's message.
        assertEquals("Bad request: board", latestToast())
        // a failure that carries no message is an error result
        val bare = runBlocking { ApiHelper.safeApiCall<Any>(context = screen) { throw IOException() } } as NetworkCall.Error
        // An IOException without a message yields code 0.
        assertEquals(0, bare.code)

        // A stored login is set up first so code 4 has a session to end. The result carries status
        // 200 and an empty message, while the dialog shows the backend text.
        prefs.putBoolean("IS_LOGGEDIN", true).putInt("STUDENT_ID", 1001)
        val four = answer(screen, Reply("4", "Logged in on another device", null)) as NetworkCall.Error
        assertEquals(200 to "", four.code to four.exception)
        assertLoggedOut(screen, "Logged in on another device")
    }

    @Test
    fun retryAfterNoNetworkHandsTheLoginOn() {
        // With the server closed and no active network reported, submitting takes the
        // no-connection path.
        server.close()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val login = submitPhone("9123456789")
        waitFor("the retry alert") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Oops! No internet connection", shadowOf(alert).title)
        // A new server is started before the retry so the retried login can reach it.
        server = backend.BackendServer.start()
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        follow(login, VerifyOtpActivity::class.java)
        // Exactly one login request arrived, which is the retried one.
        assertEquals(1, server.received("user/loginV2").size)
    }
}
