/*
 * A title/value pair shown in a sample summary, written to a Parcel as two strings in order.
 */
package cool.dingstock.running.data.model.run.detail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 *
 * 汇总信息
 */
@Keep
data class UpgradeSampleSummary(
	val title: String,
	val value: String
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		@Keep
		val CREATOR = object : Parcelable.Creator<UpgradeSampleSummary> {
			override fun createFromParcel(parcel: Parcel): UpgradeSampleSummary {
				// Arguments are evaluated left to right, so title is read before value, matching
				// writeToParcel; a null string in the parcel throws.
				return UpgradeSampleSummary(parcel.readString()!!, parcel.readString()!!)
			}

			override fun newArray(size: Int): Array<UpgradeSampleSummary?> {
				return arrayOfNulls(size)
			}
		}
	}
}
