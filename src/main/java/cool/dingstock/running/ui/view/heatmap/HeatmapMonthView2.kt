/*
 * updateData and setupLightStyle only store values and invalidate the view. onDraw resets the
 * shared calendar to the 1st of the month, finds the weekday offset and lays out each day cell row
 * by row.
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
import java.util.Calendar

/**
 * The month of a date as a grid of day cells, seven a row from Monday: a day with distance gets the
 * run colour, the others a faint one.
 */
class HeatmapMonthView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val activeColor = RunningUIConfig.colorList[1]
    private var emptyColor = ColorUtils.withAlpha(Color.WHITE, 0.08f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val calendar = Calendar.getInstance()
    private var date = System.currentTimeMillis()
    /**
     * Keys are millisecond timestamps and values are distances, and only values above 0 light a
     * cell.
     */
    private var data = emptyMap<Long, Float>()

    fun updateData(date: Long, data: Map<Long, Float>) {
        this.date = date
        this.data = data
        invalidate()
    }

    fun setupLightStyle() {
        // This is for light backgrounds.
        emptyColor = ColorUtils.withAlpha(Color.BLACK, 0.08f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        calendar.timeInMillis = date
        // Moving to the 1st at midnight gives the weekday the month starts on and its length.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0); calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0); calendar.set(Calendar.MILLISECOND, 0)
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // This maps Calendar's Sunday=1..Saturday=7 to a Monday-based column. Monday (2) becomes
        // 0, and Sunday (1) becomes (1+5)%7=6.
        val offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        // Each active key becomes its day of the month. Keys in other months become 0, which no
        // day in 1..days matches.
        val active = data.filterValues { it > 0f }.keys.map {
            Calendar.getInstance().apply { timeInMillis = it }.let { c ->
                if (c.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) c.get(Calendar.DAY_OF_MONTH) else 0
            }
        }.toSet()
        // Rows are cell-tall squares stacked from the top, with size set by width alone.
        val cell = width / 7f
        // The gap is cut from each cell's right and bottom and also used as the corner radius.
        val gap = cell / 5
        for (day in 1..days) {
            // For example, a month starting Wednesday has offset 2. Day 1 goes to column 2, row 0,
            // and day 6 goes to index 7, column 0, row 1.
            val index = offset + day - 1
            val left = index % 7 * cell
            val top = index / 7 * cell
            paint.color = if (day in active) activeColor else emptyColor
            rect.set(left, top, left + cell - gap, top + cell - gap)
            canvas.drawRoundRect(rect, gap, gap, paint)
        }
    }
}
