/*
 * Holds one club for the attend carousel; id, name and avatar are required, and bg feeds the
 * background pager.
 */
package cool.dingstock.running.ui.mine.club

data class ClubEntity(
    val url: String?,
    val title: String?,
    val desc: String?,
    val route: String?,
    val id: String,
    val name: String,
    val avatar: String,
    val xhsLink: String?,
    val description: String?,
    val followers: Int?,
    val memberCount: Int?,
    val bg: String?,
)
