/*
 * Plain value holder for one schedule entry, with an optional image URL.
 */
package cool.dingstock.running.data.model.train

data class ScheduleListItemData(
    val name: String,
    val imageUrl: String?,
    val desc: String,
    val durationWeek: Int,
    val workoutPerWeek: Int,
    val id: String,
)
