/*
 * Describes one action in a training block, passed between components as a Parcelable and
 * converted into the entity used by the training-creation screen. writeToParcel and CREATOR must
 * handle the fields in the same order, because parcel reads are positional. Nullable ints are
 * stored as a presence flag followed by the value when present.
 * transformToCreateTrainingItemEntity maps the string codes to enum entries by their type field,
 * then re-chooses the heart strength kind from which bounds are present.
 */
package cool.dingstock.running.data.model.train

import android.os.Parcel
import android.os.Parcelable
import cool.dingstock.running.ui.training.create.data.CreateTrainingItemEntity
import cool.dingstock.running.ui.training.create.data.TrainStrengthType
import cool.dingstock.running.ui.training.create.data.TrainTargetType
import cool.dingstock.running.ui.training.create.data.TrainType
import cool.dingstock.running.ui.training.create.data.TrainingItemStrengthEntity
import cool.dingstock.running.ui.training.create.data.TrainingItemTargetEntity

data class TrainDetailBlockActionData(
    val name: String,
    val type: String,
    val targetType: String,
    val targetValue: Long,
    var strengthType: String?,
    var strengthValueH: Int?,
    var strengthValueL: Int?,
    var strengthValue: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrainDetailBlockActionData> {
            override fun createFromParcel(parcel: Parcel) = TrainDetailBlockActionData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<TrainDetailBlockActionData?>(size)
        }
    }

    /**
     * Returns an empty string when strengthValue is null or empty; otherwise it adds the prefix,
     * so "120-140" becomes "区间 120-140".
     */
    fun niceStrengthValue(): String {
        if (strengthValue.isNullOrEmpty()) return ""

        return "区间 $strengthValue"
    }

    fun transformToCreateTrainingItemEntity(): CreateTrainingItemEntity {
        // first throws NoSuchElementException when no entry's type equals the code, so any unknown
        // type, targetType or strengthType fails the conversion.
        val itemType = TrainType.entries.first { it.type == type }
        val itemTargetEntity = TrainingItemTargetEntity(
            TrainTargetType.entries.first { it.type == targetType },
            targetValue
        )
        val itemStrengthEntity = TrainingItemStrengthEntity(
            TrainStrengthType.entries.first { it.type == strengthType },
            strengthValueL,
            strengthValueH,
            strengthValue
        )

        // Heart strength is normalized regardless of the incoming code. With both bounds set it
        // becomes HeartZone. If either bound is missing it becomes HeartRange. For example, L=120
        // with H=null gives HeartRange.
        if (itemStrengthEntity.strengthType == TrainStrengthType.HeartZone
            || itemStrengthEntity.strengthType == TrainStrengthType.HeartRange
        ) {
            itemStrengthEntity.strengthType =
                if (itemStrengthEntity.strengthValueL == null || itemStrengthEntity.strengthValueH == null) {
                    TrainStrengthType.HeartRange
                } else {
                    TrainStrengthType.HeartZone
                }
        }

        return CreateTrainingItemEntity(itemType, itemTargetEntity, itemStrengthEntity)
    }

    override fun describeContents() = 0

    /**
     * Writes strengthValueH before strengthValueL, matching the constructor order that
     * createFromParcel fills.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(targetType)
        dest.writeLong(targetValue)
        dest.writeString(strengthType)
        // A lone 0 stands for null; otherwise 1 is followed by the value, which is the layout the
        // reader expects.
        if (strengthValueH == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(strengthValueH!!)
        }
        if (strengthValueL == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(strengthValueL!!)
        }

        dest.writeString(strengthValue)
    }
}
