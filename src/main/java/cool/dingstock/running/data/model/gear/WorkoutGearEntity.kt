/*
 * Holds a gear item as attached to a workout, with the same distance and progress helpers as
 * GearEntity. It has no nested shoe detail and uses two-decimal formatting. All constructor fields
 * are read-only, while selected and thisMileage are mutable body properties. Parcelling writes and
 * reads the constructor fields in one fixed order.
 */
package cool.dingstock.running.data.model.gear

import android.os.Parcel
import android.os.Parcelable
import cool.dingstock.running.helper.RunDataFormatHelper

data class WorkoutGearEntity(
        val id: String,
        val nickName: String?,
        val initialMileage: Float,
        val targetMileage: Float,
        val mileage: Float,
        val user: String,
        val retired: Boolean,
        val name: String,
        val imageUrl: String?,
        val brand: String,
        val count: Int
) : Parcelable {

    /**
     * Body properties are excluded from equals, hashCode and copy and are not written to the
     * Parcel, so after unparcelling selected is false and thisMileage is 0f.
     */
    var selected = false
    var thisMileage: Float? = 0f
    /**
     * Appends a trailing space to the formatted distance.
     */
    fun getTotalDistance(): String {
        return RunDataFormatHelper.formatDistance(mileage) + " "
    }

    /**
     * nickName is returned only when non-empty; isNullOrEmpty's contract lets the compiler treat
     * it as non-null in that branch.
     */
    fun niceNickname(): String {
        return if (nickName.isNullOrEmpty()) {
            name
        } else nickName
    }

    /**
     * Whole percent, truncated and not capped: 320000 of 500000 gives 64, and a zero target
     * returns 0.
     */
    fun getProgress(): Int {
        if (targetMileage == 0f) return 0
        if (mileage == 0f) return 0
        return (mileage / targetMileage * 100).toInt()
    }

    /**
     * Two decimals here, e.g. 64.00%, where GearEntity uses one.
     */
    fun getPercent(): String {
        if (targetMileage == 0f) return "0%"
        val result = mileage / targetMileage
        return String.format("%.2f", result * 100) + "%"
    }

    /**
     * Converts to km with two decimals and goes negative once mileage exceeds target, e.g. target
     * 500000 and mileage 520000 gives -20.00.
     */
    fun getRemainderMileage(): String {
        return String.format("%.2f", (targetMileage - mileage) / 1000)
    }

    fun getDuration(): Long {
        return 0
    }

    fun getPace(): Long {
        return 0
    }

    /**
     * Field order must match writeToParcel exactly. Unlike GearEntity there is no presence flag,
     * and each !! throws if a required string is null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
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
        parcel.writeString(nickName)
        parcel.writeFloat(initialMileage)
        parcel.writeFloat(targetMileage)
        parcel.writeFloat(mileage)
        parcel.writeString(user)
        // Written as 1 or 0 and read back as != 0.
        parcel.writeInt(if (retired) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(brand)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutGearEntity> {
        override fun createFromParcel(parcel: Parcel): WorkoutGearEntity {
            return WorkoutGearEntity(parcel)
        }

        override fun newArray(size: Int): Array<WorkoutGearEntity?> {
            return arrayOfNulls(size)
        }
    }
}
