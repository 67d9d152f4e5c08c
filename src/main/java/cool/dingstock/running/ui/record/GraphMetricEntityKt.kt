/*
 * Converts a chart's raw y-axis value into its label text for the chosen metric. Negative values
 * and any unhandled metric give an empty string. Distance goes through DistanceDisplayUtils,
 * duration and pace are truncated to whole numbers before RunDataFormatHelper formats them, and
 * ascent is shown as a truncated integer.
 */
package cool.dingstock.running.ui.record

import cool.dingstock.running.base.DCLib
import cool.dingstock.running.core.run.metrics.display.DistanceDisplayUtils
import cool.dingstock.running.core.run.metrics.unit.DistanceUnitValue
import cool.dingstock.running.helper.RunDataFormatHelper

fun GraphMetricEntity.getAxisValue(yValue: Float): String {
    // Negative values never get a label, so -1f returns an empty string.
    if (yValue < 0f) {
        return ""
    }
    var text = ""
    when(this) {
        GraphMetricEntity.Distance -> {
            val displayUtils = DistanceDisplayUtils(DCLib.application.resources)
            // The value is wrapped with unit code 2 and converted to unit code 0 before
            // formatting; a null result from the formatter becomes empty text.
            text = displayUtils.format(
                DistanceUnitValue(
                    2,
                    yValue.toDouble()
                ).convertTo(
                    0
                )
            ) ?: ""
        }
        GraphMetricEntity.Duration -> {
            // toLong truncates toward zero, so 90.9f is formatted as 90.
            text = RunDataFormatHelper.formatSecondToHour(yValue.toLong())
        }
        GraphMetricEntity.Pace -> {
            text = RunDataFormatHelper.formatPace(yValue.toLong())
        }
        GraphMetricEntity.Ascent -> {
            text = yValue.toInt().toString()
        }
        else -> {

        }
    }
    return text
}
