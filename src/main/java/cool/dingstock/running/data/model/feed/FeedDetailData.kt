/*
 * Carries a feed detail with its asset list and flattens it into a Parcel as six strings, then the
 * asset count, then each asset's fields inline; the Parcel constructor reads them back in that
 * order.
 */
package cool.dingstock.running.data.model.feed

import android.os.Parcel
import android.os.Parcelable

data class FeedDetailData(
    var posterUrl: String?,
    var avatar: String,
    var title: String,
    var subtitle: String? = "",
    var id: String,
    var voteGroup: String?,
    var assets: List<FeedAssetsData>
) : Parcelable {

    // Assets are read as a count followed by the items, matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        List(parcel.readInt()) { FeedAssetsData.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Must stay in step with the Parcel constructor; only posterUrl, subtitle and voteGroup may be
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(posterUrl)
        parcel.writeString(avatar)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(id)
        parcel.writeString(voteGroup)
        // Assets carry no type marker, e.g. two assets write 2 then eight strings, so the reader
        // calls FeedAssetsData.CREATOR directly.
        parcel.writeInt(assets.size)
        for (data in assets) {
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedDetailData> {
        override fun createFromParcel(source: Parcel): FeedDetailData {
            return FeedDetailData(source)
        }

        override fun newArray(size: Int): Array<FeedDetailData?> {
            return arrayOfNulls(size)
        }
    }

}
