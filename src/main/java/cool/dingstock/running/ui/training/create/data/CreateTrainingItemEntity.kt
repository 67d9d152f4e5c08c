/*
 * Describes one training step as a step type, a target and a strength, and makes it Parcelable by
 * chaining each part's own parcel code. writeToParcel writes the type, then the target, then the
 * strength, and Creator reads them back in that same order, so the two must stay in step. iconRes
 * picks a drawable from the step type alone.
 */
package cool.dingstock.running.ui.training.create.data

import android.os.Parcel
import android.os.Parcelable
import app.resources.DrawableResources

data class CreateTrainingItemEntity(
    var trainType: TrainType = TrainType.WarmUp,
    var target: TrainingItemTargetEntity = TrainingItemTargetEntity(),
    var strength: TrainingItemStrengthEntity = TrainingItemStrengthEntity()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateTrainingItemEntity> = Creator()
    }

    class Creator : Parcelable.Creator<CreateTrainingItemEntity> {
        override fun createFromParcel(parcel: Parcel): CreateTrainingItemEntity {
            // Each part's CREATOR consumes its own slice of the parcel, so reordering these
            // arguments would break reading.
            return CreateTrainingItemEntity(
                TrainType.CREATOR.createFromParcel(parcel),
                TrainingItemTargetEntity.CREATOR.createFromParcel(parcel),
                TrainingItemStrengthEntity.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<CreateTrainingItemEntity?> {
            return arrayOfNulls(size)
        }
    }

    val iconRes: Int
        get() {
            return when (trainType) {
                TrainType.WarmUp -> DrawableResources.svg_training_warm_up
                // Training and Run share the same icon.
                TrainType.Training -> DrawableResources.svg_challenge_icon
                TrainType.Rest -> DrawableResources.svg_training_recover
                TrainType.Relax -> DrawableResources.svg_training_relax
                TrainType.Run -> DrawableResources.svg_challenge_icon
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        trainType.writeToParcel(dest, flags)
        target.writeToParcel(dest, flags)
        strength.writeToParcel(dest, flags)
    }
}
