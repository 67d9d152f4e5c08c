/*
 * Carries the name, avatar, background, route and optional description for one attended item.
 */
package cool.dingstock.running.ui.mine.activity

data class AttendItemData(
    val name: String,
    val avatar: String?,
    val bg: String,
    val route: String,
    val desc: String? = null
)
