package cool.dingstock.running.ui.workout.formatter

import cool.dingstock.running.helper.RunDataFormatHelper

import axis.YAxis

import formatter.AxisValueFormatter

/**
 * Y轴
 */
class YAxisValueFormatter(val type: String) : AxisValueFormatter() {
    override fun getFormattedValue(value: Float, axis: YAxis?): String {
        return try {
            // Only "pace" gets pace formatting; any other type shows the value truncated to a
            // whole number.
            if (type == "pace") {
                RunDataFormatHelper.formatPace(value.toLong())
            } else {
                value.toLong().toString()
            }
        } catch (e: Exception) {
            ""
        }
    }
}
