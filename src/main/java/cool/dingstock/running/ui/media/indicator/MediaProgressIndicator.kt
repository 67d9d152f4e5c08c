/*
 * Draws a horizontal row of rounded bars that show progress through a sequence of media items:
 * bars before the active position are filled with the active color, the active bar shows an
 * inactive background with a filled part sized by progress, and later bars stay inactive. The
 * per-bar width is shared state derived from the view width, padding, margins and count. It is
 * recomputed when the count or size changes, and again in onDraw while it is still zero. Callers
 * should set the count, then the active position, then progress, because changing the position
 * resets progress to zero. Each setter redraws only when its value actually changes.
 */
package cool.dingstock.running.ui.media.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.resources.ColorRes
import cool.dingstock.running.R

/**
 * JvmOverloads generates the one-, two- and three-argument View constructors, so the view can be
 * created from code or inflated from XML.
 */
class MediaProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 总指示器数量
    private var indicatorCount: Int = 0

    // 当前激活的指示器位置
    private var activePosition: Int = 0

    // 当前激活指示器的进度 (0-1)
    private var progress: Float = 0f

    // 指示器之间的间距
    private val indicatorMargin = context.resources.getDimensionPixelSize(R.dimen.indicator_margin)

    // 指示器高度
    private val indicatorHeight = context.resources.getDimensionPixelSize(R.dimen.indicator_height)

    // 指示器圆角
    private val cornerRadius = indicatorHeight / 2f

    // 激活指示器颜色 - 已完成的部分
    private val activeColor = ContextCompat.getColor(context, ColorRes.text_1)

    // 非激活指示器颜色
    private val inactiveColor = ContextCompat.getColor(context, ColorRes.text_14)

    // 当前指示器的进度颜色
    private val progressColor = ContextCompat.getColor(context, ColorRes.text_1)

    /**
     * One paint serves every bar; onDraw swaps its color before each drawRoundRect call.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * Reused for each bar in onDraw, so the per-bar background rectangles do not allocate.
     */
    private val rectF = RectF()

    // 动态计算的指示器宽度
    private var calculatedIndicatorWidth = 0

    /**
     * The bar width depends on the count, so a new count recomputes it before redrawing.
     */
    fun setIndicatorCount(count: Int) {
        if (count != indicatorCount) {
            indicatorCount = count
            calculateIndicatorWidth()
            invalidate()
        }
    }

    /**
     * Progress is reset so the newly active bar starts empty; a setProgress call made before this
     * one is lost.
     */
    fun setActivePosition(position: Int) {
        if (position != activePosition) {
            activePosition = position
            progress = 0f
            invalidate()
        }
    }

    fun setProgress(progress: Float) {
        // Out-of-range input is clamped, e.g. 1.3 becomes 1 and -0.2 becomes 0.
        val newValue = progress.coerceIn(0f, 1f)
        if (this.progress != newValue) {
            this.progress = newValue
            invalidate()
        }
    }

    /**
     * 根据总数和间距计算指示器宽度
     */
    private fun calculateIndicatorWidth() {
        // Before the first layout the width is 0, so the previous width is kept and onDraw or
        // onSizeChanged retries.
        if (indicatorCount > 0 && width > 0) {
            // 总宽度减去间距后除以指示器数量
            val availableWidth = width - (indicatorMargin * (indicatorCount - 1)) - paddingLeft - paddingRight
            calculatedIndicatorWidth = if (indicatorCount > 0) availableWidth / indicatorCount else 0
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indicatorCount <= 0) return

        if (calculatedIndicatorWidth <= 0) {
            calculateIndicatorWidth()
        }

        // Continuing the example: 3 * 94 + 2 * 8 = 298, so startX = (300 - 298) / 2 = 1 and the
        // row is centred on the full width.
        val totalIndicatorsWidth = (calculatedIndicatorWidth * indicatorCount) +
                (indicatorMargin * (indicatorCount - 1))

        // 使用带有小数点的浮点值
        var startX = (width - totalIndicatorsWidth).toFloat() / 2f

        for (i in 0 until indicatorCount) {
            val endX = startX + calculatedIndicatorWidth
            val top = 0f
            val bottom = indicatorHeight.toFloat()
            // Bars always span from y = 0 to indicatorHeight, whatever the measured height.
            rectF.set(startX, top, endX, bottom)

            // 如果是当前激活的指示器
            if (i == activePosition) {
                // 先绘制底部背景
                paint.color = inactiveColor
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)

                // 在上面绘制进度条 (已完成部分)
                if (progress > 0f) {
                    // E.g. width 94 at progress 0.5 fills 47 pixels from the bar's left edge.
                    val progressWidth = calculatedIndicatorWidth * progress
                    val progressEndX = startX + progressWidth
                    val progressRect = RectF(startX, top, progressEndX, bottom)
                    paint.color = progressColor
                    canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint)
                }
            }
            // 已经完成的指示器
            else if (i < activePosition) {
                // Bars before the active one are drawn fully filled.
                paint.color = activeColor
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
            }
            // 未完成的指示器
            else {
                paint.color = inactiveColor
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
            }

            // Advances past the bar and its trailing margin.
            startX += calculatedIndicatorWidth + indicatorMargin
        }
    }

    /**
     * The ideal width uses calculatedIndicatorWidth, which is 0 before layout, so three bars with
     * margin 8 then ask for just 16.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 对于宽度，我们应该使用指示器总数和间距来计算适当的宽度
        val ideal_width = if (indicatorCount > 0) {
            // 计算理想宽度
            (indicatorCount * calculatedIndicatorWidth) + ((indicatorCount - 1) * indicatorMargin)
        } else {
            0
        }

        val ideal_height = indicatorHeight

        // EXACTLY takes the parent's size, AT_MOST caps the ideal width, and UNSPECIFIED uses the
        // ideal width unchanged.
        val width = when (View.MeasureSpec.getMode(widthMeasureSpec)) {
            View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(widthMeasureSpec)
            View.MeasureSpec.AT_MOST -> ideal_width.coerceAtMost(View.MeasureSpec.getSize(widthMeasureSpec))
            else -> ideal_width
        }

        // Height follows the same rule, with indicatorHeight as the ideal.
        val height = when (View.MeasureSpec.getMode(heightMeasureSpec)) {
            View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(heightMeasureSpec)
            View.MeasureSpec.AT_MOST -> ideal_height.coerceAtMost(View.MeasureSpec.getSize(heightMeasureSpec))
            else -> ideal_height
        }

        setMeasuredDimension(width, height)
    }

    /**
     * Width feeds the per-bar calculation, so every resize recomputes it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateIndicatorWidth()
    }
}
