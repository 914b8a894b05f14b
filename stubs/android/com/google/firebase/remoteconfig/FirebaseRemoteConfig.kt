// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): its values come from the app's backend setting (res/values/backend.xml) and the latest release's version, not from Google's servers.
package com.google.firebase.remoteconfig

import android.content.Context
import android.os.SystemClock
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.ui.util.App
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var fetched: Map<String, String>? = null
    private var fetchedAt = 0L
    private var active: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Fetches the values (again only once the minimum fetch interval has passed) and makes them
     * the active ones. The result is true when the active values changed.
     */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean?> {
        val now = SystemClock.elapsedRealtime()
        val last = fetched
        val values = if (last == null || now - fetchedAt >= settings.minimumFetchIntervalInSeconds * 1000) {
            fetch(App.applicationContext()).also {
                fetched = it
                fetchedAt = now
            }
        } else {
            last
        }
        val changed = values != active
        active = values
        return Tasks.forResult(changed)
    }

    /** The active value, or "" for a key with none. */
    @Synchronized
    fun getString(key: String): String = active[key] ?: ""

    /** True only for an active value of "true". */
    @Synchronized
    fun getBoolean(key: String): Boolean = active[key] == "true"

    private fun fetch(context: Context): Map<String, String> {
        val backendUrl = context.getString(R.string.backend_url)
        return mapOf(
            "base_url" to backendUrl,
            "image_base_url" to backendUrl + "files/",
            "razorpay_key" to context.getString(R.string.razorpay_key),
            "update_required" to "true",
            "force_update" to "true",
            "current_version" to "1.9.7",
            "store_url" to "https://play.google.com/store/apps/details?id=" + context.packageName
        )
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
