/*
 * Turns distance values into localized display strings by choosing string resources and
 * configuring a fresh NumberFormat on each call. Most public overloads either convert a raw unit
 * code and value through DistanceUnitValue into a display unit, or read the unit off a
 * DistanceUnitValue. They then pass the digits through format(DistanceUnitValue?, Locale?),
 * formatRemaining or roundedFormat, and getFormatId wraps them in a unit-specific template. Plain
 * variants round down and the Remaining variants round up. Null inputs produce a placeholder
 * resource string, and the units-only lookups throw for codes other than 0, 1 and 2.
 */
package cool.dingstock.running.core.run.metrics.display

import android.content.res.Resources
import cool.dingstock.running.core.run.metrics.unit.DistanceUnitValue
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor
import cool.dingstock.running.R
import kotlin.math.round

/**
 * Holds only the Resources used for string lookups, so calls share no formatting state.
 */
class DistanceDisplayUtils(private val mAppResources: Resources) {
    /**
     * Rounds toward zero with the default locale; for example 9.999 becomes "9.99" in a
     * dot-decimal locale.
     */
    fun format(distance: Double): String {
        return roundedFormat(distance, Locale.getDefault(), RoundingMode.DOWN)
    }

    /**
     * Always uses roundedFormat's decimal bands, even when displayUnit is 2 or 5; the whole-number
     * branch exists only in the DistanceUnitValue overloads.
     */
    fun format(unit: Int, value: Double, displayUnit: Int): String {
        return format(DistanceUnitValue.convertTo(unit, value, displayUnit))
    }

    /**
     * Rounds up, so 9.991 shows as "10.00" rather than "9.99".
     */
    fun formatRemaining(distance: Double): String {
        return roundedFormat(distance, Locale.getDefault(), RoundingMode.UP)
    }

    fun formatRemaining(distanceUnitValue: DistanceUnitValue): String? {
        return formatRemaining(distanceUnitValue, Locale.getDefault())
    }

    /**
     * With value smart-cast to Double, the call below resolves to the non-null overload rather
     * than recursing.
     */
    fun format(unit: Int, value: Double?, displayUnit: Int): String? {
        return if (value == null) {
            mAppResources.getString(R.string.metric_distance_null)
        } else format(unit, value, displayUnit)
    }

    /**
     * The cast on null selects the (DistanceUnitValue?, Int) overload, which returns the null
     * template for the display unit.
     */
    fun formatWithUnits(unit: Int, value: Double?, displayUnit: Int): String {
        return if (value == null) {
            formatWithUnits(null as DistanceUnitValue?, displayUnit)
        } else formatWithUnits(DistanceUnitValue(unit, value), displayUnit)
    }

    /**
     * Uses the value's own unit for the template and does no conversion.
     */
    fun formatWithUnitsRemaining(distanceUnitValue: DistanceUnitValue?): String {
        return if (distanceUnitValue == null) {
            mAppResources.getString(R.string.metric_distance_null)
        } else mAppResources.getString(
            getFormatId(distanceUnitValue.unit),
            formatRemaining(distanceUnitValue)
        )
    }

    fun format(distanceUnitValue: DistanceUnitValue): String? {
        return format(distanceUnitValue, Locale.getDefault())
    }

    /**
     * Display unit 3 goes through the metric template; every other display unit is rendered as
     * feet and inches.
     */
    fun formatHeight(unit: Int, value: Double, displayUnit: Int): String? {
        return if (displayUnit == 3) {
            formatWithUnits(unit, value, displayUnit)
        } else {
            formatHeight(DistanceUnitValue(unit, value))
        }
    }

    /**
     * Null picks the height placeholder for the display unit, either the unit-3 one or the
     * imperial one.
     */
    fun formatHeight(distanceUnitValue: DistanceUnitValue?, displayUnit: Int): String? {
        if (distanceUnitValue == null) {
            return mAppResources.getString(getHeightNullFormatId(displayUnit))
        }
        return formatHeight(distanceUnitValue.unit, distanceUnitValue.value, displayUnit)
    }

    fun formatWithUnits(distanceUnitValue: DistanceUnitValue?): String? {
        return formatWithUnits(distanceUnitValue, Locale.getDefault())
    }

    /**
     * The template comes from displayUnit, and the digits come from the converted value, rounded
     * down.
     */
    fun formatWithUnits(unit: Int, value: Double, displayUnit: Int): String {
        val formatId = getFormatId(displayUnit)
        val formattedValue = format(unit, value, displayUnit)
        return mAppResources.getString(formatId, formattedValue)
    }

    /**
     * Supports only codes 0, 1 and 2; any other code throws UnsupportedOperationException.
     */
    fun formatShortenedUnitsOnly(metricUnit: Int): String? {
        return when (metricUnit) {
            0 -> mAppResources.getString(R.string.unit_distance_kms_shortened)
            1 -> mAppResources.getString(R.string.unit_distance_miles_shortened)
            2 -> mAppResources.getString(R.string.unit_distance_meter_shortened)
            else -> throw UnsupportedOperationException("Unsupported Distance Metric Unit")
        }
    }

    fun formatUnitsOnly(distanceUnitValue: DistanceUnitValue): String? {
        return formatUnitsOnly(distanceUnitValue.unit)
    }

    fun formatShortenedUnitsOnly(distanceUnitValue: DistanceUnitValue): String? {
        return formatShortenedUnitsOnly(distanceUnitValue.unit)
    }

    /**
     * Same three codes as formatShortenedUnitsOnly, with the long resource strings.
     */
    fun formatUnitsOnly(metricUnit: Int): String? {
        return when (metricUnit) {
            0 -> mAppResources.getString(R.string.unit_distance_kms)
            1 -> mAppResources.getString(R.string.unit_distance_miles)
            2 -> mAppResources.getString(R.string.unit_distance_meters)
            else -> throw UnsupportedOperationException("Unsupported Distance Metric Unit")
        }
    }

    fun formatRemaining(distanceUnitValue: DistanceUnitValue, locale: Locale?): String? {
        val distance = distanceUnitValue.value
        // Meters (2) and feet (5) are shown as whole numbers
        return if (distanceUnitValue.unit == 2 || distanceUnitValue.unit == 5) {
            val numberFormat = NumberFormat.getIntegerInstance(locale)
            numberFormat.roundingMode = RoundingMode.UP
            numberFormat.isGroupingUsed = false
            numberFormat.format(distance)
        } else {
            roundedFormat(distance, locale, RoundingMode.UP)
        }
    }

    /**
     * Null goes to the generic placeholder here, unlike the displayUnit overloads, which use
     * unit-specific null templates.
     */
    fun format(distanceUnitValue: DistanceUnitValue?, locale: Locale?): String? {
        if (distanceUnitValue == null) {
            return mAppResources.getString(R.string.metric_distance_null)
        }
        val distance = distanceUnitValue.value
        // Meters (2) and feet (5) are shown as whole numbers
        return if (distanceUnitValue.unit == 2 || distanceUnitValue.unit == 5) {
            val numberFormat = NumberFormat.getIntegerInstance(locale)
            // Rounds down, so 12.9 metres shows as "12".
            numberFormat.roundingMode = RoundingMode.DOWN
            numberFormat.isGroupingUsed = false
            numberFormat.format(distance)
        } else {
            roundedFormat(distance, locale, RoundingMode.DOWN)
        }
    }

    fun formatHeight(unit: Int, value: Double?, displayUnit: Int): String? {
        if (value == null) {
            return mAppResources.getString(getHeightNullFormatId(displayUnit))
        }
        // value is smart-cast to Double, so this resolves to the non-null overload and does not
        // recurse.
        return formatHeight(unit, value, displayUnit)
    }

    /**
     * The template comes from the value's own unit, not from a display unit.
     */
    fun formatWithUnits(distanceUnitValue: DistanceUnitValue?, locale: Locale?): String? {
        if (distanceUnitValue == null) {
            return mAppResources.getString(R.string.metric_distance_null)
        }
        return mAppResources.getString(
            getFormatId(distanceUnitValue.unit),
            format(distanceUnitValue, locale)
        )
    }

    /**
     * The safe call passes null through, so the null branch of format(DistanceUnitValue?, Locale?)
     * produces the placeholder.
     */
    fun format(distanceUnitValue: DistanceUnitValue?, displayUnit: Int): String? {
        return format(distanceUnitValue?.convertTo(displayUnit), Locale.getDefault());
    }

    fun formatWithUnits(distanceUnitValue: DistanceUnitValue?, displayUnit: Int): String {
        if (distanceUnitValue == null) {
            return mAppResources.getString(getDistanceNullFormatId(displayUnit))
        }
        val appropriateFormatID = getFormatId(displayUnit)
        val formattedValue = format(distanceUnitValue, displayUnit)
        return mAppResources.getString(appropriateFormatID, formattedValue)
    }

    fun formatHeight(distanceUnitValue: DistanceUnitValue): String? {
        // Whole feet are the floor of the value converted to unit 5.
        val feetValue =
            floor(distanceUnitValue.convertTo(5).value).toInt()
        // Inches are the rounded total in unit 4 minus the whole feet converted back to unit 4.
        // For example, 5.9 in unit 5 and 70.8 in unit 4 give feet 5 and inches 71 minus the unit-4
        // value of 5.0.
        val inchesValue =
            (round(distanceUnitValue.convertTo(4).value) - DistanceUnitValue.convertTo(
                5,
                feetValue.toDouble(),
                4
            )).toInt()
        return mAppResources.getString(R.string.height_format_imperial, feetValue, inchesValue)
    }

    /**
     * Unknown codes fall back to the metric_distance_with_in template.
     */
    private fun getFormatId(unit: Int): Int {
        when (unit) {
            0 -> return R.string.metric_distance_with_km
            2 -> return R.string.metric_distance_with_m
            1 -> return R.string.metric_distance_with_mi
            5 -> return R.string.metric_distance_with_ft
            4 -> return R.string.metric_distance_with_in
            3 -> return R.string.metric_distance_with_cm
        }
        return R.string.metric_distance_with_in
    }

    /**
     * The band is chosen from the unrounded input, so with UP rounding 9.999 stays in the
     * two-decimal band and prints "10.00". Other examples with DOWN rounding: 123.45 gives
     * "123.4", and 1234.5 gives "1,234" in an English locale. Negative values fall into the first
     * band.
     */
    fun roundedFormat(distance: Double, locale: Locale?, roundingMode: RoundingMode?): String {
        val numberFormat = NumberFormat.getInstance(locale)
        if (roundingMode != null) {
            numberFormat.roundingMode = roundingMode
        }
        numberFormat.isGroupingUsed = true
        // A minimum of two integer digits below 100 adds no padding, because values from 10 to 99
        // already have two digits.
        if (distance < 10) {
            numberFormat.minimumIntegerDigits = 1
            numberFormat.minimumFractionDigits = 2
            numberFormat.maximumFractionDigits = 2
        } else if (distance < 100) {
            numberFormat.minimumIntegerDigits = 2
            numberFormat.minimumFractionDigits = 2
            numberFormat.maximumFractionDigits = 2
        } else if (distance < 1000) {
            numberFormat.minimumIntegerDigits = 3
            numberFormat.minimumFractionDigits = 1
            numberFormat.maximumFractionDigits = 1
        } else {
            // The minimum integer digits are left at the format's default here, and grouping
            // separators apply from 1000 up.
            numberFormat.maximumFractionDigits = 0
        }
        return numberFormat.format(distance)
    }

    fun getDecimalSeparator(locale: Locale?): String {
        val symbols = DecimalFormatSymbols.getInstance(locale)
        return symbols.decimalSeparator.toString()
    }

    /**
     * Codes 0, 1 and 3 get unit-specific null templates; every other code gets the generic one.
     */
    private fun getDistanceNullFormatId(displayUnit: Int): Int {
        return if (displayUnit == 0) {
            R.string.metric_distance_with_km_null
        } else if (displayUnit == 1) {
            R.string.metric_distance_with_mi_null
        } else if (displayUnit == 3) {
            R.string.metric_distance_with_cm_null
        } else {
            R.string.metric_distance_null
        }
    }

    /**
     * Only display unit 3 uses a metric placeholder; all other codes use the imperial height
     * placeholder.
     */
    private fun getHeightNullFormatId(displayUnit: Int): Int {
        return if (displayUnit == 3) {
            getDistanceNullFormatId(displayUnit)
        } else {
            R.string.metric_height_imperial_null
        }
    }
}
