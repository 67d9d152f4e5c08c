/*
 * Carries five optional training metrics and flattens them into an Android Parcel. Each field
 * becomes an int flag, 0 for null and 1 for present, followed by the double only when present.
 * createFromParcel reads the fields back in the same order, so writeToParcel and CREATOR must keep
 * the same field order and flag scheme.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @desc : 训练统计
 */
data class TrainingSummary(
    val atl: Double?,
    val trimp: Double?,
    val effort: Double?,
    val vo2max: Double?,
    val intense: Double?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, atl = 42.0 with the other four null writes 1, 42.0, 0, 0, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (atl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(atl)
        }
        if (trimp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(trimp)
        }
        if (effort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(effort)
        }
        if (vo2max == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(vo2max)
        }
        if (intense == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(intense)
        }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrainingSummary> {
            override fun createFromParcel(parcel: Parcel): TrainingSummary {
                // Kotlin evaluates the arguments left to right, so each flag and value pair is
                // read in the position writeToParcel wrote it. A flag of 0 skips the double.
                return TrainingSummary(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<TrainingSummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
