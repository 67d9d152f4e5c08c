/*
 * Holds a shoe series' name, brand, optional latest value and id, and writes them to a Parcel in
 * that field order so the object can travel in a Bundle or Intent.
 */
package cool.dingstock.running.ui.gear

import android.os.Parcel
import android.os.Parcelable

data class ShoesDetailSeries(val name: String, val brand: String, val latest: String?, val id: String) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShoesDetailSeries> {
            // Strings are read back in the same order writeToParcel writes them; only latest may
            // be null, and a null in any other slot throws at the non-null assertion.
            override fun createFromParcel(p0: Parcel) =
                ShoesDetailSeries(p0.readString()!!, p0.readString()!!, p0.readString(), p0.readString()!!)

            override fun newArray(size: Int): Array<ShoesDetailSeries?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(name)
        p0.writeString(brand)
        p0.writeString(latest)
        p0.writeString(id)
    }
}
