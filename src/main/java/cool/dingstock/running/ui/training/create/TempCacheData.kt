package cool.dingstock.running.ui.training.create

import cool.dingstock.running.ui.training.create.data.CreateGroupEntity
import cool.dingstock.running.ui.training.create.data.CreateTrainingItemEntity

/**
 * What addOrEditItem was opened for: the group (null for a top-level item), its adapter position,
 * the item being edited (null when adding) and that item's position (-1 for a top-level item).
 */
data class TempCacheData(
    val data: CreateGroupEntity?,
    val adapterPosition: Int,
    val editItem: CreateTrainingItemEntity?,
    val itemPosition: Int
)
