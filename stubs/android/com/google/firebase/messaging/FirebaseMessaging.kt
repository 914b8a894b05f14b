// Stand-in for Firebase Messaging's FirebaseMessaging (com.google.firebase.messaging): a device token made once on the device and kept in its preferences.
package com.google.firebase.messaging

import android.content.Context
import com.cynotia.candelalearnings.ui.util.App
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID

class FirebaseMessaging private constructor() {

    /** The device's token: random on first use, the same afterwards. */
    val token: Task<String?>
        get() {
            val source = TaskCompletionSource<String?>()
            val prefs = App.applicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            var token = prefs.getString(KEY_TOKEN, null)
            if (token == null) {
                token = UUID.randomUUID().toString()
                prefs.edit().putString(KEY_TOKEN, token).apply()
            }
            source.setResult(token)
            return source.task
        }

    companion object {
        private const val PREFS = "messaging_token"
        private const val KEY_TOKEN = "token"
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
