/*
 * Carries a user's name, avatar and id across Android Parcels: writeToParcel writes the three
 * strings, and the Parcel constructor, reached through CREATOR, reads them back.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 基本的用户信息实体
 *
 */
data class WorkoutUserInfo(
    val username: String?,
    val avatar: String?,
    val id: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order must match the read order in the Parcel constructor, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(avatar)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutUserInfo> {
        override fun createFromParcel(parcel: Parcel): WorkoutUserInfo {
            return WorkoutUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<WorkoutUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
