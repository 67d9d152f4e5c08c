/*
 * Carries one sample series plus its summary rows. The series is kept as a compact text string and
 * expanded into time/value points when the object is built. The init block runs parseData on every
 * construction, including when the Creator rebuilds an instance from a Parcel. So only the raw
 * string is parcelled, and the map is rebuilt from it.
 */
package cool.dingstock.running.data.model.run.detail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.LinkedHashMap

@Keep
data class UpgradeSampleData(
	val id: String,
	val type: String,
	val icon: String,
	val unit: String,
	private val data: String? = null,
	val name: String,
	val summary: List<UpgradeSampleSummary>? = arrayListOf()
) : Parcelable {

	// 使用 LinkedHashMap 来保持插入顺序
	private val dataMap = LinkedHashMap<Long, Float>()

	init {
		parseData(data)
	}

	/**
	 * Returns the parsed points in order of first insertion, or an empty list when the raw string
	 * is null or empty.
	 */
	fun getData(): List<Pair<Long, Float>> =
		if (data.isNullOrEmpty()) {
			emptyList()
		} else {
			dataMap.toList()
		}

	private fun parseData(dataString: String?) {
		if (dataString.isNullOrEmpty()) return

		val segments = dataString.split(';')
		if (segments.isEmpty()) return

		// 处理第一个数据点
		val firstPair = segments.first().split(',')
		// The first segment is an absolute "time,value" pair; later segments are deltas. For
		// example, "1000,60;5,2;5,-1" yields (1000,60.0), (1005,62.0), (1010,61.0).
		require(firstPair.size == 2) { "Invalid first segment format" }
		var previousTime = firstPair[0].toLong()
		var previousValue = firstPair[1].toFloat()
		dataMap[previousTime] = previousValue

		// 处理后续数据点
		segments.drop(1).forEach { segment ->
			val pair = segment.split(',')
			require(pair.size == 2) { "Invalid segment format: $segment" }

			val timeDiff = pair[0].toLong()
			// Value deltas must parse as whole numbers. A malformed number throws
			// NumberFormatException, and a segment without exactly two parts throws
			// IllegalArgumentException from require.
			val valueDiff = pair[1].toInt()

			previousTime += timeDiff
			previousValue += valueDiff

			// A zero time delta overwrites the earlier point at that time, and the point keeps its
			// original position in the map.
			dataMap[previousTime] = previousValue
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(type)
		dest.writeString(icon)
		dest.writeString(unit)
		dest.writeString(data)
		dest.writeString(name)
		// A leading flag of 0 marks a null summary; otherwise a count and then each summary
		// follow, which the Creator reads back in the same order.
		if (summary == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(summary.size)
			summary.forEach {
				it.writeToParcel(dest, flags)
			}
		}
	}


	class Creator : Parcelable.Creator<UpgradeSampleData> {
		override fun createFromParcel(parcel: Parcel): UpgradeSampleData {
			val id = parcel.readString()!!
			val type = parcel.readString()!!
			val icon = parcel.readString()!!
			val unit = parcel.readString()!!
			val data = parcel.readString()
			val name = parcel.readString()!!
			val summary = if (parcel.readInt() == 0) null else {
				List(parcel.readInt()) {
					UpgradeSampleSummary.CREATOR.createFromParcel(parcel)
				}
			}
			return UpgradeSampleData(id, type, icon, unit, data, name, summary)
		}

		override fun newArray(size: Int): Array<UpgradeSampleData?> {
			return arrayOfNulls(size)
		}

	}

	companion object {
		@JvmField
		@Keep
		val CREATOR: Parcelable.Creator<UpgradeSampleData> = Creator()
	}
}
