/*
 * Reads server-side settings from Firebase Remote Config and, when the update_required flag is
 * true, hands the base_url, image_base_url and razorpay_key strings to an optional listener. A
 * caller gets a Builder from with(context), attaches the listener, and then calls check(). check()
 * starts a fetch-and-activate and, in the same call, reads the values that are already active.
 */
package com.cynotia.candelalearnings.ui.util.firebase

import android.content.Context
import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FirebaseAppConfig(private val context: Context, private val onUpdateNeededListener: OnUpdateNeededListener?) {
    private val TAG = FirebaseAppConfig::class.java.simpleName

    /**
     * Remote Config parameter names that check() reads; they must match the keys defined on the
     * server.
     */
    val BASE_URL = "base_url"
    val IMAGE_BASE_URL = "image_base_url"
    val RAZORPAY_KEY = "razorpay_key"
    val UPDATE_REQUIRED = "update_required"

    interface OnUpdateNeededListener {
        fun onUpdateNeeded(base_url: String, image_base_url: String, razorpay_key: String)
    }

    class Builder(private val context: Context) {
        private var onUpdateNeededListener: OnUpdateNeededListener? = null

        fun onUpdateNeeded(onUpdateNeededListener: OnUpdateNeededListener?): Builder {
            this.onUpdateNeededListener = onUpdateNeededListener
            return this
        }

        fun build(): FirebaseAppConfig {
            return FirebaseAppConfig(context, onUpdateNeededListener)
        }

        /**
         * Runs build() and then check() on the new instance, so any listener call has already
         * happened by the time this returns.
         */
        fun check(): FirebaseAppConfig {
            val ins = build()
            ins.check()
            return ins
        }
    }

    /**
     * Instance-level twin of the companion with(); a null context throws at the !! before any
     * Builder is made.
     */
    fun with(context: Context?): Builder {
        return Builder(context!!)
    }

    fun check() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(5)
            .build()
        // Neither this settings call nor the fetch below is awaited; with a 5-second minimum
        // interval, a fetch within 5 seconds of the last one is served from the cache.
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
        val current = firebaseRemoteConfig.getBoolean(UPDATE_REQUIRED)
        Log.e("current", current.toString())
        Log.e("Config params", firebaseRemoteConfig.getString(BASE_URL))
        // These reads run right after the fetch starts, not in its callback, so they use whatever
        // config is active at that moment; values from this fetch only reach later calls. A
        // missing update_required key reads as false, so no listener call is made.
        if (firebaseRemoteConfig.getBoolean(UPDATE_REQUIRED) == true) {
            val baseUrl = firebaseRemoteConfig.getString(BASE_URL)
            val imageBaseUrl = firebaseRemoteConfig.getString(IMAGE_BASE_URL)
            val razorpayKey = firebaseRemoteConfig.getString(RAZORPAY_KEY)
            if (onUpdateNeededListener != null) {
                onUpdateNeededListener.onUpdateNeeded(baseUrl, imageBaseUrl, razorpayKey)
            }
        }
    }

    companion object {
        fun with(context: Context): Builder {
            return Builder(context)
        }
    }
}
