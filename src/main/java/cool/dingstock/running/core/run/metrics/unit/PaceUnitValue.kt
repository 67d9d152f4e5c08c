/*
 * Represents running pace as time per distance, in minutes per kilometre, minutes per mile or
 * seconds per metre, keyed by an integer unit id. calculate derives a pace from a
 * DurationUnitValue and a DistanceUnitValue by first converting both into the time and distance
 * units the requested pace is made of. The static convertTo rescales a pace among those three
 * units, and the instance convertTo and isSameValue delegate to it. Parcelling writes unit then
 * value, the order Creator reads them.
 */
package cool.dingstock.running.core.run.metrics.unit

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.abs
import kotlin.math.max

data class PaceUnitValue(
    override val unit: Int,
    override val value: Double,
) : UnitValue(unit, max(0.0, value)), Parcelable {

    /**
     * Turns whole minutes and seconds into fractional minutes; dividing by 60.0 keeps the Long
     * seconds out of integer division, so 5 min 30 s becomes 5.5.
     */
    constructor(unit: Int, roundedPace: RoundedPace) : this(
        unit,
        roundedPace.min + roundedPace.sec / 60.0
    )

    /**
     * Clamps a negative generic value to 0.0 before building the pace.
     */
    constructor(unitValue: UnitValue) : this(unitValue.unit, max(0.0, unitValue.value))

    fun isSameValue(other: PaceUnitValue): Boolean {
        val pace = other.convertTo(this.unit)
        return (abs(this.value - pace.value) < 0.0001)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unit)
        dest.writeDouble(value)
    }

    fun convertTo(newUnit: Int): PaceUnitValue {
        return if (newUnit == this.unit) {
            this
        } else {
            PaceUnitValue(newUnit, convertTo(this.unit, value, newUnit))
        }
    }

    class Creator : Parcelable.Creator<PaceUnitValue> {
        override fun createFromParcel(source: Parcel): PaceUnitValue {
            return PaceUnitValue(source.readInt(), source.readDouble())
        }

        override fun newArray(size: Int): Array<PaceUnitValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val MINPKM: Int = 0
        const val MINPMILE: Int = 1
        const val SPM: Int = 2
        const val SPKM: Int = 3

        /**
         * Kilometres per mile, so a per-kilometre pace times this is the per-mile pace: 6 min/km
         * becomes about 9.656 min/mile.
         */
        private const val MINPKM_TO_MINPMILE = 1.609344
        private const val SPM_TO_MINPKM = 1000.0 / 60.0 //16.666666666666668

        /**
         * Only MINPKM, MINPMILE and SPM are handled; any other unit throws. Example: 1800 s over 5
         * km as MINPKM converts to 30 min and 5 km, giving 6.0; as SPM it converts to 1800 s and
         * 5000 m, giving 0.36. A zero distance does not throw, since Double division yields
         * Infinity, or NaN when the duration is also zero.
         */
        fun calculate(
            durationUnitValue: DurationUnitValue,
            distanceUnitValue: DistanceUnitValue,
            unit: Int,
        ): PaceUnitValue {
            var durationUnitValue = durationUnitValue
            var distanceUnitValue = distanceUnitValue
            when (unit) {
                MINPKM -> {
                    durationUnitValue = durationUnitValue.convertTo(DurationUnitValue.MIN)
                    distanceUnitValue = distanceUnitValue.convertTo(DistanceUnitValue.km)
                }

                MINPMILE -> {
                    durationUnitValue = durationUnitValue.convertTo(DurationUnitValue.MIN)
                    distanceUnitValue = distanceUnitValue.convertTo(DistanceUnitValue.MILE)
                }

                SPM -> {
                    durationUnitValue = durationUnitValue.convertTo(DurationUnitValue.S)
                    distanceUnitValue = distanceUnitValue.convertTo(DistanceUnitValue.METER)
                }

                else -> throw IllegalArgumentException("Unknown unit: $unit")
            }
            return PaceUnitValue(unit, durationUnitValue.value / distanceUnitValue.value)
        }

        /**
         * Passes null straight through; the named arguments fromUnit and toUnit select the
         * non-null overload below rather than calling this one again.
         */
        fun convertTo(currentUnit: Int, value: Double?, targetUnit: Int): Double? {
            if (value == null) {
                return null
            }
            return convertTo(fromUnit = currentUnit, value = value, toUnit = targetUnit)
        }

        @JvmStatic
        fun convertTo(
            fromUnit: Int,
            value: Double,
            toUnit: Int,
        ): Double {
            if (fromUnit == toUnit) {
                return value
            }
            // Each source branch lists only the other two of the three handled units; SPM to
            // MINPKM multiplies by 1000/60, so 0.36 s/m becomes 6.0 min/km.
            return when (fromUnit) {
                MINPKM -> when (toUnit) {
                    MINPMILE -> value * MINPKM_TO_MINPMILE
                    SPM -> value / SPM_TO_MINPKM
                    else -> throw IllegalArgumentException("Unknown unit: $toUnit")
                }

                MINPMILE -> when (toUnit) {
                    MINPKM -> value / MINPKM_TO_MINPMILE
                    SPM -> value / MINPKM_TO_MINPMILE / SPM_TO_MINPKM
                    else -> throw IllegalArgumentException("Unknown unit: $toUnit")
                }

                SPM -> when (toUnit) {
                    MINPKM -> value * SPM_TO_MINPKM
                    MINPMILE -> value * SPM_TO_MINPKM * MINPKM_TO_MINPMILE
                    else -> throw IllegalArgumentException("Unknown unit: $toUnit")
                }

                else -> throw IllegalArgumentException("Unknown unit: $fromUnit")
            }
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PaceUnitValue> = Creator()
    }

}
