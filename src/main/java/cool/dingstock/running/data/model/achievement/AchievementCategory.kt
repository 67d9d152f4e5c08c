/*
 * Achievement category with a count; isSelected lives in the class body, so equals ignores it and
 * copy resets it to false.
 */
package cool.dingstock.running.data.model.achievement

data class AchievementCategory(
    val categoryId: String,
    val categoryName: String,
    val count: Int,
) {
    var isSelected: Boolean = false
}
