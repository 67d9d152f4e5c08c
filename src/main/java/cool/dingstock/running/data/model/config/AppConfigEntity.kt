/*
 * Holds app configuration that can be decoded with kotlinx.serialization and passed between
 * Android components as a Parcelable. The parcel constructor must read the fields in the same
 * order that writeToParcel writes them.
 */
package cool.dingstock.running.data.model.config

import android.os.Parcel
import android.os.Parcelable

@kotlinx.serialization.Serializable
data class AppConfigEntity(
    val forceMinVersion: String?,
    val reviewingVersion: String?,
    val testingInvitation: Boolean? = false,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // A leading 0 marks null. Otherwise a second int holds the value, so true round-trips
            // as 1,1, false as 1,0 and null as a single 0.
            if (it == 0) null else parcel.readInt() != 0
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(forceMinVersion)
        parcel.writeString(reviewingVersion)
        if (testingInvitation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (testingInvitation) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppConfigEntity> {
        override fun createFromParcel(parcel: Parcel): AppConfigEntity {
            return AppConfigEntity(parcel)
        }

        override fun newArray(size: Int): Array<AppConfigEntity?> {
            return arrayOfNulls(size)
        }
    }
}
