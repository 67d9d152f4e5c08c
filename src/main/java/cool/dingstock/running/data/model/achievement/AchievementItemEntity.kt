/*
 * An achievement with its number, optional content, user and id; bio is fixed text that reads no
 * field.
 */
package cool.dingstock.running.data.model.achievement

data class AchievementItemEntity(
    val number: String,
    val achievement: AchievementItem,
    val content: String?,
    val user: String?,
    val id: String?,
) {
    val bio: String get() = "您于中获得了此号码牌"
}
