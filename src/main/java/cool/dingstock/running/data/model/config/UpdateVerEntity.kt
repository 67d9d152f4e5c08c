/*
 * Describes an available app update and parcels it field by field. The parcel constructor reads in
 * exactly the order that writeToParcel writes. Each nullable non-string field is preceded by an
 * int presence marker, 0 for null and 1 for present.
 */
package cool.dingstock.running.data.model.config

import android.os.Parcel
import android.os.Parcelable

data class UpdateVerEntity(
    var updateContent: String? = null,

    var updateType: UpdateType? = UpdateType.weak,

    val versionCode: Long? = null,

    val versionName: String? = null,

    val updateDesc: String? = null,

    val updateUrl: String? = null,

    val localUpdate: Boolean? = null,

    val marketUrl: String? = null,

    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // The enum travels as its name, so renaming an UpdateType constant makes valueOf throw
            // on parcels written with the old name.
            if (it == 0) null else UpdateType.valueOf(parcel.readString()!!)
        },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(updateContent)

        // updateType is a var, so Kotlin cannot smart-cast it after the null check, and it is read
        // again with !! instead.
        if (updateType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(updateType!!.name)
        }

        if (versionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(versionCode)
        }
        parcel.writeString(versionName)
        parcel.writeString(updateDesc)
        parcel.writeString(updateUrl)
        // localUpdate is written the same way as AppConfigEntity's flag: true becomes 1,1, false
        // becomes 1,0 and null becomes a single 0.
        if (localUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (localUpdate) 1 else 0)
        }
        parcel.writeString(marketUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateVerEntity> {
        override fun createFromParcel(parcel: Parcel): UpdateVerEntity {
            return UpdateVerEntity(parcel)
        }

        override fun newArray(size: Int): Array<UpdateVerEntity?> {
            return arrayOfNulls(size)
        }
    }
}
