/*
 * Formats X-axis labels as elapsed time, reading each axis value as an index into timeList and
 * measuring from its first entry.
 */
package cool.dingstock.running.ui.workout.formatter

import cool.dingstock.running.helper.RunDataFormatHelper

import com.github.mikephil.charting.components.AxisBase

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * X轴
 */
class XAxisValueFormatter(var timeList: List<Long>) : ValueFormatter() {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        if (timeList.isNotEmpty()) {
            var startTime = timeList[0]
            return try {
                // Value 2.0 with list [1000, 1500, 4000] formats 3000; an out-of-range index
                // throws and gives an empty label.
                RunDataFormatHelper.formatDuration1(timeList[value.toInt()] - startTime)
            } catch (e: Exception) {
                ""
            }
        }
        return ""
    }
}
