/*
 * Tests the subscription list, buying a package and the chapter access that follows, plus two plan
 * screens. PaidCheckout is a Robolectric shadow of Checkout that answers every open with a
 * successful payment, but only in tests that name it in @Config; others get an unpaid outcome. buy
 * launches the list, taps Purchase Now and Yes, then waits for the outcome dialog.
 * PaidCheckout.opened is a static field and so keeps the last options across tests. The paid test
 * reads it right after buying.
 */
package com.cynotia.candelalearnings

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynotia.candelalearnings.ui.chapeter_detail.ChapterDetailActivity
import com.cynotia.candelalearnings.ui.course_detail.CourseDetailActivity
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.my_subscription.MySubscriptionActivity
import com.cynotia.candelalearnings.ui.my_subscription.MySubscriptionListActivity
import com.cynotia.candelalearnings.ui.update_plan.UpdatePlanActivity
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Test-only checkout that takes the money: like Razorpay's checkout it answers the activity with
 * onPaymentSuccess (a payment id for the order). The app's own stand-in always answers unpaid;
 * only tests that name this shadow in @Config get a paid purchase.
 */
@Implements(Checkout::class)
class PaidCheckout {
    /**
     * While the shadow is active, this replaces Checkout.open.
     */
    @Implementation
    fun open(activity: Activity, options: JSONObject) {
        // Kept so the test can check the amount, order id and prefill the app sent.
        opened = options
        val orderId = options.getString("order_id")
        // The payment id reuses the order id's suffix, for example "order_7" gives "pay_7"; an id
        // without the prefix is kept whole after "pay_".
        val paymentId = "pay_" + orderId.removePrefix("order_")
        // Posted, not called directly, so success arrives after open returns and only when the
        // test next idles the main looper. The activity must implement
        // PaymentResultWithDataListener.
        Handler(Looper.getMainLooper()).post {
            (activity as PaymentResultWithDataListener).onPaymentSuccess(paymentId, PaymentData(orderId, paymentId))
        }
    }

    /**
     * A companion field is static, so one value is shared by every test in the run.
     */
    companion object {
        /** The options of the last checkout opened. */
        var opened: JSONObject? = null
    }
}

/**
 * Opens My Subscriptions and buys the package of [row] with Purchase Now and Yes; returns the
 * screen once it shows the payment's outcome dialog.
 */
fun AppTest.buy(row: Int): MySubscriptionListActivity {
    // Each call launches a fresh list screen.
    val screen = launch(MySubscriptionListActivity::class.java)
    val list = screen.findViewById<RecyclerView>(R.id.recyclerSub)
    // [row] must be a valid index; the wait needs more children than it.
    waitFor("the packages") { list.childCount > row }
    list.getChildAt(row).findViewById<TextView>(R.id.submit).performClick()
    // Purchase Now opens a confirmation dialog, and btnYes starts the payment.
    ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.btnYes).performClick()
    // The confirmation dialog has no tv1, so this waits until the latest dialog is the outcome
    // dialog.
    waitFor("the payment's outcome") { ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.tv1) != null }
    return screen
}

/** J16 (View and buy a subscription package) and the plan screens of J30. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest : AppTest() {

    /**
     * A getter, so each use returns the newest alert dialog rather than the one shown when it was
     * first read.
     */
    private val lastDialog get() = ShadowAlertDialog.getLatestAlertDialog()

    /** The rows of My Subscriptions as "name | price | button". */
    private fun rows(screen: Activity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerSub)
        // Waits until every adapter item is laid out, so a partly bound list is never read.
        waitFor("the list") { list.childCount > 0 && list.childCount == list.adapter?.itemCount }
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            // Package name, price and button text of one row, joined with " | ".
            listOf(R.id.textView26, R.id.textView27, R.id.submit).joinToString(" | ") { row.findViewById<TextView>(it).text }
        }
    }

    /** Opens the subject's chapters and taps the first topic of its second chapter: what opened, else the toast. */
    private fun tapSecondChapter(subjectId: Int): String? {
        // The subject is chosen through the subjectId extra.
        val course = launch(CourseDetailActivity::class.java, Intent(app, CourseDetailActivity::class.java).putExtra("subjectId", subjectId))
        val chapters = course.findViewById<RecyclerView>(R.id.recycler)
        waitFor("the chapters") { chapters.childCount > 1 }
        // Each chapter row holds its own RecyclerView of topics; row 1 is the second chapter.
        val topics = chapters.getChildAt(1).findViewById<RecyclerView>(R.id.recycler)
        waitFor("the topics") { topics.childCount > 0 }
        // Clears earlier toasts so the result cannot be one left over from a previous tap.
        ShadowToast.reset()
        topics.getChildAt(0).performClick()
        // Returns the started activity's class name when a screen opened, otherwise the latest
        // toast's text.
        return nextStarted(course) ?: latestToast()
    }

    /**
     * Builds the expected expiry date as today in Asia/Kolkata plus the given days, formatted
     * dd-MM-yyyy, so it does not depend on the JVM's default zone.
     */
    private fun date(daysFromNow: Long): String =
        LocalDate.now(ZoneId.of("Asia/Kolkata")).plusDays(daysFromNow).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))

    @Test
    fun unpaidPurchaseIsRecordedAsFailedAndUnlocksNothing() {
        val studentId = signIn()
        val screen = launch(MySubscriptionListActivity::class.java)
        assertEquals(listOf("Grade 8 CBSE - Full Year | 2499/ | Purchase Now",
            "Grade 8 CBSE - Mathematics, 3 Months | 799/ | Purchase Now"), rows(screen))
        // binding.submit is the "View all plans" button.
        assertEquals(View.GONE, screen.binding.submit.visibility) // no "View all plans" without a purchase

        // Without PaidCheckout the checkout reports no payment, and the outcome dialog says so.
        buy(0)
        assertEquals("Payment Failed", lastDialog.findViewById<TextView>(R.id.tv1).text)
        // Row 0, the full-year package, has package id 1.
        assertEquals("1", server.last("user/processPayment")!!.param("package_id"))
        val report = server.last("user/addSubscription")!!
        // A failed payment is still reported, with status 0 and the price in rupees.
        assertEquals("0", report.param("paymentStatus"))
        assertEquals("2499", report.param("amount"))
        assertEquals("failed", server.state.orders.single { it.studentId == studentId }.status)
        assertTrue(server.state.subscriptions.isEmpty())
        // No package id is stored after a failed payment.
        assertEquals(0, prefs.getInt("package_id", 0))

        // Without a subscription, only the first chapter is open, so the second chapter's topic
        // shows the toast.
        assertEquals("Subscribe to unlock the feature", tapSecondChapter(1))
    }

    @Test
    @Config(shadows = [PaidCheckout::class])
    fun paidPurchaseUnlocksTheSubjectsChaptersAndListsThePackageWithItsExpiry() {
        signIn()
        // Row 1 is the Mathematics package at 799.
        val screen = buy(1)
        val order = server.state.orders.single()
        val options = PaidCheckout.opened!!
        assertEquals(order.razOrderId, options.getString("order_id"))
        // The checkout amount is in paise: 799 × 100 = 79900.
        assertEquals("79900", options.getString("amount"))
        // Prefilled with the signed-in student's name, email and phone.
        assertEquals(listOf("Asha", "asha@example.com", "9876543210"),
            listOf("prefill.name", "prefill.email", "prefill.contact").map { options.getString(it) })
        assertEquals("You have subscribed Grade 8 CBSE - Mathematics, 3 Months successfully!",
            lastDialog.findViewById<TextView>(R.id.requestTv).text)
        val report = server.last("user/addSubscription")!!
        assertEquals("1", report.param("paymentStatus"))
        // The transaction id is the payment id PaidCheckout derived from the order id.
        assertEquals("pay_" + order.razOrderId.removePrefix("order_"), report.param("transactionId"))
        // The outcome dialog's button goes to the dashboard and finishes the list screen.
        lastDialog.findViewById<TextView>(R.id.submit).performClick()
        assertEquals(DashboardActivity::class.java.name, nextStarted(screen))
        assertTrue(screen.isFinishing)

        assertEquals(ChapterDetailActivity::class.java.name, tapSecondChapter(1))
        // Subject 2 is Science, which the Mathematics package does not cover.
        assertEquals("Subscribe to unlock the feature", tapSecondChapter(2)) // Science is not in the package

        val again = launch(MySubscriptionListActivity::class.java)
        // The three-month package is expected to run for 90 days from today.
        val bought = "Grade 8 CBSE - Mathematics, 3 Months | 799/ | Expires on ${date(90)}"
        assertEquals(listOf(bought), rows(again))
        val shown = lastDialog
        again.findViewById<RecyclerView>(R.id.recyclerSub).getChildAt(0).findViewById<View>(R.id.submit).performClick()
        // A running package's button opens no new dialog, so the latest dialog is still the same
        // object.
        assertSame(shown, lastDialog) // a running package is not offered again
        // "View all plans" also lists packages not bought, with the bought one shown after them.
        again.binding.submit.performClick()
        assertEquals(listOf("Grade 8 CBSE - Full Year | 2499/ | Purchase Now", bought), rows(again))

        // Moves the purchase back 91 days (91 × 86,400,000 ms), so the 90-day package ended
        // yesterday.
        server.state.subscriptions.single().purchasedAt -= 91 * 86_400_000L
        assertEquals(listOf("Grade 8 CBSE - Mathematics, 3 Months | 799/ | Expired on ${date(-1)}"),
            rows(launch(MySubscriptionListActivity::class.java)))
        // Once the package has expired, the second chapter is locked again.
        assertEquals("Subscribe to unlock the feature", tapSecondChapter(1))
    }

    @Test
    fun planScreensOpenByExplicitIntent() {
        // Both plan screens open without a signed-in student, by explicit intent.
        val subscription = launch(MySubscriptionActivity::class.java)
        assertEquals("My Subscriptions", subscription.text(R.id.title))
        val plan = launch(UpdatePlanActivity::class.java)
        val subjects = plan.findViewById<RecyclerView>(R.id.recyclerView3)
        waitFor("the subjects") { subjects.childCount > 0 }
        assertEquals("History", subjects.getChildAt(0).findViewById<TextView>(R.id.textView35).text)
        // The spinner starts on its "1 Month" entry.
        assertEquals("1 Month", plan.findViewById<Spinner>(R.id.spinner).selectedItem)
    }
}
