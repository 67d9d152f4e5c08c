/*
 * Pairs an achievement with its number string and optional content text.
 */
package cool.dingstock.running.data.model.achievement

data class AchievementDetailEntity(
    val number: String,
    val achievement: AchievementItem,
    val content: String?,
)
