/*
 * Checks the splash screen's routing. Each test builds SplashActivity through its lifecycle,
 * advances the main looper three seconds so that the delayed navigation runs, and reads which
 * activity it started. No back end is involved: the stored IS_LOGGEDIN preference alone decides
 * between login and dashboard.
 */
package com.cynotia.candelalearnings

import android.os.Looper
import com.cynotia.candelalearnings.ui.dashboard.DashboardActivity
import com.cynotia.candelalearnings.ui.login.LoginActivity
import com.cynotia.candelalearnings.ui.splash.SplashActivity
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J1: the splash routes by the stored login flag. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Three seconds of looper time covers the splash delay. The !! fails the test if nothing was
     * started.
     */
    private fun routeAfterSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun freshInstallGoesToLogin() {
        assertEquals(LoginActivity::class.java.name, routeAfterSplash())
    }

    @Test
    fun storedLoginGoesToDashboard() {
        // Robolectric gives each test a fresh application, so only this test sees the stored flag.
        PreferenceHelper.with(RuntimeEnvironment.getApplication()).putBoolean("IS_LOGGEDIN", true)
        assertEquals(DashboardActivity::class.java.name, routeAfterSplash())
    }
}
