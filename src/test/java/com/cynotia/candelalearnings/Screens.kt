package com.cynotia.candelalearnings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Helpers shared by the test and the launcher. */
object Screens {
    /** Runs the main looper until [done] holds (real threads, e.g. OkHttp, post back to it). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(10)
        }
    }

    /** Is Robolectric's native runtime (needed by @GraphicsMode(NATIVE)) there for this OS and CPU? */
    fun nativeRuntimeAvailable(): Boolean {
        val os = System.getProperty("os.name").lowercase()
        val arch = System.getProperty("os.arch").let { if (it == "amd64") "x86_64" else it }
        val lib = when {
            os.contains("linux") -> "native/linux/$arch/librobolectric-nativeruntime.so"
            os.contains("mac") -> "native/mac/$arch/librobolectric-nativeruntime.dylib"
            else -> "native/windows/$arch/robolectric-nativeruntime.dll"
        }
        return Screens::class.java.classLoader.getResource(lib) != null
    }

    /** Draws [view] into a bitmap and writes it as PNG (needs @GraphicsMode(NATIVE)). */
    fun savePng(view: View, file: File): File {
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** What the screen shows, as text: one line per visible view. */
    fun dump(view: View, indent: String = "", out: StringBuilder = StringBuilder()): String {
        if (view.visibility != View.VISIBLE) return out.toString()
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append(indent).append(view.javaClass.simpleName)
        if (id != null) out.append(" #").append(id)
        if (view is TextView) {
            out.append(" text=\"").append(view.text).append('"')
            if (view.hint != null && view.text.isEmpty()) out.append(" hint=\"").append(view.hint).append('"')
        }
        out.append(" [").append(view.width).append('x').append(view.height).append("]\n")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ", out)
        return out.toString()
    }
}
