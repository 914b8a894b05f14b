/*
 * Decides whether the installed app needs an update, using Firebase Remote Config flags and
 * version strings. A caller gets a Builder from with(context), attaches a listener, and calls
 * check(). check() starts a fetch-and-activate, then right away reads the active force_update
 * flag. It compares current_version with the installed version from getAppVersion() and calls the
 * listener only when the remote version is strictly higher.
 */
package com.cynotia.candelalearnings.ui.util.firebase

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Passes store_url to the listener when force_update is true and current_version is above the
 * installed version.
 */
class ForceUpdateChecker(private val context: Context, private val onUpdateNeededListener: OnUpdateNeededListener?) {

    private val TAG = ForceUpdateChecker::class.java.simpleName

    /**
     * Remote Config parameter names that check() reads; they must match the server-side keys.
     */
    val KEY_UPDATE_REQUIRED = "force_update"
    val KEY_CURRENT_VERSION = "current_version"
    val KEY_UPDATE_URL = "store_url"

    interface OnUpdateNeededListener {
        fun onUpdateNeeded(updateUrl: String)
    }

    class Builder(private val context: Context) {
        private var onUpdateNeededListener: OnUpdateNeededListener? = null

        fun onUpdateNeeded(onUpdateNeededListener: OnUpdateNeededListener?): Builder {
            this.onUpdateNeededListener = onUpdateNeededListener
            return this
        }

        fun build(): ForceUpdateChecker {
            return ForceUpdateChecker(context, onUpdateNeededListener)
        }

        /**
         * Builds an instance and runs check() at once; any listener call happens inside this call,
         * before the instance is returned.
         */
        fun check(): ForceUpdateChecker {
            val ins = build()
            ins.check()
            return ins
        }
    }

    companion object {
        fun with(context: Context): Builder {
            return Builder(context)
        }
    }

    fun with(context: Context?): Builder {
        return Builder(context!!)
    }

    fun check() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()
        // The settings call and the fetch are both started without waiting; with the 10-second
        // minimum interval, a fetch within 10 seconds of the last one reuses cached values.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(object : OnCompleteListener<Boolean?> {
                override fun onComplete(task: Task<Boolean?>) {
                    if (task.isSuccessful()) {
                        val updated = task.getResult()!!
                        Log.d(TAG, "Config params updated: $updated")
                    } else {
                        Log.d(TAG, "Config params updated: cancel")
                    }
                }
            })
        // Evalute if update is needed
        val current = firebaseRemoteConfig.getString(KEY_UPDATE_REQUIRED)
        Log.e("current", current.toString())
        // Reads run before the fetch completes, so the decision uses the config already active
        // when check() is called. A missing force_update key reads as false, which skips the
        // version comparison entirely.
        if (firebaseRemoteConfig.getBoolean(KEY_UPDATE_REQUIRED) == true) {
            val currentVersion = firebaseRemoteConfig.getString(KEY_CURRENT_VERSION)
            val appVersion = getAppVersion(context)
            val updateURL = firebaseRemoteConfig.getString(KEY_UPDATE_URL)
            Log.e(TAG + "current", currentVersion.toString())
            // Compared part by part as numbers, so "1.10" is above "1.9"; a missing or non-numeric
            // part counts as 0, so any currentVersion above 0 exceeds an empty appVersion.
            val remoteParts = currentVersion.split(".").map { it.toIntOrNull() ?: 0 }
            val appParts = appVersion.split(".").map { it.toIntOrNull() ?: 0 }
            // Example: a remote "2.0" against an installed "1.9.5" gives parts [2, 0] and [1, 9,
            // 5]; index 0 already differs (2 vs 1), so newer is 1. "1.2" against "1.2.0" is equal
            // at every index, so newer stays 0 and the listener is not called.
            val newer = (0 until maxOf(remoteParts.size, appParts.size))
                .map { (remoteParts.getOrNull(it) ?: 0).compareTo(appParts.getOrNull(it) ?: 0) }
                .firstOrNull { it != 0 } ?: 0
            Log.e(TAG + "current", (newer > 0).toString())
            if (newer > 0) {
                if (onUpdateNeededListener != null) {
                    onUpdateNeededListener.onUpdateNeeded(updateURL)
                }
            }
        }
    }

    /**
     * Removes letters and hyphens so that a versionName such as "1.4.2-beta" becomes "1.4.2" and
     * splits cleanly into numbers. If the package lookup throws NameNotFoundException, the empty
     * string is returned, and check() compares it as version 0.
     */
    private fun getAppVersion(context: Context): String {
        var result = ""
        try {
            result = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            result = result!!.replace("[a-zA-Z]|-".toRegex(), "")
            Log.e(TAG, result.toString())
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, e.message.toString())
        }
        return result!!
    }
}
