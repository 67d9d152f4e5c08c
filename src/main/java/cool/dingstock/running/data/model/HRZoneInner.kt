/*
 * Holds a zone's max and min bounds plus a sec count, and parcels them as three ints.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HRZoneInner(
    val max: Int,
    val min: Int,
    val sec: Int,
) : Parcelable {
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<HRZoneInner> {

            override fun createFromParcel(parcel: Parcel): HRZoneInner {
                return HRZoneInner(parcel)
            }

            override fun newArray(size: Int): Array<HRZoneInner?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Reads max, min and sec in the order writeToParcel writes them. All three are ints, so
     * reordering either side swaps values silently instead of failing.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) = with(parcel) {
        writeInt(max)
        writeInt(min)
        writeInt(sec)
    }
}
