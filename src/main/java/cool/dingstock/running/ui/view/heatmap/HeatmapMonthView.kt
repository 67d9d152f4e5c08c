/*
 * Draws one month as a grid of small rounded squares, seven per row, tinting each day by whether
 * its value in a supplied map is nonzero. updateData turns a timestamp into year and month through
 * setMonth, which fills the day count, the starting column, the per-day keys and the row count
 * before requesting layout; setData then stores the map and schedules a redraw. onMeasure turns
 * the row count into a height and a vertical offset that onDraw reads when placing cells. Map keys
 * must equal the local-midnight timestamps in dateList exactly, or the day shows the empty color.
 */
package cool.dingstock.running.ui.view.heatmap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import cool.dingstock.running.ui.workout.RunningUIConfig
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.Log
import java.util.Calendar
import kotlin.math.ceil

/**
 * 描述跑步热力图的View，View的宽度为7cell的宽度，高度自适应
 * 使用方法：
 * 调用updateData()方法设置日期和数据
 *
 */
class HeatmapMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    enum class FirstDayOfWeek {
        MONDAY,
        SUNDAY
    }

    /**
     * Mon, Tue, Wed, Thu, Fri, Sat, Sun
     */
    private val daysOfWeek = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

    /**
     * Sun, Mon, Tue, Wed, Thu, Fri, Sat
     */
    private val daysOfWeekSun = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")


    private var cellSize = 6.dpToPx() // cell size
    private var cellMargin = 3.dpToPx() // cell margin

    private var weekLabelHeight = 0.dpToPx()

    private var cornerRadius = 2.dpToPx().toFloat()
    /**
     * Each cell takes its size plus a margin on both sides; at density 3 that is 18 + 9 * 2 = 36
     * px, so the requested width is 7 * 36 = 252 px.
     */
    private var cellTotalWidth = cellSize + cellMargin * 2

    private val defaultColor = RunningUIConfig.colorList[1]

    /**
     * Index 0 is the faint 8% alpha tint used for days without a value; getColorForCount reads
     * indices 0 and 1.
     */
    private val colorArray =
        intArrayOf(
            ColorUtils.withAlpha(defaultColor, 0.08f),
            defaultColor,
            defaultColor,
            defaultColor,
        ) // 颜色数组


    private val cellPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    private val textPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 10.spToPx().toFloat()
            color = Color.BLACK
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }

    private val cellRect = RectF()
    private val calendar = Calendar.getInstance()

    private var currentYear: Int = 0
    private var currentMonth: Int = 0


    private var contentHeight: Int = 0

    private var dateList = listOf<Long>()
    private var heatmapData = emptyMap<Long, Float>()
    private var firstDayOfWeek: Int = 0
    private var monthDays: Int = 0
    private var rows = 0
    private var offsetY: Float = 0f
    /**
     * Rebuilds dateList so the keys follow the month currently set; called before any updateData,
     * monthDays is 0, the list is empty and no cells are drawn.
     */
    fun setData(data: Map<Long, Float>) {
        this.heatmapData = data
        calculateDateList()
        postInvalidate()
    }

    private var firstDayOfWeekType = FirstDayOfWeek.MONDAY

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        drawHeatmapCells(canvas)
    }

    private fun calculateDateList() {
        val tmpCalendar = Calendar.getInstance()
        // Hours, minutes, seconds and milliseconds are zeroed so every key is the day's local
        // midnight, the exact form heatmapData keys need to be found.
        tmpCalendar.set(currentYear, currentMonth - 1, 1, 0, 0, 0)
        tmpCalendar.set(Calendar.MILLISECOND, 0)
        dateList = buildList(monthDays) {
            for (day in 1..monthDays) {
                tmpCalendar.set(Calendar.DAY_OF_MONTH, day)
                val dateKey = tmpCalendar.timeInMillis
                add(dateKey)
            }
        }
    }

    private fun calculateFirstDayOfWeek() {
        calendar.set(currentYear, currentMonth - 1, 1)
        val firstDay = calendar.get(Calendar.DAY_OF_WEEK) // 当月第一天是星期几

        firstDayOfWeek = when (firstDayOfWeekType) {
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so this puts Sunday in column 0
            // and Saturday in column 6.
            FirstDayOfWeek.SUNDAY -> (firstDay + 6) % 7
            // Monday (2) lands in column 0 and Sunday (1) wraps to 6; a month starting on
            // Wednesday (4) gives (4 + 5) % 7 = 2.
            FirstDayOfWeek.MONDAY -> (firstDay + 5) % 7
        }

    }

    private fun calculateRows() {
        // Leading blank columns count toward the rows: 31 days starting in column 5 need ceil(36 /
        // 7) = 6 rows.
        rows = ceil((monthDays + firstDayOfWeek) / 7.0).toInt()
    }

    private fun Int.dpToPx(): Int {
        return (this * resources.displayMetrics.density).toInt()
    }

    private fun Int.spToPx(): Int {
        return (this * resources.displayMetrics.scaledDensity).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 计算日历格子和日期标签所需的高度
        contentHeight = weekLabelHeight + rows * (cellTotalWidth)

        // Height depends on rows, so setMonth must run before layout; otherwise rows is 0 and the
        // requested height is 0.
        val width = resolveSize(cellTotalWidth * 7, widthMeasureSpec)
        val height = resolveSize(contentHeight, heightMeasureSpec)

        // 计算垂直居中的偏移量
        val cellHeight = height - contentHeight - paddingTop - paddingBottom

        // Half the spare height plus the top padding centers the grid; when the parent grants
        // exactly contentHeight with no padding, offsetY is 0.
        offsetY = cellHeight.toFloat() / 2 + paddingTop

        setMeasuredDimension(width, height)
    }

    private fun drawWeekLabels(canvas: Canvas) {
        // 绘制星期标题
        val withLabel = if (firstDayOfWeekType == FirstDayOfWeek.MONDAY) daysOfWeek else daysOfWeekSun
        withLabel.forEachIndexed { index, day ->
            canvas.drawText(
                day,
                index * cellTotalWidth + cellMargin + cellSize / 2f,
                offsetY + weekLabelHeight - 4.dpToPx(),
                textPaint
            )
        }
    }

    private fun drawHeatmapCells(canvas: Canvas) {

        var row = 0
        // Cells fill left to right from the first day's column and wrap to a new row after column
        // 6.
        var col = firstDayOfWeek

        for (day in 1..monthDays) {

            val left = col * cellTotalWidth + cellMargin

            val top = (offsetY + weekLabelHeight + row * (cellTotalWidth) + cellMargin).toInt()

            // A day without a list entry looks up key 0 instead, which normally has no value and
            // so gets the empty color.
            val timestamp = dateList.getOrNull(day - 1) ?: 0L
            val count = heatmapData[timestamp] ?: 0f

            cellPaint.color = getColorForCount(count)

            cellRect.set(
                left.toFloat(),
                top.toFloat(),
                (left + cellSize).toFloat(),
                (top + cellSize).toFloat()
            )

            canvas.drawRoundRect(cellRect, cornerRadius, cornerRadius, cellPaint)

            col++
            if (col == 7) {
                col = 0
                row++
            }
        }
    }

    private fun getColorForCount(count: Float): Int {
        // Only exactly zero counts as empty; any other value, including a negative one, gets the
        // full color.
        if (count == 0f) {
            return colorArray[0]
        }
        return colorArray[1]
    }

    /**
     * @param year 年份
     * @param month 月份 从1到12
     */
    private fun setMonth(year: Int, month: Int) {
        currentYear = year
        currentMonth = month

        calendar.set(year, month - 1, 1)
        // The order matters: calculateDateList and calculateRows read monthDays and
        // firstDayOfWeek, which are set just before them.
        monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        calculateFirstDayOfWeek()
        calculateDateList()
        calculateRows()
        requestLayout() // 触发重新布局
    }


    /**
     *
     * @param date 时间戳，用于确定显示的月份
     * @param data 当前月的数据
     */
    fun updateData(date: Long, data: Map<Long, Float>) {
        Log.d("更新数据", "$date $data")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        // Calendar.MONTH is zero-based, so one is added to match setMonth's 1 to 12 range.
        setMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
        setData(data)
    }
}
