/*
 * Activity launched by tapping a push notification. It plays its GIF once, then forwards the
 * parcelled NotificationData to the screen that fits the login state and whether the app is in the
 * foreground, and finally clears itself with finishAffinity. Login is read from the "IS_LOGGEDIN"
 * preference.
 */
package com.cynotia.candelalearnings.ui.util.firebase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder

import com.cynotia.candelalearnings.databinding.ActivityNotificationGatewayBinding
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.login.LoginActivity
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.cynotia.candelalearnings.ui.util.Util

import pl.droidsonroids.gif.GifDrawable

class NotificationGateway : AppCompatActivity() {
    lateinit var binding: ActivityNotificationGatewayBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationGatewayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val imageView = binding.imageView
        (imageView.drawable as GifDrawable).loopCount = 1
        navigate(this)

    }

    fun navigate(context: Context) {
        val notificationData: MyFirebaseMessagingService.NotificationData =
            intent.getParcelableExtra<MyFirebaseMessagingService.NotificationData>("notifyData") ?: return
        val isFromBackground = intent.getBooleanExtra("delay", false)
        if (isFromBackground) {
            Handler(mainLooper).postDelayed({
            }, 700)
        }
        if (PreferenceHelper.with(context).getBoolean("IS_LOGGEDIN", false)) {
            // In the foreground, the dashboard is restarted in a fresh task and receives the data
            // to handle itself.
            if (!Util.isAppIsInBackground(context)) {
                val appReLaunch = Intent(context, DashboardActivity::class.java)
                appReLaunch.putExtra("notifyData", notificationData)
                appReLaunch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(appReLaunch)
            } else {
                // In the background, a back stack is built with the dashboard underneath the
                // routed screen. For example, type "Package" gives Dashboard then
                // MySubscriptionListActivity. If routing already points at the dashboard, it is
                // launched alone with clear-task flags to avoid a duplicate.
                val anIntent =NotificationRouting.getIntent(notificationData, context, true)
                val appReLaunch = Intent(context, DashboardActivity::class.java)
                appReLaunch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                val ntb = TaskStackBuilder.create(context)
                if (DashboardActivity::class.qualifiedName != anIntent.component!!.className) {
                    ntb.addNextIntent(appReLaunch)
                    ntb.addNextIntentWithParentStack(anIntent)
                } else {
                    anIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    ntb.addNextIntent(anIntent)
                }
                ntb.startActivities()
            }
        } else {
            // Users who are not logged in go to login, and the data is carried along.
            val appReLaunch = Intent(context, LoginActivity::class.java)
            appReLaunch.putExtra("notifyData", notificationData)
            appReLaunch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(appReLaunch)
        }
        // Closes this gateway and any activities below it in the same task, so Back does not
        // return here.
        finishAffinity()
    }


}
