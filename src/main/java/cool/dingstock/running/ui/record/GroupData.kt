package cool.dingstock.running.ui.record

import cool.dingstock.running.data.model.run.WorkoutGroupData
import cool.dingstock.running.data.model.run.WorkoutItemData

/**
 * 一个item，对应月份和数据
 */
data class GroupData(
    val workoutGroupData: WorkoutGroupData?,
    val items: List<WorkoutItemData>,
    var isExpand: Boolean = false,
    var hasFetchData:Boolean=false
)
