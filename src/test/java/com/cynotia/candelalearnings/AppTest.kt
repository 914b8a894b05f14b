package com.cynotia.candelalearnings

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import backend.BackendServer
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Base of the tests that drive real screens against the replacement back end: a fresh server for
 * each test, and a student signed in the way the app leaves one after login, registration and the
 * choice of a grade.
 */
abstract class AppTest {
    lateinit var server: BackendServer
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = PreferenceHelper.with(app)

    @Before
    fun startServer() {
        server = BackendServer.start()
        // a fresh default bus: screens that earlier tests in this JVM left started would take this test's events
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // no Remote Config values yet, as in a new process: a newer release one test announced would prompt later tests
        FirebaseRemoteConfig::class.java.getDeclaredField("shared").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopServer() {
        server.close()
    }

    /** Posts a form (or, with [json], a JSON body) to the server as the app would; the envelope. */
    fun post(path: String, fields: Map<String, Any?>, json: Boolean = false): JsonObject {
        val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        val body = if (json) {
            connection.setRequestProperty("Content-Type", "application/json")
            BackendServer.GSON.toJson(fields)
        } else {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            fields.entries.filter { it.value != null }
                .joinToString("&") { it.key + "=" + URLEncoder.encode(it.value.toString(), "UTF-8") }
        }
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { JsonParser.parseReader(it.reader()).asJsonObject }
    }

    /**
     * Logs [phone] in, registers [name] and chooses [syllabusId]/[gradeId] through the server, then
     * stores what the app stores after those screens; returns the student id.
     */
    fun signIn(phone: String = "9876543210", name: String = "Asha", syllabusId: Int = 1, gradeId: Int = 8): Int {
        val login = post("user/loginV2", mapOf("country_code" to "+91", "phone_no" to phone, "device_type" to 1), json = true)
            .getAsJsonObject("data")
        val userId = login.get("user_id").asInt
        val studentId = login.get("student_id").asInt
        post("user/otpVerifyV2", mapOf("country_code" to "+91", "phone_no" to phone, "user_id" to userId,
            "otp" to server.lastOtp(phone)), json = true)
        post("api/user/registrationV2", mapOf("user_id" to "$userId", "student_id" to "$studentId", "name" to name,
            "email" to "asha@example.com", "country" to "1", "state" to "1", "district" to "1", "dob" to "1-1-2012"), json = true)
        val profile = post("update/grade/user", mapOf("student_id" to studentId, "syllabus_id" to syllabusId, "grade_id" to gradeId))
            .getAsJsonObject("data")
        prefs.putInt("USER_ID_STRING", userId).putInt("STUDENT_ID", studentId)
            .putString("syllabusGradeId", profile.get("syllabus_grade_id").asString)
            .putString("gradename", profile.get("grade").asString)
            .putInt("gradeid", gradeId).putInt("syllabusId", syllabusId)
            .putString("FIRSTNAME", name).putString("email", "asha@example.com")
            .putString("countryCode", "+91").putString("phonenumber", phone)
            .putBoolean("IS_LOGGEDIN", true)
        return studentId
    }

    /**
     * Settles an order of [packageId] (the student's grade 8 board 1) as the checkout's answer would:
     * paid only here, in the tests, as the billing stand-in never pays.
     */
    fun subscribe(studentId: Int, packageId: Int = 2, paid: Boolean = true) {
        val fields = mapOf("student_id" to studentId, "syllabus_grade_id" to 1, "package_id" to packageId)
        post("user/processPayment", fields)
        post("user/addSubscription", fields + mapOf("amount" to server.catalogue.row("packages", packageId).get("price").asString,
            "paymentStatus" to if (paid) 1 else 0, "paymentMode" to 1, "transactionId" to if (paid) "pay_test" else null))
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Runs the main looper until [done] holds; fails after [timeoutMs]. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        Screens.idleUntil(timeoutMs, done)
        if (!done()) throw AssertionError("timed out waiting for $what")
    }

    /** The class name of the activity [from] started last, or null. */
    fun nextStarted(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun Activity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()
}
