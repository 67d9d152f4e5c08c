/*
 * Holds a step target as a kind and a long value, parcelled as the kind's enum name followed by
 * the value, with Creator reading both back in that order. niceValue formats time targets through
 * formatDuration1 and distance targets through formatDistance with a km suffix.
 */
package cool.dingstock.running.ui.training.create.data

import android.os.Parcel
import android.os.Parcelable
import cool.dingstock.running.helper.RunDataFormatHelper

data class TrainingItemTargetEntity(
    var targetType: TrainTargetType = TrainTargetType.Distance,
    var targetValue: Long = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingItemTargetEntity> = Creator()
    }

    class Creator : Parcelable.Creator<TrainingItemTargetEntity> {
        override fun createFromParcel(parcel: Parcel): TrainingItemTargetEntity {
            return TrainingItemTargetEntity(
                TrainTargetType.valueOf(parcel.readString()!!),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TrainingItemTargetEntity?> {
            return arrayOfNulls(size)
        }
    }

    val niceValue: CharSequence
        get() {
            return when (targetType) {
                TrainTargetType.Time -> {
                    RunDataFormatHelper.formatDuration1(targetValue)
                }
                TrainTargetType.Distance -> {
                    StringBuilder().apply {
                        // The value is widened to Float for formatDistance, and km is appended
                        // after its result.
                        append(RunDataFormatHelper.formatDistance(targetValue.toFloat()))
                        append("km")
                    }.toString()
                }
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(targetType.name)
        dest.writeLong(targetValue)
    }
}
