/*
 * updateData stores a start timestamp and a map of values. onDraw looks up seven days from that
 * start at fixed one-day steps and spreads seven cells across the width.
 */
package cool.dingstock.running.ui.view.heatmap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cool.dingstock.running.ui.workout.RunningUIConfig
import cool.dingstock.running.utils.ColorUtils

/**
 * One week as seven cells from the start day: a day with distance gets the run colour, the others
 * a faint one.
 */
class HeatmapWeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * One day in milliseconds. Lookups only hit keys that are exactly start plus whole days.
     */
    private val dayMillis = 86_400_000L
    private val activeColor = RunningUIConfig.colorList[1]
    private var emptyColor = ColorUtils.withAlpha(Color.WHITE, 0.08f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var start = 0L
    private var data = emptyMap<Long, Float>()

    fun updateData(start: Long, data: Map<Long, Float>) {
        this.start = start
        this.data = data
        invalidate()
    }

    fun updateLightStyle() {
        emptyColor = ColorUtils.withAlpha(Color.BLACK, 0.08f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The gap is a sixth of the height, and the seven cells share what six gaps leave. For
        // example, width 700 and height 60 give a gap of 10 and cells about 91.4 wide.
        val gap = height / 6f
        val cell = (width - gap * 6) / 7f
        for (i in 0..6) {
            // A missing day counts as 0 and is drawn faint.
            val value = data[start + dayMillis * i] ?: 0f
            paint.color = if (value > 0f) activeColor else emptyColor
            // Each cell spans the full view height.
            rect.set(i * (cell + gap), 0f, i * (cell + gap) + cell, height.toFloat())
            canvas.drawRoundRect(rect, gap, gap, paint)
        }
    }
}
