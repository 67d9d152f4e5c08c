/*
 * Holds the same four fields as DetailHeartZone but is always coloured and labelled as a pace
 * zone. It exposes colour, duration, bounds and percentage as computed properties over those
 * fields. Only the four constructor fields are parcelled, in a fixed order.
 */
package cool.dingstock.running.data.model.run.detail

import android.os.Parcel
import android.os.Parcelable

import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.ui.setting.pace.PaceZone
import cool.dingstock.running.ui.workout.RunningUIConfig

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 配速区间的实体
 */
data class WorkoutDetailPaceZoneEntity(
	private val name: String,
	val zone: List<Int?>,
	val value: Long,
	val proportion: Float
) : Parcelable {


	private constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		List(parcel.readInt()) {
			if (parcel.readInt() == 0) null else {
				parcel.readInt()
			}
		},
		parcel.readLong(),
		parcel.readFloat()
	) {
	}

	/**
	 * Matches name against PaceZone types, falling back to the first colour in
	 * RunningUIConfig.colorList.
	 */
	val color: Int get() = PaceZone.findByTag(name)?.color ?: RunningUIConfig.colorList[0]

	/**
	 * 耗时
	 */
	val duration: String get() = RunDataFormatHelper.formatDurationToMin(value)

	/**
	 * 区间最大值
	 */
	val max: Int get() = zone[0] ?: 0

	/**
	 * 区间最小值
	 */
	val min: Int get() = zone[1] ?: 0

	fun getName(): String {
		return "$name"
	}

	/**
	 * 百分比
	 */
	val percentage: String
		get() {
			// Uses the same rounding as DetailHeartZone.getPercentage: 0.125 prints "12.50%" and
			// 0.5 prints "50%".
			val data = BigDecimal(proportion.toString()).times(BigDecimal(100))
			return if (data.scale() > 0 && data.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().scale() > 0) {
				String.format("%.2f%%", data)
			} else {
				"${data.toInt()}%"
			}
		}

	/**
	 * Returns the first zone entry as is, which may be null.
	 */
	fun getZoneSeprate(): Int? {
		val from = zone[0]
		val to = zone[1]
		return from

	}

	fun getZoneLabel(): String {
		val (from, to) = Pair(zone[0] ?: 0, zone[1] ?: 0)
		// Formats only the first entry as a pace, with null read as 0.
		return RunDataFormatHelper.formatPace(from.toLong())
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeInt(zone.size)
		zone.forEach {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(it)
			}
		}
		parcel.writeLong(value)
		parcel.writeFloat(proportion)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion object itself is the Parcelable creator, reached from Java as the static
	 * CREATOR field.
	 */
	companion object CREATOR : Parcelable.Creator<WorkoutDetailPaceZoneEntity> {
		override fun createFromParcel(parcel: Parcel): WorkoutDetailPaceZoneEntity {
			return WorkoutDetailPaceZoneEntity(parcel)
		}

		override fun newArray(size: Int): Array<WorkoutDetailPaceZoneEntity?> {
			return arrayOfNulls(size)
		}
	}
}
