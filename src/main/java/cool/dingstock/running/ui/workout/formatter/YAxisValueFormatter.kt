/*
 * Formats Y-axis labels as a pace when type is "pace", otherwise as a whole number; any exception
 * gives an empty label.
 */
package cool.dingstock.running.ui.workout.formatter

import cool.dingstock.running.helper.RunDataFormatHelper

import com.github.mikephil.charting.components.AxisBase

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Y轴
 */
class YAxisValueFormatter(val type: String) : ValueFormatter() {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return try {
            if (type == "pace") {
                RunDataFormatHelper.formatPace(value.toLong())
            } else {
                // The fraction is dropped rather than rounded, so 12.9 shows as 12.
                value.toLong().toString()
            }
        } catch (e: Exception) {
            ""
        }
    }
}
