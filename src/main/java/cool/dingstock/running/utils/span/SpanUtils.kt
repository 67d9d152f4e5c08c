/*
 * Styled text built piece by piece: each append moves the start mark to the end of the text, so
 * every following setter spans only the newest piece; create() can show the result in a bound
 * TextView.
 */
package cool.dingstock.running.utils.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView

/**
 * Builds styled text piece by piece: each setter styles the piece appended last. create() returns
 * the text and, when started with [with], shows it in that TextView.
 */
class SpanUtils() {

    private var textView: TextView? = null
    private val builder = SpannableStringBuilder()
    private var start = 0
    /**
     * Set by any click span; create() then turns on link movement.
     */
    private var hasClick = false

    private constructor(textView: TextView) : this() {
        this.textView = textView
    }

    fun append(text: CharSequence?): SpanUtils {
        start = builder.length
        builder.append(text ?: "")
        return this
    }

    /** A blank of [size] px. */
    fun appendSpace(size: Int): SpanUtils {
        start = builder.length
        // The blank is one space character whose width and drawing SpaceSpan takes over.
        builder.append(" ")
        span(SpaceSpan(size))
        return this
    }

    /**
     * size is in px unless isDp is true.
     */
    fun setFontSize(size: Int, isDp: Boolean = false): SpanUtils = span(AbsoluteSizeSpan(size, isDp))

    fun setForegroundColor(color: Int): SpanUtils = span(ForegroundColorSpan(color))

    fun setTypeface(typeface: Typeface): SpanUtils = span(TypefaceSpan(typeface))

    fun setBold(): SpanUtils = span(StyleSpan(Typeface.BOLD))

    fun setClickSpan(clickSpan: ClickableSpan): SpanUtils {
        hasClick = true
        return span(clickSpan)
    }

    fun create(): SpannableStringBuilder {
        textView?.let {
            if (hasClick) {
                // Without LinkMovementMethod a TextView doesn't pass touches to ClickableSpans.
                it.movementMethod = LinkMovementMethod.getInstance()
                // Hides the highlight a pressed link would otherwise show.
                it.highlightColor = Color.TRANSPARENT
            }
            it.text = builder
        }
        return builder
    }

    private fun span(what: Any): SpanUtils {
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended later at its end.
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Takes up width px and draws nothing, giving a fixed-width gap whatever the font.
     */
    private class SpaceSpan(private val width: Int) : ReplacementSpan() {
        /**
         * fm is left untouched, so the line height follows the surrounding text.
         */
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = width
        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {}
    }

    /** A click span that the text's copies don't carry along. */
    abstract class NoRefCopySpan : ClickableSpan(), NoCopySpan {
        /**
         * Clicks do nothing unless a subclass overrides this.
         */
        override fun onClick(widget: View) {}
    }

    companion object {
        /**
         * Binds the builder to textView so create() also displays the text.
         */
        fun with(textView: TextView): SpanUtils = SpanUtils(textView)
    }
}
