/*
 * Edits a workout: name, type, plus optional gear, distance and duration.
 */
package cool.dingstock.running.data.model.req

data class ModifyWorkoutEntity(
    val name: String,
    val type: String,
    val userGearId: String?,
    val distance: Float?,
    val activeDuration: Long?
)
