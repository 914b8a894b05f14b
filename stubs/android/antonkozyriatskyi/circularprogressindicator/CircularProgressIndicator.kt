// Stand-in for CircularProgressIndicator (antonkozyriatskyi.circularprogressindicator): a ring that keeps and draws progress out of max.
package antonkozyriatskyi.circularprogressindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import java.text.DecimalFormat

/**
 * XML attributes go only to View here, so the colours, stroke width and text size are fixed,
 * unlike the library, which sets them from its styled attributes.
 */
class CircularProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0.0
    private var maxProgress = 100.0

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }
    private val oval = RectF()

    fun setProgress(current: Double, max: Double) {
        progress = current
        maxProgress = max
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = resources.displayMetrics.density
        val stroke = 8 * density
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        val size = minOf(w, h) - stroke
        if (size <= 0f) return
        val cx = paddingLeft + w / 2
        val cy = paddingTop + h / 2
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2)

        ringPaint.strokeWidth = stroke
        ringPaint.color = Color.LTGRAY
        canvas.drawArc(oval, 0f, 360f, false, ringPaint)
        val share = if (maxProgress > 0) (progress / maxProgress).coerceIn(0.0, 1.0) else 0.0
        ringPaint.color = Color.rgb(63, 81, 181)
        canvas.drawArc(oval, -90f, (360 * share).toFloat(), false, ringPaint)

        textPaint.textSize = size / 5
        canvas.drawText(DecimalFormat("#.##").format(progress), cx, cy + textPaint.textSize / 3, textPaint)
    }
}
