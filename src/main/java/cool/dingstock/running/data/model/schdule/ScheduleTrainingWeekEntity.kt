package cool.dingstock.running.data.model.schdule

/**
 *描述: 第几周训练计划
 */
data class ScheduleTrainingWeekEntity(
    val name: String,
    val desc: String,
    val trainings: MutableList<ScheduleTrainingEntity>
)
