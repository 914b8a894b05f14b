package com.cynotia.candelalearnings

import android.app.Activity
import android.os.Looper
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import java.io.File
import java.time.Duration

/**
 * Starts the replacement back end, then the app as a launcher would (its Application, then the
 * MAIN/LAUNCHER activity of the manifest) under Robolectric, lets the splash run and prints what
 * the screen shows:
 *
 *     mvn -q test -Dtest=RunApp                                    # the view tree, as text
 *     mvn -q test -Dtest=RunApp -Drobolectric.graphicsMode=NATIVE  # and target/screen.png (-Dshot=FILE)
 *
 * Not a test: its name matches none of Surefire's default patterns, so plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        BackendServer.start().use {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no MAIN/LAUNCHER activity in the manifest")
            val cls = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            Robolectric.buildActivity(cls, launch).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // the splash's delay
            val next = shadowOf(app).nextStartedActivity ?: error("the splash opened nothing")
            val activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            Screens.idleUntil(500) { false }                                   // let posted work run
            val root = activity.window.decorView
            println("== ${app.javaClass.name} started ${cls.name}, which opened ${activity.javaClass.name}; the screen shows:")
            print(Screens.dump(root))
            if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
                val shot = Screens.savePng(root, File(System.getProperty("shot", "target/screen.png")))
                println("== screenshot: ${shot.absolutePath}")
            }
        }
    }
}
