package cool.dingstock.running.data.model.schdule

/**
 *描述: 课程表进度
 */
data class ScheduleProgressEntity(
    val user: String,
    val trainingSchedule: TrainingScheduleEntity,
    val startDate: Long,
    val progressWeek: Int,//进行到几周
    val progressWeekDay: Int,//周几
    val id: String
)
