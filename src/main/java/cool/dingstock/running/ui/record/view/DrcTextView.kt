/*
 * Draws the view's text itself in onDraw instead of through TextView's own drawing. An optional
 * stroke pass is drawn first, then a fill pass that uses either a top-to-bottom linear gradient or
 * the current text color. Both passes start at one point: X comes from a measured text width and
 * the horizontal gravity, and the baseline Y comes from font metrics and the vertical gravity.
 * Spanned text is measured and drawn segment by segment between span transitions, with a few span
 * types applied to a copy of the paint. The measured width is cached against the text, typeface,
 * size and a span hash, and onMeasure widens the view by an estimated italic overhang.
 */
package cool.dingstock.running.ui.record.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import app.resources.Styleable

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sin

/**
 * 支持OverPaint、渐变色和描边的自定义TextView
 */
class DrcTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 渐变色相关属性
    var isGradientEnabled = false
        private set

    /**
     * The start color sits at the top of the view and the end color at the bottom, and the
     * gradient spans the full view height. New colors take effect only through setGradient, which
     * rebuilds the shader.
     */
    var gradientStartColor = Color.WHITE
        private set

    var gradientEndColor = Color.BLACK
        private set

    // 描边相关属性
    var isStrokeEnabled = false
        private set

    /**
     * This is in pixels and is read from XML with getDimension. While it is zero or less, onDraw
     * skips the stroke pass even when isStrokeEnabled is true.
     */
    var strokeWidth = 0f
        private set

    var strokeColor = Color.BLACK
        private set

    // 额外宽度用于优化斜体文字
    var isAutoAdjustItalicWidthEnabled = true
        private set
    /**
     * onMeasure adds these pixels to the measured width. calculateSpanAwareExtraWidth sets the
     * value, and it is truncated to an Int when applied, so anything below 1 adds nothing.
     */
    var italicExtraWidth = 0f
        private set

    // 画笔对象，用于不同样式的绘制【需要重写onDraw 】
    private var strokePaint: TextPaint? = null
    /**
     * This paint's shader is reassigned on every gradient pass. It is null until the view has had
     * a non-zero height with the gradient enabled.
     */
    private var gradientPaint: TextPaint? = null
    /**
     * This paint is separate from the TextView's own paint, so measuring can change typeface and
     * size without touching the paint that super uses.
     */
    private var measurePaint: TextPaint? = null

    // 渐变Shader
    private var gradientShader: LinearGradient? = null

    // 文字尺寸缓存
    var cachedTextWidth: Float = 0f
        private set
    /**
     * This field, the three below it and cachedTextWidth > 0 together form the cache key.
     * invalidateTextMeasureCache resets all of them.
     */
    private var lastMeasuredText: CharSequence = ""
    private var lastMeasuredTypeface: Typeface? = null
    private var lastMeasuredTextSize: Float = 0f
    /**
     * The key takes this value from calculateSpanHash, so adding, removing or moving spans misses
     * the cache even when the characters are unchanged.
     */
    private var lastMeasuredSpanHash: Int = 0


    init {
        // 读取自定义属性
        initAttributes(attrs)
        // 初始化画笔
        initPaints()
    }

    private fun initAttributes(attrs: AttributeSet?) {
        attrs?.let {
            // A TypedArray must be recycled, hence the try/finally. Without attrs, every property
            // keeps its declared default.
            val typedArray = context.obtainStyledAttributes(it, Styleable.DrcTextView)
            try {
                // 读取描边相关属性
                isStrokeEnabled =
                    typedArray.getBoolean(Styleable.DrcTextView_enableStroke, false)
                strokeWidth = typedArray.getDimension(
                    Styleable.DrcTextView_dcTextStrokeWidth,
                    0f
                )
                strokeColor = typedArray.getColor(
                    Styleable.DrcTextView_dcTextStrokeColor,
                    Color.BLACK
                )

                // 读取渐变相关属性
                isGradientEnabled =
                    typedArray.getBoolean(Styleable.DrcTextView_enableGradient, false)
                gradientStartColor = typedArray.getColor(
                    Styleable.DrcTextView_gradientStartColor,
                    Color.WHITE
                )
                gradientEndColor = typedArray.getColor(
                    Styleable.DrcTextView_gradientEndColor,
                    Color.BLACK
                )

                //自动调整斜体额外宽度
                isAutoAdjustItalicWidthEnabled =
                    typedArray.getBoolean(Styleable.DrcTextView_autoAdjustItalicWidth, true)

            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * 初始化描边和渐变画笔
     */
    private fun initPaints() {
        //用于测量，不调整Paint底层属性
        measurePaint = TextPaint().apply {
            isAntiAlias = true
        }

        // 描边画笔
        strokePaint = TextPaint().apply {
            style = Paint.Style.STROKE
            // The receiver is qualified because, inside apply, a bare strokeWidth or color would
            // resolve to the TextPaint's own property.
            strokeWidth = this@DrcTextView.strokeWidth
            color = this@DrcTextView.strokeColor
            isAntiAlias = true
        }

        // 渐变画笔
        gradientPaint = TextPaint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // 同步文本属性到画笔
        syncPaintProperties()
    }

    /**
     * 同步文本属性到画笔
     */
    private fun syncPaintProperties() {
        // Copies the view's current typeface and size into all three paints. The null-safe calls
        // do nothing until initPaints has created the paints. This runs before every measure and
        // draw pass, so it also clears the cached width each time.
        val currentTypeface = typeface
        val currentTextSize = textSize

        measurePaint?.apply {
            typeface = currentTypeface
            textSize = currentTextSize
        }

        // 同步描边画笔
        strokePaint?.apply {
            typeface = currentTypeface
            textSize = currentTextSize
            strokeWidth = this@DrcTextView.strokeWidth
            color = this@DrcTextView.strokeColor
        }

        // 同步渐变画笔
        gradientPaint?.apply {
            typeface = currentTypeface
            textSize = currentTextSize
        }
        invalidateTextMeasureCache()
    }

    private fun invalidateTextMeasureCache() {
        cachedTextWidth = 0f
        lastMeasuredText = ""
        lastMeasuredTypeface = null
        lastMeasuredTextSize = 0f
        lastMeasuredSpanHash = 0
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 创建渐变Shader
        if (isGradientEnabled) {
            // The shader needs the final height, so a height change rebuilds it here, but only
            // while the gradient is enabled.
            createGradientShader()
        }
    }

    /**
     * 创建渐变Shader
     */
    private fun createGradientShader() {
        val viewHeight = height.toFloat()
        // A zero height means layout has not happened yet. The previous shader, possibly null, is
        // kept, and onSizeChanged builds a new one later.
        if (viewHeight > 0) {
            gradientShader = LinearGradient(
                0f, 0f,
                0f, height.toFloat(),
                gradientStartColor,
                gradientEndColor,
                Shader.TileMode.CLAMP
            )
        }
    }

    /**
     * 获取精确的文本宽度（支持斜体字体）
     */
    private fun getAccurateTextWidth(): Float {
        val currentText = text ?: ""
        val currentTypeface = typeface
        val currentTextSize = textSize
        // The hash is computed before the cache check because it is part of the key.
        val currentSpanHash = calculateSpanHash(currentText)

        // 检查缓存
        if (currentText == lastMeasuredText &&
            currentTypeface == lastMeasuredTypeface &&
            currentTextSize == lastMeasuredTextSize &&
            currentSpanHash == lastMeasuredSpanHash &&
            cachedTextWidth > 0
        ) {
            // A cached width of 0 counts as a miss, so text that measures to zero is measured
            // again on every call.
            return cachedTextWidth
        }

        measurePaint?.let { paint ->
            paint.typeface = currentTypeface
            paint.textSize = currentTextSize

            val width = if (currentText is Spanned) {
                measureSpannedTextWidth(currentText, paint)
            } else {
                // For plain text this takes the larger of the advance width and the ink bounds,
                // because glyphs can draw past their advance. For example, an advance of 100 and
                // bounds of 104 give 104.
                val basicWidth = paint.measureText(currentText.toString())
                val bounds = Rect()
                paint.getTextBounds(currentText.toString(), 0, currentText.length, bounds)
                val boundsWidth = bounds.width().toFloat()
                max(basicWidth, boundsWidth)
            }

            cachedTextWidth = width
            lastMeasuredText = currentText
            lastMeasuredTypeface = currentTypeface
            lastMeasuredTextSize = currentTextSize
            lastMeasuredSpanHash = currentSpanHash
        }

        // If measurePaint is null, the cache is not updated and the previous cachedTextWidth is
        // returned.
        return cachedTextWidth
    }

    /**
     * 计算 Spanned 的快速哈希值
     */
    private fun calculateSpanHash(text: CharSequence): Int {
        // Non-spanned text always hashes to 0, so for plain strings the key rests only on the
        // text, typeface and size.
        if (text !is Spanned) return 0

        var hash = 0
        val spans = text.getSpans(0, text.length, Any::class.java)

        for (span in spans) {
            // This is a rolling hash with a multiplier of 31 over each span's hashCode, start, end
            // and flags, in the order getSpans returns them.
            hash = 31 * hash + span.hashCode()
            hash = 31 * hash + text.getSpanStart(span)
            hash = 31 * hash + text.getSpanEnd(span)
            hash = 31 * hash + text.getSpanFlags(span)
        }

        return hash
    }

    /**
     * 测量富文本宽度
     */
    private fun measureSpannedTextWidth(spanned: Spanned, basePaint: TextPaint): Float {
        var totalWidth = 0f
        // Measuring works on a copy, so per-segment styles never reach basePaint.
        val paint = TextPaint(basePaint)

        var i = 0
        while (i < spanned.length) {
            // nextSpanTransition returns the next index where any span starts or ends, so each
            // segment has one fixed set of spans. For example, "ab" with bold on [1,2) gives the
            // segments [0,1) and [1,2).
            val nextTransition = spanned.nextSpanTransition(i, spanned.length, Any::class.java)
            val segmentText = spanned.subSequence(i, nextTransition).toString()

            applySpansToTextPaint(spanned, i, nextTransition, paint, basePaint)
            // The width is the sum of the segment advances. Unlike the plain-text path, it is not
            // compared against ink bounds.
            totalWidth += paint.measureText(segmentText)
            i = nextTransition
        }


        return totalWidth
    }

    /**
     * 应用Span样式到画笔
     */
    private fun applySpansToTextPaint(
        spanned: Spanned, start: Int, end: Int,
        paint: TextPaint, basePaint: Paint
    ) {
        // The same paint object is reused across segments, so it is first reset from basePaint to
        // stop the previous segment's styles from carrying over.
        paint.set(basePaint)

        val spans = spanned.getSpans(start, end, Any::class.java)
        for (span in spans) {
            // Spans are applied in the order getSpans returns them, so a later AbsoluteSizeSpan
            // wins and a later RelativeSizeSpan scales the earlier result. Span types not listed
            // leave the base settings alone.
            when (span) {
                is AbsoluteSizeSpan -> {
                    paint.textSize = span.size.toFloat()
                }
                is RelativeSizeSpan -> {
                    paint.textSize *= span.sizeChange
                }
                is StyleSpan -> {
                    val style = span.style
                    val originalTypeface = paint.typeface ?: Typeface.DEFAULT
                    // The span's style replaces the current style on the same typeface family, and
                    // a null paint typeface falls back to Typeface.DEFAULT.
                    paint.typeface = Typeface.create(originalTypeface, style)
                }
                is TypefaceSpan -> {
                    val family = span.family
                    // Switching the family keeps whatever style the paint already has, such as
                    // italic from an earlier StyleSpan.
                    paint.typeface = Typeface.create(family, paint.typeface?.style ?: Typeface.NORMAL)
                }
                is ForegroundColorSpan -> {
                    paint.color = span.foregroundColor
                }
                is ScaleXSpan -> {
                    paint.textScaleX = span.scaleX
                }
            }
        }
    }

    /**
     * 计算文本位置
     */
    private fun getTextStartX(): Float {
        val textWidth = getAccurateTextWidth()
        val availableWidth = width

        // Only CENTER_HORIZONTAL and END/RIGHT are handled; any other value aligns to
        // paddingStart. For example, with a width of 300 and text of 120, centering gives 90, and
        // END with paddingEnd 16 gives 164.
        return when (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> (availableWidth - textWidth) / 2f
            Gravity.END, Gravity.RIGHT -> availableWidth - textWidth - paddingEnd
            else -> paddingStart.toFloat()
        }
    }

    /**
     * 计算文本Y坐标
     */
    private fun getTextStartY(): Float {
        // The metrics come from the TextView's own paint, not from span sizes, so segments of
        // mixed sizes share one baseline.
        val fontMetrics = paint.fontMetrics
        val textHeight = fontMetrics.bottom - fontMetrics.top
        val availableHeight = height

        return when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            // Centres the box from font top to bottom, then converts that to a baseline. For
            // example, with height 100, top -40 and bottom 10, the text height is 50 and the
            // baseline is (100+50)/2-10 = 65.
            Gravity.CENTER_VERTICAL -> (availableHeight + textHeight) / 2f - fontMetrics.bottom
            Gravity.BOTTOM -> availableHeight - paddingBottom - fontMetrics.bottom
            else -> paddingTop - fontMetrics.top
        }
    }

    /**
     * 绘制描边文本
     */
    private fun drawStrokeText(
        canvas: Canvas,
        text: CharSequence,
        startX: Float,
        startY: Float
    ) {
        strokePaint?.let { paint ->
            if (text is Spanned) {
                // Spanned text is stroked with strokePaint as the base, so a ForegroundColorSpan
                // replaces the stroke color on its segments.
                drawSpannedText(canvas, text, startX, startY, paint)
            } else {
                canvas.drawText(text.toString(), startX, startY, paint)
            }
        }
    }

    /**
     * 绘制渐变文本
     */
    private fun drawGradientText(
        canvas: Canvas,
        text: CharSequence,
        startX: Float,
        startY: Float
    ) {
        gradientPaint?.let { paint ->
            paint.shader = gradientShader
            if (text is Spanned) {
                drawSpannedText(canvas, text, startX, startY, paint)
            } else {
                canvas.drawText(text.toString(), startX, startY, paint)
            }
        }
    }

    /**
     * 绘制普通文本
     */
    private fun drawNormalText(
        canvas: Canvas,
        text: CharSequence,
        startX: Float,
        startY: Float
    ) {
        // The copy lets the shader be cleared and the color forced without altering super's paint.
        // currentTextColor follows the color state list for the view's current state.
        val normalPaint = TextPaint(paint)
        normalPaint.color = currentTextColor
        normalPaint.shader = null

        if (text is Spanned) {
            drawSpannedText(canvas, text, startX, startY, normalPaint)
        } else {
            canvas.drawText(text.toString(), startX, startY, normalPaint)
        }
    }

    /**
     * 绘制富文本（Spanned）
     */
    private fun drawSpannedText(
        canvas: Canvas,
        spanned: Spanned,
        startX: Float,
        startY: Float,
        paint: Paint
    ) {
        var currentX = startX
        val segmentPaint = TextPaint(paint)

        var i = 0
        while (i < spanned.length) {
            val nextTransition = spanned.nextSpanTransition(i, spanned.length, Any::class.java)
            val segmentText = spanned.subSequence(i, nextTransition).toString()

            applySpansToTextPaint(spanned, i, nextTransition, segmentPaint, paint)

            canvas.drawText(segmentText, currentX, startY, segmentPaint)
            // Advancing by the segment's measured width starts the next segment where this one
            // ends, the same summing that measureSpannedTextWidth does.
            currentX += segmentPaint.measureText(segmentText)

            i = nextTransition
        }
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        syncPaintProperties()
        // The extra width depends on the new typeface, and requestLayout lets onMeasure apply it.
        if (isAutoAdjustItalicWidthEnabled) {
            calculateSpanAwareExtraWidth()
            requestLayout()
        }

    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        syncPaintProperties()

        if (isAutoAdjustItalicWidthEnabled) {
            calculateSpanAwareExtraWidth()
            requestLayout()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // 获取当前文本
        val currentText = text ?: return
        if (currentText.isEmpty()) return

        syncPaintProperties()

        // 计算文本位置
        val startX = getTextStartX()
        val startY = getTextStartY()

        // 优先绘制描边
        if (isStrokeEnabled && strokeWidth > 0) {
            drawStrokeText(canvas, currentText, startX, startY)
        }

        // 绘制主文本
        if (isGradientEnabled) {
            drawGradientText(canvas, currentText, startX, startY)
        } else {
            drawNormalText(canvas, currentText, startX, startY)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        syncPaintProperties()
        // super computes the normal TextView size, and the italic width is added afterwards. For
        // example, a measured 200 plus an extra width of 12.15 becomes 212.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 自动计算斜体字体的额外宽度
        if (isAutoAdjustItalicWidthEnabled) {
            calculateSpanAwareExtraWidth()
            if (italicExtraWidth.toInt() > 0) {
                setMeasuredDimension(measuredWidth + italicExtraWidth.toInt(), measuredHeight)
            }

        }
    }

    /**
     * TextStyle，maxLines / Padding / MovementMethod 等不改变文字的内容和样式
     * 不一定会走setText，可以手动调用remeasureText
     */
    fun remeasureText(): Unit {
        // Drops the cached width, runs measure again, which also recomputes the extra width, and
        // redraws.
        invalidateTextMeasureCache()
        requestLayout()
        invalidate()
    }

    fun setGradient(
        enable: Boolean,
        startColor: Int = Color.WHITE,
        endColor: Int = Color.BLACK
    ) {
        this.isGradientEnabled = enable
        this.gradientStartColor = startColor
        this.gradientEndColor = endColor
        // With zero height, no shader is built here and onSizeChanged builds it later. Disabling
        // keeps the old shader, but onDraw stops using the gradient pass.
        if (enable) {
            createGradientShader()
        }
        invalidate()
    }

    fun setStroke(
        enable: Boolean,
        width: Float = 0f,
        color: Int = Color.BLACK
    ) {
        this.isStrokeEnabled = enable
        this.strokeWidth = width
        this.strokeColor = color
        // Pushes the new width and color into strokePaint and clears the width cache.
        syncPaintProperties()
        invalidate()
    }

    /**
     * 设置是否自动调整斜体字体宽度
     */
    fun setAutoAdjustItalicWidth(enable: Boolean) {
        if (isAutoAdjustItalicWidthEnabled != enable) {
            isAutoAdjustItalicWidthEnabled = enable
            // Relayout lets onMeasure add or drop the extra width. italicExtraWidth itself is
            // recalculated there only while the feature is enabled.
            requestLayout()
        }
    }

    /**
     * 设置文本内容时重置缓存
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Clears the cached width so the next draw measures the new text.
        invalidateTextMeasureCache()
    }


    /**
     * 计算斜体额外宽度
     */
    private fun calculateItalicExtraWidthForCurrentFont(): Float {
        measurePaint?.let { paint ->
            paint.typeface = typeface
            paint.textSize = textSize
            return calculateItalicExtraWidthForPaint(paint)
        }
        // Reached only when measurePaint has not been created yet.
        return 0f
    }


    /**
     * 计算给定 Paint 的额外宽度
     */
    private fun calculateItalicExtraWidthForPaint(paint: TextPaint): Float {
        val fontHeight = abs(paint.fontMetrics.top - paint.fontMetrics.bottom)

        val italicSkewAngle = estimateItalicAngleForTypeface(paint.typeface)
        // Worked example: at 15°, sin gives about 0.259. With a top-to-bottom height of 40 that is
        // about 10.35, and adding 5% of a 36px size (1.8) gives about 12.15.
        val tanValue = sin(italicSkewAngle)

        var predictedExtraWidth = (tanValue * fontHeight).toFloat()
        val fontSpecificAdjustment = paint.textSize * 0.05f

        return predictedExtraWidth + fontSpecificAdjustment
    }

    /**
     * 计算支持Spanned的额外宽度（处理多段式样式）
     */
    private fun calculateSpanAwareExtraWidth() {
        val currentText = text ?: ""
        if (currentText.isEmpty()) {
            italicExtraWidth = 0f
            return
        }


        // For spanned text, the result is the largest estimate among italic segments, not a sum.
        // Upright segments add nothing, so all-upright spanned text gets 0.
        if (currentText is Spanned) {
            var maxExtraWidth = 0f
            measurePaint?.let { basePaint ->
                var i = 0
                // Segment paints start from measurePaint, which holds the view's typeface and size
                // from the last sync.
                val segmentPaint = TextPaint(basePaint)

                while (i < currentText.length) {
                    val nextTransition = currentText.nextSpanTransition(
                        i, currentText.length, Any::class.java
                    )
                    applySpansToTextPaint(currentText, i, nextTransition, segmentPaint, basePaint)
                    if (isTextPaintItalic(segmentPaint)) {
                        maxExtraWidth = max(
                            maxExtraWidth,
                            calculateItalicExtraWidthForPaint(segmentPaint)
                        )
                    }
                    i = nextTransition
                }
            }

            italicExtraWidth = maxExtraWidth
            return

        } else if (isItalic()) {
            // Plain text is judged by the view's typeface as a whole.
            italicExtraWidth = calculateItalicExtraWidthForCurrentFont()
        } else {
            italicExtraWidth = 0f
        }
    }

    /**
     * 字体角度估算
     */
    private  fun estimateItalicAngleForTypeface(typeface: Typeface?): Double {
        // Matching is done on the lowercased toString of the typeface. Two family names map to 14°
        // and 12°, and anything else, including a null typeface, gets 15°.
        val typefaceName = typeface?.toString()?.lowercase() ?: ""

        return when {
            typefaceName.contains("montserrat") -> Math.toRadians(14.0)
            typefaceName.contains("roboto") -> Math.toRadians(12.0)
            else -> Math.toRadians(15.0)
        }
    }

    /**
     * 判断是否为斜体字体
     */
    private fun isItalic():Boolean{
        // Either check is enough to count as italic, and a null typeface counts as upright.
        return typeface?.isItalic == true || ((typeface?.style ?: 0) and Typeface.ITALIC) != 0
    }

    private fun isTextPaintItalic(paint:TextPaint):Boolean{
        // This is the same test applied to a segment paint, so segments set to italic by a
        // StyleSpan also count.
        return paint.typeface?.isItalic == true || ((paint.typeface?.style ?: 0) and Typeface.ITALIC) != 0
    }


}
