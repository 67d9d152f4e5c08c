/*
 * Carries one feed asset with an optional vote id and flattens it into an Android Parcel field by
 * field, read back in the order writeToParcel writes.
 */
package cool.dingstock.running.data.model.feed

import android.os.Parcel
import android.os.Parcelable

data class FeedAssetsData(
    var assetUrl: String,
    var assetType: String,
    var desc: String?,
    val voteId: String?
) : Parcelable {
    /**
     * An empty voteId counts the same as null, so both report no vote.
     */
    fun hasVote(): Boolean {
        return !voteId.isNullOrEmpty()
    }

    /**
     * The two !! asserts throw if the parcel holds null for assetUrl or assetType.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetUrl)
        parcel.writeString(assetType)
        parcel.writeString(desc)
        parcel.writeString(voteId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedAssetsData> {
        override fun createFromParcel(source: Parcel): FeedAssetsData {
            return FeedAssetsData(source)
        }

        override fun newArray(size: Int): Array<FeedAssetsData?> {
            return arrayOfNulls(size)
        }
    }
}
