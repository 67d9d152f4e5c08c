/*
 * Holds one zone row of a workout's detail: its name, bounds, time spent and share. It turns the
 * row into display text and a colour. The mutable type field picks the behaviour. Heart rows use
 * the stored heartZoneColor and a numeric lower bound, while pace rows look up their colour by
 * name and show the lower bound as a pace. Parcel writing and reading share one fixed field order,
 * with the two mutable fields appended after the constructor fields.
 */
package cool.dingstock.running.data.model.run.detail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.ui.setting.pace.PaceZone
import cool.dingstock.running.ui.workout.EnumHeartZone
import cool.dingstock.running.ui.workout.RunningUIConfig

import java.math.BigDecimal
import java.math.RoundingMode

/**
 *
 * 心率区间详情实体
 */
@Keep
data class DetailHeartZone(
	/**
	 * 心率区间名称
	 */
	private val name: String,
	/**
	 * 心率.
	 */
	val zone: List<Int?>,
	/**
	 * 耗时
	 */
	val value: Long,
	/**
	 * 正比
	 */
	val proportion: Float
) : Parcelable {

	/**
	 * 区间颜色
	 */
	var heartZoneColor = EnumHeartZone.One.color
	var type = ZoneType.Heart

	/**
	 * Heart rows return the stored colour; pace rows match name against PaceZone types and fall
	 * back to the first entry of RunningUIConfig.colorList.
	 */
	fun getColor(): Int {
		return when(type) {
			ZoneType.Heart -> heartZoneColor
			ZoneType.Pace -> PaceZone.findByTag(name)?.color ?: RunningUIConfig.colorList[0]
		}
	}

	private constructor(parcel: Parcel) : this(
		name = parcel.readString()!!,
		zone = (IntArray(parcel.readInt()).mapTo(ArrayList()) {
			// Each slot carries a presence flag: 0 means null, anything else means an int follows,
			// matching what writeToParcel writes.
			if (parcel.readInt() == 0) null else parcel.readInt()
		}),
		value = parcel.readLong(),
		proportion = parcel.readFloat()
	) {
		// These are read after the constructor fields because writeToParcel writes colour and type
		// last; a type flag of 1 means Pace and any other value means Heart.
		heartZoneColor = parcel.readInt()
		type = if (parcel.readInt() == 1) ZoneType.Pace else ZoneType.Heart
	}

	/**
	 * The flag decides how value is read: true sends it to formatDurationToMin, false to
	 * formatSecondToMin.
	 */
	fun getDuration(dataIsMillisecond: Boolean): String {
		return if (dataIsMillisecond) {
			RunDataFormatHelper.formatDurationToMin(value)
		} else {
			RunDataFormatHelper.formatSecondToMin(value)
		}
	}

	/**
	 * 区间最大值
	 */
	fun getMax(): Int = zone[1] ?: 0

	/**
	 * 区间最小值
	 */
	fun getMin(): Int {
		// zone needs at least two entries for getMin and getMax to work; a null bound reads as 0.
		return zone[0] ?: 0
	}

	fun getName(): String {
		return if (type == ZoneType.Pace) "$name" else name
	}

	/**
	 * 百分比
	 */
	fun getPercentage(): String {
		val data = BigDecimal(proportion.toString()).times(BigDecimal(100))
		// For example, proportion 0.125 gives 12.500, which still has decimals after rounding to
		// two places, so it prints "12.50%"; proportion 0.5 gives 50.0, which strips to a whole
		// number and prints "50%".
		return if (data.scale() > 0 && data.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().scale() > 0) {
			String.format("%.2f%%", data)
		} else {
			"${data.toInt()}%"
		}
	}

	fun getZoneLabel(): String {
		return when(type) {
			ZoneType.Heart -> {
				val min = zone[0]
				// A lower bound of 0 or null shows an empty label.
				if(min == null || min == 0) "" else min.toString()
			}
			ZoneType.Pace -> {
				val from = zone[0] ?: 0
				val to = zone[1]
				// Pace rows show only the lower bound, with null treated as 0, formatted as a
				// pace.
				RunDataFormatHelper.formatPace(from.toLong())
			}
		}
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
		parcel.writeInt(heartZoneColor)
		// The field order here must stay in step with the Parcel constructor.
		parcel.writeInt(if (type == ZoneType.Pace) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@Keep
		@JvmField
		val CREATOR = object : Parcelable.Creator<DetailHeartZone> {
			override fun createFromParcel(parcel: Parcel): DetailHeartZone {
				return DetailHeartZone(parcel)
			}

			override fun newArray(size: Int): Array<DetailHeartZone?> {
				return arrayOfNulls(size)
			}
		}
	}
}
