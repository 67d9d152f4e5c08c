/*
 * Turns a warm-up step, held as raw type strings, into the create-training item model. It does
 * this by matching each string against the type field of the TrainType and TrainTargetType enum
 * entries.
 */
package cool.dingstock.running.data.model.train

import cool.dingstock.running.ui.training.create.data.CreateTrainingItemEntity
import cool.dingstock.running.ui.training.create.data.TrainTargetType
import cool.dingstock.running.ui.training.create.data.TrainType
import cool.dingstock.running.ui.training.create.data.TrainingItemTargetEntity

data class WarmUpEntity(
    val name: String,
    val type: String,
    val targetType: String,
    val targetValue: Long,
) {

    fun transformToCreateTrainingItemEntity(): CreateTrainingItemEntity {
        // first throws NoSuchElementException when no entry's type matches, so an unknown string
        // fails here.
        val trainType = TrainType.entries.first { it.type == type }
        val trainTargetType = TrainTargetType.entries.first { it.type == targetType }

        val trainTargetEntity = TrainingItemTargetEntity(
            trainTargetType,
            targetValue
        )

        return CreateTrainingItemEntity(
            trainType,
            trainTargetEntity
        )
    }
}
