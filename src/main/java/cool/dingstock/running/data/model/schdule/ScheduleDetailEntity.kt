/*
 * Holds a schedule's detail, with weekly plans in traingWeeks and a reassignable imageUrl.
 */
package cool.dingstock.running.data.model.schdule

data class ScheduleDetailEntity(
    val name: String,
    val desc: String,
    var imageUrl: String,
    val workoutPerWeek: Int,
    val durationWeek: Int,
    val traingWeeks: List<ScheduleTrainingWeekEntity>,
    val id: String
)
