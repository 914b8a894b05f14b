/*
 * Maps a notification's type string to the Intent for the screen it should open. Doubt types carry
 * the subject id, and anything unrecognised opens the notification list.
 */
package com.cynotia.candelalearnings.ui.util.firebase

import android.content.Context
import android.content.Intent

import com.cynotia.candelalearnings.ui.my_subscription.MySubscriptionListActivity
import com.cynotia.candelalearnings.ui.mydoubt_ticket.DoubtHistorySubjectWiseActivity
import com.cynotia.candelalearnings.ui.notification.NotificationActivity

object NotificationRouting {
    fun getIntent(
        notificationData: MyFirebaseMessagingService.NotificationData,
        context: Context,
        badge: Boolean
    ): Intent {
        val type = notificationData.type
        val subjectId = notificationData.subjectId

        // Matching is exact and case-sensitive. A null type, the default "0" and any unknown value
        // all reach the else branch.
        return when (type) {
            "Message" -> Intent(context, NotificationActivity::class.java)

            "liveassistance" -> {
                Intent(context, DoubtHistorySubjectWiseActivity::class.java).apply {
                    // The service stores "" when subject_id is absent; that gives no id.
                    putExtra("subjectId", subjectId?.toIntOrNull())
                    // Type 2 marks live assistance. Plain "Doubt" opens the same screen without
                    // this extra.
                    putExtra("type", 2)
                }
            }
            "Doubt" -> {
                Intent(context, DoubtHistorySubjectWiseActivity::class.java).apply {
                    // toIntOrNull turns "12" into 12 and "abc" into null, so the extra holds a
                    // boxed Int or null, never a malformed string.
                    putExtra("subjectId", subjectId?.toIntOrNull())
                }
            }
            "Package" -> Intent(context, MySubscriptionListActivity::class.java)
            "bulk notification" -> Intent(context, NotificationActivity::class.java)
            else -> Intent(context, NotificationActivity::class.java) // Default to NotificationActivity
        }
    }
}
