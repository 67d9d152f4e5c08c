/*
 * A title and value pair for a workout statistic. It is parcelled by writing both strings and
 * reading them back in the same order.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 训练详情统计项
 */
data class WorkoutDetailSummaryKV(val title: String, val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkoutDetailSummaryKV> {
            override fun createFromParcel(parcel: Parcel): WorkoutDetailSummaryKV {
                // The !! throws if either string comes back null. writeToParcel always writes
                // non-null values, since both properties are non-null.
                return WorkoutDetailSummaryKV(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WorkoutDetailSummaryKV?> {
                return arrayOfNulls(size)
            }
        }
    }
}
