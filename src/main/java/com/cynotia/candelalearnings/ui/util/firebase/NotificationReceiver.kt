/*
 * Broadcast receiver that takes NotificationData under EXTRAS and opens a screen that fits the
 * login state. It mirrors NotificationGateway, but when the app is in the background it starts
 * SplashActivity with the data instead of building a stack. Routing to the target screen goes
 * through NotificationRouting.getIntent.
 */
package com.cynotia.candelalearnings.ui.util.firebase

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.TaskStackBuilder

import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.login.LoginActivity
import com.cynotia.candelalearnings.ui.splash.SplashActivity
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationData: MyFirebaseMessagingService.NotificationData =
            intent.getParcelableExtra<MyFirebaseMessagingService.NotificationData>(
                EXTRAS
            ) ?: return
        if (PreferenceHelper.with(context).getBoolean("IS_LOGGEDIN", false)) {
            if (isAppIsInBackground(context)) {
                // In the background, the splash screen starts in a new task and receives the data
                // to pass on.
                val appReLaunch = Intent(context, SplashActivity::class.java)
                appReLaunch.putExtra(EXTRAS, notificationData)
                appReLaunch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(appReLaunch)
            } else {
                // In the foreground, the dashboard sits under the routed screen. If the routed
                // screen is the dashboard, it is started alone in a cleared task.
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
            // Users who are not logged in are sent to login with the data attached.
            val appReLaunch = Intent(context, LoginActivity::class.java)
            appReLaunch.putExtra(EXTRAS, notificationData)
            appReLaunch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(appReLaunch)
        }
    }

    /**
     * Starts from true and flips to false only when a process at IMPORTANCE_FOREGROUND lists this
     * package. A visible app therefore yields false, and an app whose process is merely cached or
     * in the service state yields true.
     */
    private fun isAppIsInBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                    }
                }
            }
        }
        return isInBackground
    }

    companion object {
        /**
         * Must equal the "notifyData" key the service and gateway use, or getParcelableExtra finds
         * nothing.
         */
        const val EXTRAS = "notifyData"
        const val ACTION = "com.cynotia.candelalearnings.NotificationClick"
    }
}
