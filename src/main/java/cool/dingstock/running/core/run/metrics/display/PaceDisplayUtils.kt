/*
 * Formats pace values, stored as fractional minutes per unit, into minute:second strings using
 * string resources. The value is split into whole minutes and seconds; format rounds the seconds
 * up, while the change and comparison paths truncate them. getFormattedString pads the seconds for
 * display. Paces over MAX_DISPLAY_PACE_MINUTES become the null pace text, and unit code 2 is
 * rejected by checkUnits. Unit overloads convert through PaceUnitValue before reaching the Double
 * formatter.
 */
package cool.dingstock.running.core.run.metrics.display

import android.content.res.Resources
import cool.dingstock.running.core.run.metrics.unit.PaceUnitValue
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import cool.dingstock.running.R

class PaceDisplayUtils(resources: Resources) {
    private val mAppResources: Resources

    /**
     * Holds a pace already split into whole minutes and seconds, for formatting and comparison.
     */
    data class MinutesSeconds(val minutes: Int, val seconds: Int)

    init {
        mAppResources = resources
    }

    fun convertToMinuteSecondsForPaceContentDescription(paceUnitValue: PaceUnitValue): String? {
        // Uses the same ceil-and-carry split as format(Double?), but returns null instead of
        // placeholder text when the pace is over the limit.
        var paceMinutes = paceUnitValue.value.toInt()
        var paceSeconds = Math.ceil(paceUnitValue.value * 60 % 60).toInt()
        // When accuracy is lower, paces can end up being something like 4:60. If that happens get a clean 5:00 amount
        if (paceSeconds == 60) {
            paceMinutes += 1
            paceSeconds = 0
        }
        if (isMinutesPaceOverThreshold(paceMinutes.toLong())) return null
        return mAppResources.getString(
            R.string.pace_value_content_description_format,
            paceMinutes,
            paceSeconds
        )
    }

    /**
     * Formats a pace in minutes per unit. Prints the null pace text over 99:59
     */
    fun format(minutesPerUnit: Double?): String {
        if (minutesPerUnit == null) {
            return formatNull()
        }

        // minutesPerUnit is a double where 1.5 = 1m 30s.  so the integer portion = minutes, and we can grab the remainder and
        // get seconds by taking the fractional portion and multipying by 60
        var paceMinutes = minutesPerUnit.toInt()
        // Seconds are rounded up, so 5.251 (15.06 s) shows as 5:16.
        var paceSeconds = Math.ceil(minutesPerUnit * 60 % 60).toInt()

        // When accuracy is lower, paces can end up being something like 4:60. If that happens get a clean 5:00 amount
        if (paceSeconds == 60) {
            paceMinutes += 1
            paceSeconds = 0
        }
        // 99.995 carries to 100:00 and becomes the null pace. Infinity truncates to Int.MAX_VALUE
        // and also lands here, while NaN truncates to 0 and prints as 0:00.
        return if (isMinutesPaceOverThreshold(paceMinutes.toLong())) {
            mAppResources.getString(R.string.metric_pace_null)
        } else getFormattedString(
            MinutesSeconds(
                paceMinutes,
                paceSeconds
            )
        )
    }

    fun formatPaceChange(paceUnitValue: PaceUnitValue, paceUnitValue2: PaceUnitValue): String {
        val averagePaceValue = paceUnitValue.value
        val currentPaceValue = paceUnitValue2.value

        // Non-finite values would otherwise truncate to meaningless minutes, so they go straight
        // to the null pace text.
        if (averagePaceValue.isInfinite() || averagePaceValue.isNaN() || currentPaceValue.isInfinite() || currentPaceValue.isNaN()) return mAppResources.getString(
            R.string.metric_pace_null
        )

        val averageMinutes = averagePaceValue.toInt()
        val currentMinutes = currentPaceValue.toInt()

        // Seconds are truncated here, unlike the ceiling used in format.
        val averageSeconds = (averagePaceValue * 60 % 60).toInt()
        val currentSeconds = (currentPaceValue * 60 % 60).toInt()

        val diffInMinutes = abs(currentMinutes + currentSeconds / 60.0 - (averageMinutes + averageSeconds / 60.0))

        // The difference is rounded to whole seconds. For example, average 5.5 and current 5.25
        // give a difference of 0.25, which is 15 s and displays as 0:15.
        val diffMinutes = (Math.rint(diffInMinutes * 60) / 60).toInt()
        val diffSeconds = (Math.rint(diffInMinutes * 60) % 60).toInt()

        //If over 99 minutes, it's null
        if (diffMinutes > 99) return mAppResources.getString(R.string.metric_pace_null)

        val formattedOutput: String = getFormattedString(
            MinutesSeconds(
                diffMinutes,
                diffSeconds
            )
        )

        // Compares average with current, so average 5:30 against current 5:15 gives 1 and the
        // positive-change template.
        val comparisonValue: Int =
            compareForDisplay(
                MinutesSeconds(
                    averageMinutes,
                    averageSeconds
                ),
                MinutesSeconds(
                    currentMinutes,
                    currentSeconds
                )
            )

        if (comparisonValue == -1) //Negative Change. E.g. 2:55 -> 3:05
            return mAppResources.getString(
                R.string.metric_pace_negative_change,
                formattedOutput
            )
        else if (comparisonValue == 1) //Positive Change. E.g. 3:05 -> 2:55
            return mAppResources.getString(
                R.string.metric_pace_positive_change,
                formattedOutput
            )

        // Equal truncated paces return the bare difference with no sign template.
        return formattedOutput
    }


    /**
     * The single NumberFormat is reused, so minimumIntegerDigits is reset to 1 after the seconds.
     * Minutes 5 and seconds 7 give "5" and "07".
     */
    private fun getFormattedString(minutesSeconds: MinutesSeconds): String {
        val numberFormat = NumberFormat.getInstance(Locale.getDefault())

        // Formatting the seconds number
        numberFormat.minimumIntegerDigits = 2
        val formattedSeconds = numberFormat.format(minutesSeconds.seconds)
        numberFormat.minimumIntegerDigits = 1

        return mAppResources.getString(
            R.string.metric_pace,
            numberFormat.format(minutesSeconds.minutes),
            formattedSeconds
        )
    }

    /**
     * Returns a formatted string with "{minutes}"
     */
    fun formatMinutesWithUnits(minutes: Int): String {
        // Clamp the input to be within the range of 0 to 99
        val clampedMinutes = max(0.0, min(99.0, minutes.toDouble()))
        // The clamped value is passed as a Double, so the resource template must accept a floating
        // value; -3 becomes 0.0 and 120 becomes 99.0.
        return mAppResources.getString(R.string.metric_pace_min_with_unit, clampedMinutes)
    }

    /**
     * Returns a formatted string with "{second}"
     */
    fun formatSecondsWithUnits(seconds: Int): String {
        // Clamp the input to be within the range of 0 to 59
        val clampedSeconds = max(0.0, min(59.0, seconds.toDouble()))
        // The clamped value is passed as a Double, so -5 becomes 0.0 and 75 becomes 59.0.
        return mAppResources.getString(R.string.metric_pace_sec_with_unit, clampedSeconds)
    }

    /**
     * Formats a pace in minutes per unit. Prints the null pace text over 99:59
     * If you provide two different units, this method will convert them for so they can be displayed properly.
     */
    fun format(minutesPerDisplayUnit: Int, minutesPerUnit: Double?, unit: Int): String {
        // The target unit is validated before the null check, so unit 2 throws even when
        // minutesPerUnit is null.
        checkUnits(unit)
        return if (minutesPerUnit == null) {
            formatNull()
        } else format(PaceUnitValue.convertTo(minutesPerDisplayUnit, minutesPerUnit, unit))
    }

    fun formatWithUnits(minutesPerUnit: PaceUnitValue?): String {
        if (minutesPerUnit == null) {
            // A null input gets the plain null pace text, not a unit-specific null template.
            return formatNull()
        }
        val unit = minutesPerUnit.unit
        val value = minutesPerUnit.value
        return formatWithUnits(unit, value)
    }

    fun format(minutesPerUnit: PaceUnitValue?): String {
        if (minutesPerUnit == null) {
            return formatNull()
        }
        val unit = minutesPerUnit.unit
        // Validates the value's own unit; the value is formatted without conversion.
        checkUnits(unit)
        val value = minutesPerUnit.value
        return format(value)
    }

    fun format(minutesPerUnit: PaceUnitValue?, unit: Int): String {
        return if (minutesPerUnit == null) {
            formatNull()
        } else format(minutesPerUnit.convertTo(unit))
    }

    fun formatWithUnits(unit: Int, minutesPerUnit: Double): String {
        checkUnits(unit)
        // Any code other than 0, after the check for 2, uses the mile template.
        val formatId: Int = if (unit == 0) {
            R.string.metric_pace_with_km
        } else {
            R.string.metric_pace_with_mi
        }
        return mAppResources.getString(formatId, format(minutesPerUnit))
    }

    fun formatWithUnits(minutesPerDisplayUnit: Int, minutesPerUnit: Double?, unit: Int): String {
        return if (minutesPerUnit == null) {
            // The null template is chosen from the target unit, and unit 2 throws.
            formatWithUnitsNull(unit)
        } else formatWithUnits(
            unit,
            PaceUnitValue.convertTo(minutesPerDisplayUnit, minutesPerUnit, unit)
        )
    }

    fun formatWithUnits(minutesPerUnit: PaceUnitValue?, unit: Int): String {
        return if (minutesPerUnit == null) {
            formatWithUnitsNull(unit)
        } else formatWithUnits(minutesPerUnit.convertTo(unit))
    }

    /**
     * Both paces must share a unit; both are truncated to whole seconds before comparing, so
     * 5:15.4 and 5:15.9 compare equal.
     */
    fun compareForDisplay(paceUnitValue: PaceUnitValue, paceUnitValue2: PaceUnitValue): Int {
        return if (paceUnitValue.unit != paceUnitValue2.unit) {
            throw java.lang.IllegalArgumentException("Provide paces with the same kind of units")
        } else {
            compareForDisplay(
                convertToMinuteSeconds(paceUnitValue),
                convertToMinuteSeconds(paceUnitValue2)
            )
        }
    }

    /**
     * Throws for unit 2. Code 0 maps to the km null template, and anything else maps to the mile
     * null template.
     */
    private fun formatWithUnitsNull(minutesPerDisplayUnit: Int): String {
        checkUnits(minutesPerDisplayUnit)
        val nullFormatId: Int = if (minutesPerDisplayUnit == 0) {
            R.string.metric_pace_with_km_null
        } else {
            R.string.metric_pace_with_mi_null
        }
        return mAppResources.getString(nullFormatId)
    }

    fun isMinutesPaceOverThreshold(minutesPace: Long): Boolean {
        // Strictly greater, so 99 minutes still displays.
        return minutesPace > MAX_DISPLAY_PACE_MINUTES
    }

    private fun formatNull(): String {
        return mAppResources.getString(R.string.metric_pace_null)
    }

    /**
     * Only code 2 is rejected; every other code passes.
     */
    private fun checkUnits(unit: Int) {
        if (unit == 2) {
            throw IllegalArgumentException("Displaying a seconds per minute pace value is not supported!")
        }
    }

    /**
     * Truncates the seconds, unlike the ceiling in format.
     */
    private fun convertToMinuteSeconds(paceUnitValue: PaceUnitValue): MinutesSeconds {
        return MinutesSeconds(
            paceUnitValue.value.toInt(),
            (paceUnitValue.value * 60 % 60).toInt()
        )
    }

    /**
     * Returns 1 when lhs is the larger total of seconds, -1 when it is smaller, and 0 when they
     * are equal.
     */
    private fun compareForDisplay(lhs: MinutesSeconds, rhs: MinutesSeconds): Int {
        val totalSecLhs = lhs.minutes * 60 + lhs.seconds
        val totalSecRhs = rhs.minutes * 60 + rhs.seconds
        if (totalSecLhs > totalSecRhs) {
            return 1
        } else if (totalSecLhs < totalSecRhs) {
            return -1
        }
        return 0
    }

    companion object {
        const val MAX_DISPLAY_PACE_MINUTES: Int = 99
    }
}
