/*
 * Holds one piece of running gear with its distances and turns them into display text:
 * whole-number and one-decimal progress toward a target, the remaining or exceeded kilometres, and
 * a use count. Distances are divided by 1000 before being shown as km. Instances are Parcelable.
 * The secondary constructor reads fields in exactly the order writeToParcel writes them, and the
 * nested ShoesDetailInfo is guarded by a presence flag.
 */
package cool.dingstock.running.data.model.gear

import android.os.Parcel
import android.os.Parcelable
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.ui.gear.ShoesDetailInfo
import kotlin.math.absoluteValue

data class GearEntity(
        val id: String,
        val gear: ShoesDetailInfo?,
        var nickName: String?,
        var initialMileage: Float,
        var targetMileage: Float,
        val mileage: Float,
        val user: String,
        val retired: Boolean,
        val name: String,
        val imageUrl: String?,
        val brand: String,
        val count: Int
) : Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy and is not parcelled;
     * an unparcelled instance starts as false.
     */
    var selected = false
    val totalDistance
        get() = RunDataFormatHelper.formatDistance(mileage)

    /**
     * Falls back to name when nickName is null or empty, so the !! branch only runs on a non-empty
     * value.
     */
    fun niceNickname(): String {
        return if (nickName.isNullOrEmpty()) {
            name
        } else nickName!!
    }

    /**
     * calculate keep ahead or still need some mile to reach target
     */
    fun niceRemainderMile(): String {
        // Example with target 500000 and mileage 320000: the first branch shows 180.0 via
        // getRemainderMileage. With mileage 520000, the else branch shows the absolute gap, 20000
        // / 1000 = 20.0.
        return when {
            targetMileage >= mileage -> "距离目标还有${this.getRemainderMileage()}km"
            else -> {
                val tmp = String.format("%.1f", (targetMileage - mileage).absoluteValue / 1000)
                "超过目标里程${tmp}km"
            }
        }
    }

    /**
     * Truncates to a whole percent, e.g. 320000 of 500000 gives 64. It is not capped, so mileage
     * above target gives more than 100. A zero target returns 0 instead of dividing by zero.
     */
    fun getProgress(): Int {
        if (targetMileage == 0f) return 0
        if (mileage == 0f) return 0
        return (mileage / targetMileage * 100).toInt()
    }

    /**
     * Same ratio as getProgress but kept to one decimal, e.g. 64.0%. String.format uses the
     * default locale, so the decimal separator can vary.
     */
    fun getPercent(): String {
        if (targetMileage == 0f) return "0%"
        val result = mileage / targetMileage
        return String.format("%.1f", result * 100) + "%"
    }

    /**
     * Goes negative once mileage passes target; niceRemainderMile calls it only when target >=
     * mileage.
     */
    fun getRemainderMileage(): String {
        return String.format("%.1f", (targetMileage - mileage) / 1000)
    }

    /**
     * Shows a dash instead of 0.
     */
    fun countShow(): String {
        return if (count == 0) {
            "-"
        } else count.toString()
    }

    fun getDuration(): Long {
        return 0
    }

    /**
     * Shows a dash when getDuration is 0, otherwise formats it with RunDataFormatHelper.
     */
    fun totalDuration(): String {
        return if (getDuration() == 0L) {
            "-"
        } else {
            RunDataFormatHelper.formatDuration1(getDuration())
        }
    }

    fun getPace(): Long {
        return 0
    }

    /**
     * Reads in the same order writeToParcel writes; each !! throws if a non-null string field
     * arrives as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let {
                // Flag 0 means writeToParcel had no gear, so no ShoesDetailInfo data follows and
                // none is read.
                if (it == 0) null else ShoesDetailInfo.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Writes 1 before the nested object, or 0 alone, so the reader can tell absence from
        // presence before reading further.
        gear?.let {
            parcel.writeInt(1)
            gear.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeString(nickName)
        parcel.writeFloat(initialMileage)
        parcel.writeFloat(targetMileage)
        parcel.writeFloat(mileage)
        parcel.writeString(user)
        // Booleans go out as 1 or 0 and are read back as != 0.
        parcel.writeInt(if (retired) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(brand)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Used by the framework to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GearEntity> {
        override fun createFromParcel(parcel: Parcel): GearEntity {
            return GearEntity(parcel)
        }

        override fun newArray(size: Int): Array<GearEntity?> {
            return arrayOfNulls(size)
        }
    }
}
