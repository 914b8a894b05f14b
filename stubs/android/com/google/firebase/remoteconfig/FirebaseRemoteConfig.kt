// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): its values are set outside the app, on the replacement back end (its remote_config route at backend_url), not on Google's servers.
package com.google.firebase.remoteconfig

import android.os.SystemClock
import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.ui.util.App
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.net.URL
import kotlin.concurrent.thread

class FirebaseRemoteConfig private constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    /** When the active values were fetched; null before the first fetch. */
    private var fetchedAt: Long? = null
    private var active: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Fetches the values off the main thread (again only once the minimum fetch interval has
     * passed) and makes them the active ones. The result is true when the active values changed;
     * when the back end can't be reached the task fails and the active values stay.
     */
    fun fetchAndActivate(): Task<Boolean?> {
        val result = TaskCompletionSource<Boolean?>()
        val url = App.applicationContext().getString(R.string.backend_url) + "remote_config"
        val now = SystemClock.elapsedRealtime()
        thread {
            try {
                result.setResult(!fetchedSince(now) && activate(fetch(url), now))
            } catch (e: Exception) {
                result.setException(e)
            }
        }
        return result.task
    }

    /** The active value, or "" for a key with none. */
    @Synchronized
    fun getString(key: String): String = active[key] ?: ""

    /** True only for an active value of "true". */
    @Synchronized
    fun getBoolean(key: String): Boolean = active[key] == "true"

    /** Whether the active values were fetched less than the minimum fetch interval before [now]. */
    @Synchronized
    private fun fetchedSince(now: Long): Boolean =
        fetchedAt?.let { now - it < settings.minimumFetchIntervalInSeconds * 1000 } == true

    @Synchronized
    private fun activate(values: Map<String, String>, now: Long): Boolean {
        fetchedAt = now
        val changed = values != active
        active = values
        return changed
    }

    /** The data of the back end's answer, each value as text. */
    private fun fetch(url: String): Map<String, String> =
        URL(url).openStream().reader().use { JsonParser.parseReader(it) }
            .asJsonObject.getAsJsonObject("data").entrySet().associate { it.key to it.value.asString }

    companion object {
        private var shared: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig = shared ?: FirebaseRemoteConfig().also { shared = it }
    }
}
