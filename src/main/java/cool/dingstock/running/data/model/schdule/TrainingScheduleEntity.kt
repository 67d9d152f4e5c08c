package cool.dingstock.running.data.model.schdule

/**
 *描述: 课程表基础数据
 */
data class TrainingScheduleEntity(
    val name: String,
    val desc: String,
    val workoutPerWeek: Int,
    val durationWeek: Int
)
