/*
 * Groups training items under a mutable repeat count that defaults to one.
 */
package cool.dingstock.running.ui.training.create.data

import androidx.annotation.Keep

@Keep
data class CreateGroupEntity(
    var repeatCount: Int = 1,
    val list: MutableList<CreateTrainingItemEntity> = mutableListOf()
)
