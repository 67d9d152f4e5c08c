/*
 * Holds one gear item's strings and moves them through an Android Parcel. writeToParcel writes the
 * seven fields in declaration order, and CREATOR reads them back in that same order, so the two
 * lists must change together or values land in the wrong fields.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GearSeriesEntity(
    val sku: String?,
    val name: String,
    val brand: String,
    val imageUrl: String,
    val series: String?,
    val keyword: String?,
    val id: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GearSeriesEntity> {

            override fun createFromParcel(p0: Parcel): GearSeriesEntity {
                // The !! calls mean a parcel with null in the name, brand, imageUrl or id slot
                // throws instead of building the entity. Only sku, series and keyword may come
                // back null.
                return GearSeriesEntity(
                    p0.readString(),
                    p0.readString()!!,
                    p0.readString()!!,
                    p0.readString()!!,
                    p0.readString(),
                    p0.readString(),
                    p0.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GearSeriesEntity?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(sku)
        p0.writeString(name)
        p0.writeString(brand)
        p0.writeString(imageUrl)
        p0.writeString(series)
        p0.writeString(keyword)
        p0.writeString(id)
    }
}
