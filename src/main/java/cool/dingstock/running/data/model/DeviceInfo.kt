/*
 * Parcelable holder for an optional device name and model. writeToParcel and createFromParcel both
 * use the order name then model, so changing one side alone swaps the two. Nulls come back as
 * null.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 运动记录的设备; name (or model) picks the watch type shown with a workout.
 */
@Keep
data class DeviceInfo(
    val name: String? = null,
    val model: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceInfo> {
            override fun createFromParcel(p0: Parcel) = DeviceInfo(p0.readString(), p0.readString())

            override fun newArray(size: Int): Array<DeviceInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(name)
        p0.writeString(model)
    }
}
