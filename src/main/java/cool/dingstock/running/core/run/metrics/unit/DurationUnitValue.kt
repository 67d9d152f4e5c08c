/*
 * Represents a duration as an integer unit id and a Double, converting among milliseconds,
 * seconds, minutes, hours and days by pivoting through minutes in the static convertTo. Instance
 * conversion, comparison and add rely on that function. The type can be read from
 * SharedPreferences through the base UnitValue lookup, and it passes through a Parcel as unit then
 * value, the order Creator reads them.
 */
package cool.dingstock.running.core.run.metrics.unit

import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import kotlin.math.abs
import kotlin.math.max

data class DurationUnitValue(
    override val unit: Int,
    override val value: Double
) : UnitValue(unit, max(0.0, value)), Parcelable {

    /**
     * A negative value coming from a generic UnitValue is clamped to 0.0 before construction.
     */
    constructor(unitValue: UnitValue) : this(unitValue.unit, max(0.0, unitValue.value))


    /**
     * Converts other into this unit and treats any difference under 0.0001 of that unit as equal.
     */
    fun isSameValue(other: DurationUnitValue): Boolean {
        val duration = other.convertTo(this.unit)
        return (abs(this.value - duration.value) < 0.0001)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unit)
        dest.writeDouble(value)
    }

    fun convertTo(newUnit: Int): DurationUnitValue {
        return if (newUnit == this.unit) {
            this
        } else {
            DurationUnitValue(newUnit, convertTo(this.unit, value, newUnit))
        }
    }


    class Creator : Parcelable.Creator<DurationUnitValue> {
        override fun createFromParcel(source: Parcel): DurationUnitValue {
            return DurationUnitValue(source.readInt(), source.readDouble())
        }

        override fun newArray(size: Int): Array<DurationUnitValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmStatic
        fun getFromPreferences(
            prefs: SharedPreferences,
            key: String
        ): DurationUnitValue? {
            // When the base lookup returns null, this returns null too; otherwise the generic
            // value is wrapped through the clamping constructor.
            return UnitValue.getFromPreferences(prefs, key)?.let {
                DurationUnitValue(it)
            }
        }

        @JvmStatic
        fun convertTo(fromUnit: Int, value: Double, toUnit: Int): Double {
            if (fromUnit == toUnit) {
                return value
            }
            // Any accepted unit is first expressed in minutes, then scaled to the target; e.g. 90
            // s to HOUR: 90 / 60 = 1.5 min, then 1.5 / 60 = 0.025 h.
            val min = when (fromUnit) {
                MS -> value / (1000 * 60)
                S -> value / 60
                MIN -> value
                HOUR -> value * 60
                DAY -> value * (24 * 60)
                else -> throw IllegalArgumentException("Unknown from unit: $fromUnit")
            }

            return when (toUnit) {
                MS -> min * (1000 * 60)
                S -> min * 60
                MIN -> min
                HOUR -> min / 60
                DAY -> min / (24 * 60)
                else -> throw IllegalArgumentException("Unknown to unit: $toUnit")
            }
        }

        const val MS: Int = 0
        const val S: Int = 1
        const val MIN: Int = 2
        const val HOUR: Int = 3
        const val DAY: Int = 4
        private val validUnits: Set<Int> = setOf(MS, S, MIN, HOUR, DAY)
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DurationUnitValue> = Creator()

        /**
         * Brings b into a's unit, sums, then converts to targetUnit; e.g. a = 1 MIN and b = 30 s
         * with targetUnit S gives 0.5 min, then 1.5 min, then 90 s.
         */
        @JvmStatic
        fun add(
            a: DurationUnitValue,
            b: DurationUnitValue,
            targetUnit: Int
        ): DurationUnitValue {
            val d2 = b.let {
                if (it.unit != a.unit) {
                    it.convertTo(a.unit)
                } else {
                    it
                }
            }
            return DurationUnitValue(a.unit, a.value + d2.value).convertTo(targetUnit)
        }
    }
}
