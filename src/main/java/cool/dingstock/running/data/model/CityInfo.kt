/*
 * Parcelable holder for optional city, province and city code. The parcel is written and read in
 * the order city, province, cityCode, and both sides must keep that order or the values get
 * swapped. Nulls come back as null.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 运动所在城市
 */
@Keep
data class CityInfo(
    val city: String? = null,
    val province: String? = null,
    val cityCode: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CityInfo> {
            override fun createFromParcel(p0: Parcel) = CityInfo(p0.readString(), p0.readString(), p0.readString())

            override fun newArray(size: Int): Array<CityInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(city)
        p0.writeString(province)
        p0.writeString(cityCode)
    }
}
