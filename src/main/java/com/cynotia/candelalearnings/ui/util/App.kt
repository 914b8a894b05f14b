package com.cynotia.candelalearnings.ui.util

import android.app.Application
import android.content.Context

import com.cynotia.candelalearnings.R

/**
 * The application. base_url comes from R.string.backend_url; image_url and razorKey get defaults
 * here that Remote Config may later replace.
 */
class App : Application() {

    companion object {
        private lateinit var instance: App

        lateinit var base_url: String
            private set
        lateinit var image_url: String
        lateinit var razorKey: String

        fun applicationContext(): Context = instance.applicationContext
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        base_url = getString(R.string.backend_url)
        image_url = base_url + "files/"
        razorKey = getString(R.string.razorpay_key)
    }
}
