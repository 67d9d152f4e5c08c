/*
 * Immutable pairing of an optional subtitle with a required list of image strings.
 */
package cool.dingstock.running.data.model.user

data class UserAchievementEntity(
    val subtitle: String?,
    val images: List<String>
)
