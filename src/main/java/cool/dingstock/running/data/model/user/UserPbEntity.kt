/*
 * Immutable record tying a name, Long creation time and display value to workoutId.
 */
package cool.dingstock.running.data.model.user

data class UserPbEntity(
    val name: String,
    val createdAt: Long,
    val workoutId: String,
    val valueDisplay: String,
)
