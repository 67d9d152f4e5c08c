/*
 * Renders durations as localized text through string resources. DurationUnitValue inputs are
 * converted to unit 1 and passed as seconds to format(Double, Int), which picks an h:m:s, m:s or
 * placeholder template. formatHoursMinutes converts to unit 2 instead. Null inputs return the
 * duration placeholder.
 */
package cool.dingstock.running.core.run.metrics.display

import android.content.res.Resources
import cool.dingstock.running.core.run.metrics.unit.DurationUnitValue
import kotlin.math.ceil
import cool.dingstock.running.R

class DurationDisplayUtils(resources: Resources) {
    private val mAppResources: Resources

    init {
        mAppResources = resources
    }

    fun formatHoursMinutes(duration: DurationUnitValue?): String {
        if (duration == null) {
            return mAppResources.getString(R.string.metric_duration_hours_minutes_null)
        }
        // Negative values clamp to 0 and fractions are truncated, so 125.7 gives 2 hours and 5
        // minutes.
        val durationInMinutes =
            Math.max(duration.convertTo(2).value, 0.0).toInt()
        val hours = durationInMinutes / 60
        val minutes = durationInMinutes % 60
        return mAppResources.getString(R.string.metric_duration_hr_min, hours, minutes)
    }

    fun formatRemaining(seconds: Double): String {
        // Ceiling first, so 59.2 seconds becomes 60 and displays as 1 minute 0 seconds.
        return format(ceil(seconds))
    }

    fun formatRemaining(time: DurationUnitValue?): String {
        return if (time == null) {
            formatNull()
        } else formatRemaining(time.convertTo(1).value)
    }

    fun format(durationInSeconds: Double): String {
        return format(durationInSeconds, R.string.metric_duration_null)
    }

    private fun formatNull(): String {
        return mAppResources.getString(R.string.metric_duration_null)
    }

    fun format(durationInSeconds: Double, nullId: Int): String {
        // Hours come from the truncated integer, while the remainder keeps its fraction. For
        // example, 3725.9 gives hours 1, remainder 125.9, minutes 2 and seconds 5.
        val hours = durationInSeconds.toInt() / 3600
        val secondsRemaining = durationInSeconds % 3600
        val minutes = (secondsRemaining / 60).toInt()
        val seconds = (secondsRemaining % 60).toInt()
        return if (hours > 0) {
            mAppResources.getString(R.string.metric_duration_hr_min_sec, hours, minutes, seconds)
        } else if (minutes > 0 || seconds > 0) {
            mAppResources.getString(R.string.metric_duration_min_sec, minutes, seconds)
        } else {
            // Any input below one second, and any negative input, lands here, because no part is
            // then above zero.
            mAppResources.getString(nullId)
        }
    }

    /**
     * Converts from the given unit to unit 1 before formatting.
     */
    fun format(unit: Int, time: Double?): String {
        return if (time == null) {
            formatNull()
        } else format(DurationUnitValue.convertTo(unit, time, 1))
    }

    fun format(time: DurationUnitValue?): String {
        return if (time == null) {
            formatNull()
        } else format(time.convertTo(1).value)
    }
}
