/*
 * Represents a distance as an integer unit id paired with a Double, and converts between
 * kilometres, miles, metres, centimetres, inches and feet. The companion's static convertTo holds
 * all the conversion arithmetic: its branches scale through kilometres or miles using the private
 * factors, and the instance convertTo, isSameValue and add all route through it. A value travels
 * through an Android Parcel as the unit int followed by the value double, and Creator reads them
 * back in that order. An unknown source or target unit id makes conversion throw
 * IllegalArgumentException.
 */
package cool.dingstock.running.core.run.metrics.unit

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.abs

/**
 * 距离单位 + 对应的值
 */
data class DistanceUnitValue(override val unit: Int, override val value: Double) :
    UnitValue(unit, value), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes unit first and value second; Creator.createFromParcel must read an int and then a
     * double in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unit)
        dest.writeDouble(value)
    }

    /**
     * Returns this same instance when the unit already matches, so no rounding is added; otherwise
     * builds a new value from the static conversion, e.g. 5 km to MILE gives 5 / 1.609344 ≈ 3.107
     * mi.
     */
    fun convertTo(unit: Int): DistanceUnitValue {
        return if (unit == this.unit) {
            this
        } else {
            DistanceUnitValue(unit, convertTo(this.unit, value, unit))
        }
    }

    /**
     * Converts the argument into this object's unit before comparing, with an absolute tolerance
     * of 0.0001 in that unit, so 1 km and 1000 m count as equal and the tolerance's real length
     * depends on the receiver's unit.
     */
    fun isSameValue(distanceUnitValue: DistanceUnitValue): Boolean {
        val distVal = distanceUnitValue.convertTo(this.unit)
        return (abs(this.value - distVal.value) < 0.0001)
    }

    class Creator : Parcelable.Creator<DistanceUnitValue> {
        override fun createFromParcel(source: Parcel): DistanceUnitValue {
            return DistanceUnitValue(source.readInt(), source.readDouble())
        }

        override fun newArray(size: Int): Array<DistanceUnitValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Unit ids are plain ints that get written into parcels, so changing a number changes how
         * values written earlier are read back.
         */
        const val km: Int = 0
        const val METER: Int = 2
        const val CM: Int = 3
        const val IN: Int = 4
        const val FEET: Int = 5
        const val MILE: Int = 1

        private const val KM_TO_METER = 1000
        private const val KM_TO_CM = 100000
        /**
         * Kilometres per mile; the km-to-inch and km-to-foot paths divide by this first and then
         * scale by the per-mile inch or foot count.
         */
        private const val MI_TO_KM = 1.609344
        private const val MI_TO_FT = 5280
        private const val MI_TO_IN = 63360


        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DistanceUnitValue> = Creator()

        fun convertTo(currentUnit: Int, value: Double, targetUnit: Int): Double {
            if (currentUnit == targetUnit) {
                return value
            }
            return when (currentUnit) {
                MILE -> {
                    when (targetUnit) {
                        km -> value * MI_TO_KM
                        METER -> value * MI_TO_KM * KM_TO_METER
                        CM -> value * MI_TO_KM * KM_TO_CM
                        IN -> value * MI_TO_IN
                        FEET -> value * MI_TO_FT
                        else -> throw IllegalArgumentException("Unknown unit: $targetUnit")
                    }
                }

                km -> {
                    when (targetUnit) {
                        MILE -> value / MI_TO_KM
                        METER -> value * KM_TO_METER
                        CM -> value * KM_TO_CM
                        IN -> value / MI_TO_KM * MI_TO_IN
                        FEET -> value / MI_TO_KM * MI_TO_FT
                        else -> throw IllegalArgumentException("Unknown unit: $targetUnit")
                    }
                }

                METER -> {
                    when (targetUnit) {
                        MILE -> value / KM_TO_METER / MI_TO_KM
                        km -> value / KM_TO_METER
                        CM -> value / KM_TO_METER * KM_TO_CM
                        // Metres reach inches through kilometres and miles: 1 m becomes 0.001 km,
                        // then about 0.000621 mi, then about 39.37 in.
                        IN -> value / KM_TO_METER / MI_TO_KM * MI_TO_IN
                        FEET -> value / KM_TO_METER / MI_TO_KM * MI_TO_FT
                        else -> throw IllegalArgumentException("Unknown unit: $targetUnit")
                    }
                }

                CM -> {
                    when (targetUnit) {
                        MILE -> value / KM_TO_CM / MI_TO_KM
                        km -> value / KM_TO_CM
                        METER -> value / KM_TO_CM * KM_TO_METER
                        IN -> value / KM_TO_CM / MI_TO_KM * MI_TO_IN
                        FEET -> value / KM_TO_CM / MI_TO_KM * MI_TO_FT
                        else -> throw IllegalArgumentException("Unknown unit: $targetUnit")
                    }
                }

                IN -> {
                    when (targetUnit) {
                        MILE -> value / MI_TO_IN
                        km -> value / MI_TO_IN * MI_TO_KM
                        METER -> value / MI_TO_IN * MI_TO_KM * KM_TO_METER
                        CM -> value / MI_TO_IN * MI_TO_KM * KM_TO_CM
                        FEET -> value / MI_TO_IN * MI_TO_FT
                        else -> throw IllegalArgumentException("Unknown unit: $targetUnit")
                    }
                }

                FEET -> {
                    when (targetUnit) {
                        MILE -> value / MI_TO_FT
                        km -> value / MI_TO_FT * MI_TO_KM
                        METER -> value / MI_TO_FT * MI_TO_KM * KM_TO_METER
                        CM -> value / MI_TO_FT * MI_TO_KM * KM_TO_CM
                        IN -> value / MI_TO_FT * MI_TO_IN
                        else -> throw IllegalArgumentException("Unknown unit: $targetUnit")
                    }
                }

                else -> throw IllegalArgumentException("Unknown unit: $currentUnit")
            }
        }

        /**
         * Converts second into first's unit, sums, then converts the sum to unit; e.g. first 1 km
         * plus second 500 m with unit METER gives 0.5 km, then 1.5 km, then 1500 m.
         */
        fun add(
            first: DistanceUnitValue,
            second: DistanceUnitValue,
            unit: Int
        ): DistanceUnitValue {
            val d2 = second.let {
                if (it.unit != first.unit) {
                    it.convertTo(first.unit)
                } else {
                    it
                }
            }
            return DistanceUnitValue(first.unit, first.value + d2.value).convertTo(unit)
        }
    }
}
