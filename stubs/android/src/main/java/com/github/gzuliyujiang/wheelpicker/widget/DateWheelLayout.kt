// Stand-in for AndroidPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker.widget): year, month and
// day wheels (platform NumberPickers) kept within a range; every change reports the picked date.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar
import java.util.Date

/**
 * Only fixed year, month and day wheels exist here: the library's setDateMode, setDateFormatter,
 * getSelectedYear, getSelectedMonth and getSelectedDay are absent, so callers learn the date only
 * through the listener.
 */
class DateWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val yearWheel = NumberPicker(context)
    private val monthWheel = NumberPicker(context)
    private val dayWheel = NumberPicker(context)
    private var start = DateEntity.target(Date(0))
    private var end = DateEntity.target(Date())
    private var labels = arrayOf("", "", "")
    private var listener: OnDateSelectedListener? = null

    init {
        orientation = HORIZONTAL
        listOf(yearWheel, monthWheel, dayWheel).forEachIndexed { i, wheel ->
            wheel.wrapSelectorWheel = false
            wheel.setFormatter { "$it${labels[i]}" }
            wheel.setOnValueChangedListener { _, _, _ -> refresh(); report() }
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        setDefaultValue(end)
    }

    fun setDateLabel(year: CharSequence, month: CharSequence, day: CharSequence) {
        labels = arrayOf(year.toString(), month.toString(), day.toString())
        listOf(yearWheel, monthWheel, dayWheel).forEach { it.invalidate() }
    }

    fun setRange(startValue: DateEntity, endValue: DateEntity) {
        start = startValue
        end = endValue
        setDefaultValue(DateEntity(yearWheel.value, monthWheel.value, dayWheel.value))
    }

    fun setDefaultValue(value: DateEntity) {
        val v = when {
            value.toInt() < start.toInt() -> start
            value.toInt() > end.toInt() -> end
            else -> value
        }
        yearWheel.minValue = start.year
        yearWheel.maxValue = end.year
        yearWheel.value = v.year
        refresh()
        monthWheel.value = v.month
        refresh()
        dayWheel.value = v.day
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    /** Keeps the month and day wheels within the range and the month's length. */
    private fun refresh() {
        val y = yearWheel.value
        monthWheel.minValue = if (y == start.year) start.month else 1
        monthWheel.maxValue = if (y == end.year) end.month else 12
        val m = monthWheel.value
        val days = Calendar.getInstance().apply { clear(); set(y, m - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayWheel.minValue = if (y == start.year && m == start.month) start.day else 1
        dayWheel.maxValue = if (y == end.year && m == end.month) end.day else days
    }

    private fun report() {
        listener?.onDateSelected(yearWheel.value, monthWheel.value, dayWheel.value)
    }
}
