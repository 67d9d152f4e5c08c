/*
 * Pairs a weekday number with a training item and labels the day.
 */
package cool.dingstock.running.data.model.schdule

/**
 *描述: 每周训练以及训练项目
 */
data class ScheduleTrainingEntity(
    val weekday: Int,//周几
    val training: ScheduleItemEntity
) {

    fun getWeekdayName(): String {
        // 1 to 6 give Monday to Saturday; any other value, such as 0 or 7, gives Sunday.
        return when (weekday) {
            1 -> "周一"
            2 -> "周二"
            3 -> "周三"
            4 -> "周四"
            5 -> "周五"
            6 -> "周六"
            else -> "周日"
        }
    }

}
