/*
 * Checks the profile screen against the test backend. Helpers open it either directly or through
 * the dashboard's side menu, and wait until the name field has been filled from the loaded
 * profile. The tests edit fields and submit, answer the photo picker with a file of their own, or
 * enter a bad email. They then compare the UI, the saved preferences, the requests the server
 * recorded, and the profile fetched back over HTTP.
 */
package com.cynotia.candelalearnings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.editprofile.EditProfileActivity
import com.cynotia.candelalearnings.ui.select_grade.SelectGradeActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** J19: the profile screen opened from the side menu, its form and its photo. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest : AppTest() {

    /**
     * The default is a plain intent for the screen, while profileFromMenu passes the one the
     * dashboard started. The wait ensures the profile has loaded before any field is read or
     * edited.
     */
    private fun openedProfile(intent: Intent = Intent(app, EditProfileActivity::class.java)): EditProfileActivity {
        val profile = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        waitFor("the profile") { profile.findViewById<EditText>(R.id.nameTv).text.isNotEmpty() }
        return profile
    }

    /** Taps the dashboard's menu button and the menu's profile header; the profile screen it starts. */
    private fun profileFromMenu(dashboard: DashboardActivity): EditProfileActivity {
        // The first click opens the side menu and the second taps its profile header. The
        // resulting start is only recorded, so openedProfile builds the screen from it.
        dashboard.findViewById<View>(R.id.userProfile).performClick()
        dashboard.findViewById<View>(R.id.conProfile).performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, intent.component!!.className)
        return openedProfile(intent)
    }

    /**
     * Fetches the profile from the backend's user/profile route and returns its data object. Saved
     * values are thus checked apart from the app's own views.
     */
    private fun storedProfile(studentId: Int): JsonObject =
        URL(server.baseUrl + "user/profile/$studentId").openStream().use { JsonParser.parseReader(it.reader()).asJsonObject }
            .getAsJsonObject("data")

    @Test
    fun editedNameAndEmailAreSavedAndShownInTheMenuAndTheReopenedProfile() {
        val studentId = signIn()
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val profile = profileFromMenu(home.get())
        // The dashboard is paused and stopped as if the profile screen covered it, so restart and
        // resume later run its return path.
        home.pause().stop()
        assertEquals("asha@example.com", profile.text(R.id.emailTv))
        assertEquals("1-1-2012", profile.text(R.id.dobTv))

        // The change control starts grade selection marked as coming from edit. The test only
        // checks that intent and does not follow it.
        profile.findViewById<View>(R.id.textChange).performClick()
        val change = shadowOf(profile).nextStartedActivity
        assertEquals(SelectGradeActivity::class.java.name, change.component!!.className)
        assertEquals("edit", change.getStringExtra("from"))

        profile.findViewById<EditText>(R.id.nameTv).setText("Asha Rao")
        profile.findViewById<EditText>(R.id.emailTv).setText("asha.rao@example.com")
        profile.findViewById<View>(R.id.submit).performClick()
        // Saving is asynchronous; the success toast marks when the stored profile can be read.
        waitFor("the saved toast") { latestToast() == "Profile updated successfully" }
        val stored = storedProfile(studentId)
        assertEquals("Asha Rao", stored.get("username").asString)
        assertEquals("asha.rao@example.com", stored.get("email").asString)
        assertEquals("1-1-2012", stored.get("dob").asString)
        // Fields left unedited are still sent: the date of birth goes in the update request
        // unchanged, and the state id stays as stored.
        assertEquals("1-1-2012", server.last("user/updateProfile")!!.param("dob"))
        assertEquals(1, stored.get("state_id").asInt)

        profile.finish()
        // Restarting and resuming the dashboard must refresh its menu header with the saved name
        // and email.
        home.restart().resume()
        val menu = home.get().findViewById<View>(R.id.conProfile)
        assertEquals("Asha Rao", menu.findViewById<TextView>(R.id.userName).text.toString())
        assertEquals("asha.rao@example.com", menu.findViewById<TextView>(R.id.userEmail).text.toString())
        // Reopening the profile loads it afresh and shows the edited values.
        val reopened = profileFromMenu(home.get())
        assertEquals("Asha Rao", reopened.text(R.id.nameTv))
        assertEquals("asha.rao@example.com", reopened.text(R.id.emailTv))
    }

    @Test
    fun pickedPhotoIsUploadedKeptAndBecomesTheProfilePicture() {
        val studentId = signIn()
        val profile = openedProfile()
        profile.findViewById<View>(R.id.userImage).performClick()
        // Tapping the picture starts a get-content picker for a result, which the test answers
        // itself.
        val picker = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = File(app.cacheDir, "photo.png")
        // Writes a real 8 by 8 PNG to the cache, so the URI returned to the screen points at a
        // readable image.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers the picker result to the screen as if a user had chosen the file.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The upload counts as done once the image URL saved under userIMG points into the uploads
        // path the backend serves.
        waitFor("the uploaded photo's URL") { prefs.getString("userIMG").contains("/files/uploads/profile/") }
        val url = prefs.getString("userIMG")
        val sent = server.last("user/update/image/{student_id}")!!
        assertEquals("$studentId", sent.path("student_id"))
        // The bytes served at the saved URL must equal the uploaded file part, and the stored
        // profile's pic must be that same URL.
        assertArrayEquals(sent.files["file"]!!.bytes, URL(url).openStream().use { it.readBytes() })
        assertEquals(url, storedProfile(studentId).get("pic").asString)
    }

    @Test
    fun invalidEmailShowsItsErrorAndSendsNothing() {
        signIn()
        val profile = openedProfile()
        val email = profile.findViewById<EditText>(R.id.emailTv)
        // The address has no @ sign, so validation rejects it.
        email.setText("asha.example.com")
        profile.findViewById<View>(R.id.submit).performClick()
        // Gives any send that might have started time to arrive before checking that none was
        // recorded.
        Screens.idleUntil(500) { false }
        assertEquals("Enter a valid email", email.error?.toString())
        assertNull(server.last("user/updateProfile"))
    }
}
