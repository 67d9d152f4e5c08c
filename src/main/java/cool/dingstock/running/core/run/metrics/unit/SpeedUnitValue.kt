/*
 * Represents speed as an integer unit id and a Double in metres per second, kilometres per hour or
 * miles per hour, with a static convertTo that applies one fixed factor per unit pair. The
 * instance convertTo returns this when units match and otherwise builds a converted copy, and
 * isSameValue compares through it. Parcelling writes unit then value, the order Creator reads
 * them.
 */
package cool.dingstock.running.core.run.metrics.unit

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.abs
import kotlin.math.max

data class SpeedUnitValue(
    override val unit: Int, override val value: Double
) : UnitValue(
    unit, max(0.0, value)
), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unit)
        dest.writeDouble(value)
    }

    /**
     * Clamps a negative generic value to 0.0 through coerceAtLeast.
     */
    constructor(unitValue: UnitValue) : this(
        unitValue.unit, unitValue.value.coerceAtLeast(0.0)
    )

    fun convertTo(targetUnit: Int): SpeedUnitValue {
        return when (targetUnit) {
            this.unit -> this
            else -> SpeedUnitValue(targetUnit, convertTo(this.unit, value, targetUnit))
        }
    }

    /**
     * 是否和另一个Speed换算为同一单位后的值相同
     */
    fun isSameValue(speedUnitValue: SpeedUnitValue): Boolean {
        return (abs(this.value - speedUnitValue.convertTo(this.unit).value) < 0.0001)
    }

    class Creator : Parcelable.Creator<SpeedUnitValue> {
        override fun createFromParcel(source: Parcel): SpeedUnitValue {
            return SpeedUnitValue(source.readInt(), source.readDouble())
        }

        override fun newArray(size: Int): Array<SpeedUnitValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val MPS: Int = 0
        const val KMPH: Int = 1
        const val MPH: Int = 2

        /**
         * km/h to m/s returns early from inside the when, e.g. 36 km/h gives 10 m/s; other pairs
         * multiply once, e.g. 10 m/s × 3.6 = 36 km/h and 10 km/h × 0.62137 ≈ 6.21 mph.
         */
        fun convertTo(fromUnit: Int, value: Double, targetUnit: Int): Double {
            if (fromUnit == targetUnit) {
                return value
            }
            // 源单位只区分是否为m/s，其余按另一种单位换算
            val factor = when (targetUnit) {
                MPS -> {
                    if (fromUnit == KMPH) {
                        //km/h -> m/s
                        return value * 1000 / 3600
                    }
                    0.44704 // mph -> m/s
                }

                KMPH -> if (fromUnit == MPS) 3.6 else 1.609344
                MPH -> if (fromUnit == MPS) 2.2369362920544 else 0.62137119223733
                else -> throw IllegalArgumentException("Unknown unit: $targetUnit")
            }

            return value * factor
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SpeedUnitValue> = Creator()
    }
}
