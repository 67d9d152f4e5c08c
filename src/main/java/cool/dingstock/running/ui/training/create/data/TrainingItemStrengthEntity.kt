/*
 * Holds the strength setting of a training step: a strength kind, optional low and high integer
 * bounds, and an optional text value. niceValue turns these into display text per kind, and
 * iconRes picks a drawable. Parceling writes the kind name, then each bound as a presence flag
 * followed by the value when present, then the text; Creator reads them in the same order.
 */
package cool.dingstock.running.ui.training.create.data

import android.os.Parcel
import android.os.Parcelable
import cool.dingstock.running.helper.RunDataFormatHelper
import app.resources.DrawableResources

data class TrainingItemStrengthEntity(
    var strengthType: TrainStrengthType = TrainStrengthType.IDLE,
    var strengthValueL: Int? = null,
    var strengthValueH: Int? = null,
    var strengthValue: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingItemStrengthEntity> = Creator()
    }

    class Creator : Parcelable.Creator<TrainingItemStrengthEntity> {
        override fun createFromParcel(parcel: Parcel): TrainingItemStrengthEntity {
            // Each readInt pair mirrors writeToParcel: a flag of 0 means null and no value
            // follows, otherwise the next int is the bound; left-to-right argument evaluation
            // keeps flag and value reads in sequence.
            return TrainingItemStrengthEntity(
                TrainStrengthType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrainingItemStrengthEntity?> {
            return arrayOfNulls(size)
        }
    }

    val iconRes: Int
        get() {
            // Only HeartZone gets the heart icon; every other kind, IDLE included, gets the range
            // icon.
            return when (strengthType) {
                TrainStrengthType.HeartZone -> DrawableResources.svg_training_heart
                else -> DrawableResources.svg_training_range
            }
        }

    fun niceValue(): CharSequence {
        return when (strengthType) {
            TrainStrengthType.IDLE -> {
                ""
            }
            // Output starts with strengthValue, if any. Example: L=120, H=150 gives "120-150bpm";
            // only H=150 gives "<150bpm"; only L=120 gives ">120bpm"; neither gives strengthValue alone.
            TrainStrengthType.HeartRange, TrainStrengthType.HeartZone -> {
                val sb = StringBuilder(strengthValue ?: "").apply {
                    if (strengthValueL != null && strengthValueH != null) {
                        append(strengthValueL).append("-").append(strengthValueH).append("bpm")
                    } else {
                        if (strengthValueL == null && strengthValueH != null) {
                            append("<").append(strengthValueH).append("bpm")
                        } else if (strengthValueL != null) {
                            append(">").append(strengthValueL).append("bpm")
                        }
                    }
                }.toString()
                sb
            }
            // The high bound is formatted before the low bound, so L=300, H=360 yields
            // formatPace(360), a dash, then formatPace(300); a null bound passes null to
            // formatPace.
            TrainStrengthType.PaceRange -> {
                StringBuilder().apply {
                    append(RunDataFormatHelper.formatPace(strengthValueH?.toLong()))
                    append("-")
                    append(RunDataFormatHelper.formatPace(strengthValueL?.toLong()))
                }.toString()
            }
            TrainStrengthType.PaceZone -> {
                StringBuilder().apply {
                    append(strengthValue)
                    append(" 配速")
                }.toString()
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(strengthType.name)
        // Presence flag 1 followed by the value, or 0 alone, so a null bound takes a single int.
        if (strengthValueL == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(strengthValueL!!)
        }

        if (strengthValueH == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(strengthValueH!!)
        }
        dest.writeString(strengthValue)
    }

}
