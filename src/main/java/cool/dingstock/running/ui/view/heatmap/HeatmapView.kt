/*
 * updateData turns the map into a time-ordered list of values, and setupType picks the column
 * count. Both request a new layout. onMeasure sizes the view to the grid's columns and rows, and
 * onDraw places one cell for each value.
 */
package cool.dingstock.running.ui.view.heatmap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cool.dingstock.running.ui.record.PeriodType
import cool.dingstock.running.ui.workout.RunningUIConfig
import cool.dingstock.running.utils.ColorUtils

/**
 * Heat map of a record group: one cell per bucket (day or month) in time order, seven to a row,
 * six for the months of a year; a bucket with a distance gets the full colour.
 */
class HeatmapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Each cell is 6dp, and with 3dp margin on every side the grid pitch is 12dp.
     */
    private val cellSize = 6 * density
    private val cellMargin = 3 * density
    private val defaultColor = RunningUIConfig.colorList[1]
    /**
     * The same colour at low alpha, used for empty buckets.
     */
    private val emptyColor = ColorUtils.withAlpha(defaultColor, 0.08f)
    private val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val cellRect = RectF()

    private var columns = 7
    private var values = listOf<Float>()

    fun setupType(type: PeriodType) {
        // PeriodType.all lays out 6 columns, and every other type 7. The width changes, so a
        // layout is requested.
        columns = if (type == PeriodType.all) 6 else 7
        requestLayout()
    }

    fun updateData(start: Long, data: Map<Long, Float>) {
        // Keys before start are dropped, and sorting by key puts the rest in time order. Only
        // present keys become cells, so missing buckets leave no gap.
        values = data.filterKeys { it >= start }.toSortedMap().values.toList()
        requestLayout()
        invalidate()
    }

    /**
     * This is ceiling division. For example, 31 values in 7 columns gives 5 rows.
     */
    private fun rows() = (values.size + columns - 1) / columns

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val cell = cellSize + cellMargin * 2
        // resolveSize keeps the wanted size within what the parent allows.
        setMeasuredDimension(
            resolveSize((columns * cell).toInt(), widthMeasureSpec),
            resolveSize((rows() * cell).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cell = cellSize + cellMargin * 2
        values.forEachIndexed { index, value ->
            val left = (index % columns) * cell + cellMargin
            val top = (index / columns) * cell + cellMargin
            // Only exactly 0 is faint, and any other value gets the full colour.
            cellPaint.color = if (value == 0f) emptyColor else defaultColor
            cellRect.set(left, top, left + cellSize, top + cellSize)
            canvas.drawRoundRect(cellRect, density * 2, density * 2, cellPaint)
        }
    }
}
