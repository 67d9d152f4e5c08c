package cool.dingstock.running.data.model.schdule

/**
 *描述: 训练项目
 */
data class ScheduleItemEntity(
    val name: String,
    val desc: String
)
