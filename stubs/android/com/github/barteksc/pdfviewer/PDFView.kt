// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer): reads a PDF, counts its pages and draws a plain page placeholder (no renderer on the JVM).
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import java.io.InputStream
import java.util.zip.Inflater

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Pages of the loaded document; 0 until one has loaded. */
    var pageCount = 0
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun fromStream(stream: InputStream?): Configurator = Configurator(stream)

    inner class Configurator internal constructor(private val stream: InputStream?) {
        private var onLoadCompleteListener: OnLoadCompleteListener? = null

        fun onLoad(listener: OnLoadCompleteListener?): Configurator {
            onLoadCompleteListener = listener
            return this
        }

        /**
         * Reads the stream on a background thread, then on the main thread shows the document and
         * calls loadComplete. A stream that is missing or holds no readable PDF is only logged.
         */
        fun load() {
            val listener = onLoadCompleteListener
            val main = Handler(Looper.getMainLooper())
            Thread {
                val pages = try {
                    stream?.use { countPages(it.readBytes()) }
                } catch (e: Exception) {
                    Log.e(TAG, "load pdf error", e)
                    null
                }
                if (pages == null || pages < 1) {
                    Log.e(TAG, "load pdf error: no PDF pages in the stream")
                    return@Thread
                }
                main.post {
                    pageCount = pages
                    invalidate()
                    listener?.loadComplete(pages)
                }
            }.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount == 0) return
        val margin = 16 * resources.displayMetrics.density
        val availW = width - 2 * margin
        val availH = height - 2 * margin
        if (availW <= 0f || availH <= 0f) return
        // One A4-shaped page, as large as fits.
        val pageW = minOf(availW, availH / 1.414f)
        val pageH = pageW * 1.414f
        val left = (width - pageW) / 2
        val top = (height - pageH) / 2
        canvas.drawColor(Color.LTGRAY)
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        canvas.drawRect(left, top, left + pageW, top + pageH, paint)
        paint.style = Paint.Style.STROKE
        paint.color = Color.GRAY
        canvas.drawRect(left, top, left + pageW, top + pageH, paint)
        paint.style = Paint.Style.FILL
        paint.color = Color.DKGRAY
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = pageW / 12
        val label = if (pageCount == 1) "1 page" else "$pageCount pages"
        canvas.drawText(label, width / 2f, top + pageH / 2, paint)
    }

    private companion object {
        const val TAG = "PDFView"
        /** A page object's /Type entry; /Pages (the page tree nodes) does not match. */
        val PAGE = Regex("/Type\\s*/Page(?![A-Za-z0-9])")
        val STREAM = Regex("(?<!end)stream\\r?\\n")

        /**
         * Counts the page objects, both those written plainly and those packed in compressed
         * object streams. Null when the bytes are not a PDF.
         */
        fun countPages(bytes: ByteArray): Int? {
            val text = String(bytes, Charsets.ISO_8859_1)
            val header = text.indexOf("%PDF-")
            if (header < 0 || header > 1024) return null
            var pages = PAGE.findAll(text).count()
            for (match in STREAM.findAll(text)) {
                val objStart = text.lastIndexOf(" obj", match.range.first)
                if (objStart < 0) continue
                val dictionary = text.substring(objStart, match.range.first)
                if (!dictionary.contains("/ObjStm") || !dictionary.contains("/FlateDecode")) continue
                val dataStart = match.range.last + 1
                val dataEnd = text.indexOf("endstream", dataStart).takeIf { it >= 0 } ?: continue
                inflate(bytes, dataStart, dataEnd - dataStart)?.let { pages += PAGE.findAll(it).count() }
            }
            return pages
        }

        private fun inflate(bytes: ByteArray, offset: Int, length: Int): String? {
            val inflater = Inflater()
            return try {
                inflater.setInput(bytes, offset, length)
                val out = java.io.ByteArrayOutputStream()
                val buffer = ByteArray(8192)
                while (!inflater.finished()) {
                    val n = inflater.inflate(buffer)
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                    out.write(buffer, 0, n)
                }
                String(out.toByteArray(), Charsets.ISO_8859_1)
            } catch (e: java.util.zip.DataFormatException) {
                null
            } finally {
                inflater.end()
            }
        }
    }
}
