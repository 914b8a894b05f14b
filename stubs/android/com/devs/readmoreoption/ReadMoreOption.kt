// Stand-in for ReadMoreOption (com.devs.readmoreoption): shortens a TextView's text behind a clickable "more" label, and back with a "less" label.
package com.devs.readmoreoption

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class ReadMoreOption private constructor(private val builder: Builder) {

    /**
     * Only TYPE_LINE is defined in this stub. The library also has TYPE_CHARACTER, which here is
     * simply any value other than TYPE_LINE.
     */
    companion object {
        /** textLength counts lines; any other type counts characters. */
        const val TYPE_LINE = 1
    }

    class Builder(context: Context) {
        internal var textLength = 100
        internal var textLengthType = TYPE_LINE
        internal var moreLabel = "read more"
        internal var lessLabel = "read less"
        internal var moreLabelColor = 0xff0000ff.toInt()
        internal var lessLabelColor = 0xff0000ff.toInt()
        internal var labelUnderLine = false
        internal var expandAnimation = false

        fun textLength(length: Int, type: Int): Builder = apply {
            textLength = length
            textLengthType = type
        }

        fun moreLabel(label: String): Builder = apply { moreLabel = label }
        fun lessLabel(label: String): Builder = apply { lessLabel = label }
        fun moreLabelColor(color: Int): Builder = apply { moreLabelColor = color }
        fun lessLabelColor(color: Int): Builder = apply { lessLabelColor = color }
        fun labelUnderLine(underline: Boolean): Builder = apply { labelUnderLine = underline }
        fun expandAnimation(animate: Boolean): Builder = apply { expandAnimation = animate }
        fun build(): ReadMoreOption = ReadMoreOption(this)
    }

    /**
     * Shows the text, shortened to the given number of lines (measured once the view has its
     * width) or characters, followed by the "more" label when it was longer.
     */
    fun addReadMoreTo(textView: TextView, text: CharSequence) {
        if (builder.textLengthType == TYPE_LINE) {
            textView.text = text
            textView.post {
                val end = lineLimitEnd(textView, text)
                if (end != null) collapse(textView, text, end, animate = false)
            }
        } else if (text.length > builder.textLength) {
            collapse(textView, text, builder.textLength, animate = false)
        } else {
            textView.text = text
        }
    }

    /** Where the last allowed line ends, or null when the text fits in the allowed lines. */
    @Suppress("DEPRECATION")
    private fun lineLimitEnd(textView: TextView, text: CharSequence): Int? {
        val lines = builder.textLength.coerceAtLeast(1)
        val width = textView.width - textView.compoundPaddingLeft - textView.compoundPaddingRight
        if (width > 0) {
            val layout = StaticLayout(
                text, textView.paint, width, Layout.Alignment.ALIGN_NORMAL,
                textView.lineSpacingMultiplier, textView.lineSpacingExtra, textView.includeFontPadding
            )
            return if (layout.lineCount > lines) layout.getLineEnd(lines - 1) else null
        }
        // Not laid out: only the text's own line breaks can be counted.
        var line = 1
        text.forEachIndexed { i, c ->
            if (c == '\n') {
                if (line == lines && text.substring(i).isNotBlank()) return i
                line++
            }
        }
        return null
    }

    private fun collapse(textView: TextView, text: CharSequence, end: Int, animate: Boolean) {
        // Room for the label on the last shown line.
        val room = if (builder.textLengthType == TYPE_LINE) builder.moreLabel.length + 4 else 0
        var cut = (end - room).coerceIn(0, text.length)
        while (cut > 0 && text[cut - 1].isWhitespace()) cut--
        val shown = SpannableStringBuilder(text, 0, cut).append("... ")
        appendLabel(shown, builder.moreLabel, builder.moreLabelColor) {
            expand(textView, text)
        }
        show(textView, shown, animate)
    }

    private fun expand(textView: TextView, text: CharSequence) {
        var end = text.length
        while (end > 0 && text[end - 1].isWhitespace()) end--
        val shown = SpannableStringBuilder(text, 0, end).append(" ")
        appendLabel(shown, builder.lessLabel, builder.lessLabelColor) {
            val limit = if (builder.textLengthType == TYPE_LINE) lineLimitEnd(textView, text) else builder.textLength
            if (limit != null) collapse(textView, text, limit, builder.expandAnimation) else show(textView, text, builder.expandAnimation)
        }
        show(textView, shown, builder.expandAnimation)
    }

    private fun appendLabel(text: SpannableStringBuilder, label: String, color: Int, onClick: () -> Unit) {
        val start = text.length
        text.append(label)
        text.setSpan(object : android.text.style.ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = builder.labelUnderLine
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun show(textView: TextView, text: CharSequence, animate: Boolean) {
        if (animate) {
            (textView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        }
        textView.text = SpannableString(text)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
