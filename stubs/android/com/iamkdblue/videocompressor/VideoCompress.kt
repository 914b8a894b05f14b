// Stand-in for VideoCompress (com.iamkdblue.videocompressor): no codec on the JVM, so the video is copied to the destination as it is.
package com.iamkdblue.videocompressor

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object VideoCompress {

    interface CompressListener {
        fun onStart()
        fun onSuccess(compressVideoPath: String?)
        fun onFail()
        fun onProgress(percent: Float)
    }

    /**
     * Copies srcPath to destPath on a background thread. The listener hears onStart, onProgress
     * (0 to 100) and onSuccess(destPath), or onFail, on the main thread.
     */
    fun compressVideoLow(srcPath: String?, destPath: String, listener: CompressListener) {
        val main = Handler(Looper.getMainLooper())
        main.post { listener.onStart() }
        Thread {
            try {
                val source = File(requireNotNull(srcPath) { "no source path" })
                val total = source.length()
                var copied = 0L
                var lastPercent = -1
                FileInputStream(source).use { input ->
                    FileOutputStream(destPath).use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            copied += read
                            val percent = if (total > 0) (copied * 100 / total).toInt() else 100
                            if (percent != lastPercent) {
                                lastPercent = percent
                                main.post { listener.onProgress(percent.toFloat()) }
                            }
                        }
                    }
                }
                if (lastPercent != 100) main.post { listener.onProgress(100f) }
                main.post { listener.onSuccess(destPath) }
            } catch (e: Exception) {
                Log.e("VideoCompress", "copy failed", e)
                File(destPath).delete()
                main.post { listener.onFail() }
            }
        }.start()
    }
}
