/*
 * Pairs a timestamp with a heart-rate value and parcels them by hand, writing a long and then an
 * int.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable

data class TimestampHeartRate(
    val timestamp: Long,
    val heartRate: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimestampHeartRate> {
            // Must read the long before the int, matching writeToParcel, or the fields come back
            // garbled.
            override fun createFromParcel(p0: Parcel) = TimestampHeartRate(p0.readLong(), p0.readInt())

            override fun newArray(size: Int): Array<TimestampHeartRate?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeLong(timestamp)
        p0.writeInt(heartRate)
    }
}
