/*
 * A brand record passed between Android components as a Parcelable; writeToParcel and CREATOR must
 * handle the four fields in the same order (id, name, imageUrl, total), or values land in the
 * wrong fields.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 跑鞋品牌; total is the number of models the brand has.
 */
@Keep
data class GearBrandEntity(
    val id: String,
    val name: String?,
    val imageUrl: String?,
    val total: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GearBrandEntity> {
            override fun createFromParcel(p0: Parcel) =
                GearBrandEntity(p0.readString()!!, p0.readString(), p0.readString(), p0.readInt())

            override fun newArray(size: Int): Array<GearBrandEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(id)
        p0.writeString(name)
        p0.writeString(imageUrl)
        p0.writeInt(total)
    }
}
