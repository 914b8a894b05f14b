/*
 * Shows a splash GIF that plays once. After 2500 ms it opens the dashboard if the stored
 * IS_LOGGEDIN flag is true, or the login screen if not, and finishes itself either way so Back
 * does not return here. On creation it installs the Play Integrity App Check provider and starts a
 * FirebaseAppConfig check with this activity as its listener. If onUpdateNeeded is called, the
 * image base URL and payment key it receives are stored in fields on App.
 */
package com.cynotia.candelalearnings.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.cynotia.candelalearnings.databinding.ActivitySplashBinding
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.login.LoginActivity
import com.cynotia.candelalearnings.ui.util.App
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.cynotia.candelalearnings.ui.util.firebase.FirebaseAppConfig
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import pl.droidsonroids.gif.GifDrawable

class SplashActivity : AppCompatActivity(),FirebaseAppConfig.OnUpdateNeededListener {
    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )
        FirebaseAppConfig.with(this).onUpdateNeeded(this).check()
        val drawable = binding.imageView.drawable

        // play the splash animation only once
        (drawable as GifDrawable).setLoopCount(1)

        val registerPref = PreferenceHelper.with(this).getBoolean("IS_LOGGEDIN")

        Handler(Looper.getMainLooper()).postDelayed({
            // The flag is read when the delay ends and defaults to false if it was never stored,
            // which sends the user to the login screen.
            if (PreferenceHelper.with(this@SplashActivity).getBoolean(
                    "IS_LOGGEDIN",
                    false
                )) {
                startActivity(Intent(this@SplashActivity, DashboardActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                finish()
            }
        }, 2500)

    }

    /**
     * Only the image URL and payment key are kept; base_url is not stored here.
     */
    override fun onUpdateNeeded(base_url: String, image_base_url: String, razorpay_key: String) {
        App.image_url = image_base_url
        App.razorKey = razorpay_key
    }
}
