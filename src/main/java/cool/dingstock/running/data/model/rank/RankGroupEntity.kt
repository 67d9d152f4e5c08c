/*
 * Describes a group with an optional location and address, and makes it Parcelable. The parcel
 * constructor reads fields in the same order writeToParcel writes them, and CREATOR builds
 * instances through that constructor. getAddress returns an empty string for a null address.
 */
package cool.dingstock.running.data.model.rank

import android.os.Parcel
import android.os.Parcelable

import cool.dingstock.running.data.model.req.LocationCallback

data class RankGroupEntity(
    val founder: String,
    val name: String,
    val avatar: String,
    val bg: String,
    val id: String,
    val color: String?,
    val join: Int,
    val desc: String?,
    var location: LocationCallback?,
    private val address: String?
) : Parcelable {
    /**
     * The first five reads use !!, so a null string in those slots throws instead of building the
     * object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.let {
            // Flag 1 means a LocationCallback follows; 0 means null and no location data was
            // written.
            val readInt = it.readInt()
            if (readInt == 0) {
                null
            } else {
                LocationCallback.CREATOR.createFromParcel(it)
            }
        },
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(founder)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(bg)
        parcel.writeString(id)
        parcel.writeString(color)
        parcel.writeInt(join)
        parcel.writeString(desc)
        location?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        // Written last, matching the constructor's final readString.
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getAddress(): String {
        return address ?: ""
    }

    companion object CREATOR : Parcelable.Creator<RankGroupEntity> {
        override fun createFromParcel(parcel: Parcel): RankGroupEntity {
            return RankGroupEntity(parcel)
        }

        override fun newArray(size: Int): Array<RankGroupEntity?> {
            return arrayOfNulls(size)
        }
    }
}
