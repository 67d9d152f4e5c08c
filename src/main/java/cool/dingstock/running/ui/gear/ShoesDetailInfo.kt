/*
 * Holds a shoe's identifying and display data and writes it into an Android Parcel by hand. The
 * Parcel constructor must read fields in the same order that writeToParcel writes them. The
 * CREATOR companion exposes that constructor to the platform.
 */
package cool.dingstock.running.ui.gear

import android.os.Parcel
import android.os.Parcelable
import cool.dingstock.running.data.model.GearBrandEntity
import kotlinx.parcelize.parcelableCreator

data class ShoesDetailInfo(
    val id: String,
    val name: String,
    val sku: String?,
    val brand: GearBrandEntity?,
    val series: ShoesDetailSeries?,
    val imageUrl: String?,
    val keyword: String?,
) : Parcelable {
    /**
     * id and name are asserted non-null here. Before brand and before series, a 0 int means null
     * and any other value means the nested object's data follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else GearBrandEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ShoesDetailSeries>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(sku)
        // The 0/1 marker lets the reader tell an absent brand from one whose data follows. series
        // uses the same scheme.
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }
        if (series == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            series.writeToParcel(parcel, flags)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(keyword)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ShoesDetailInfo> {
        override fun createFromParcel(parcel: Parcel): ShoesDetailInfo {
            return ShoesDetailInfo(parcel)
        }

        override fun newArray(size: Int): Array<ShoesDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
