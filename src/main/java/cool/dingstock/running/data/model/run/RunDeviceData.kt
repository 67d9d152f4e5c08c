/*
 * Holds one device entry (name, model, use count, mileage, cover image) and turns it into display
 * strings. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * so the two must change together. thisMileage is never written to the parcel, so a copy rebuilt
 * from a parcel starts at 0f until setupCurrentMileage runs again.
 */
package cool.dingstock.running.data.model.run

import android.os.Parcel
import android.os.Parcelable
import cool.dingstock.running.helper.RunDataFormatHelper

data class RunDeviceData(
    val name: String?,
    private val model: String,
    private val user: String,
    private val device: String,
    val count: Int,
    val mileage: Float,
    private val imageUrl: String?,
    val id: String
) : Parcelable {

    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and the parcel
     * all ignore it.
     */
    var thisMileage: Float? = 0f

    val cover get() = imageUrl ?: ""

    fun setupCurrentMileage(value: Float) {
        thisMileage = value
    }

    /**
     * A null name still keeps the separator, giving " " followed by the model.
     */
    val niceName get() = (name ?: "") + " " + model

    val niceTime get() = "使用${count}次"

    val niceDistance get() = "本次里程" + RunDataFormatHelper.formatDistance(thisMileage ?: 0f) + "km"


    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(model)
        parcel.writeString(user)
        parcel.writeString(device)
        parcel.writeInt(count)
        parcel.writeFloat(mileage)
        parcel.writeString(imageUrl)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RunDeviceData> {
        override fun createFromParcel(parcel: Parcel): RunDeviceData {
            return RunDeviceData(parcel)
        }

        override fun newArray(size: Int): Array<RunDeviceData?> {
            return arrayOfNulls(size)
        }
    }
}
