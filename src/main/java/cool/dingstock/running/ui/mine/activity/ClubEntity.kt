/*
 * Holds one club's data: its id, name, avatar, optional links, description, background and
 * follower and member counts, most of which may be null.
 */
package cool.dingstock.running.ui.mine.activity

data class ClubEntity(
    val url: String?,
    val title: String?,
    val desc: String?,
    val route: String?,

    /**
     * 社团id
     */
    val id: String,
    /**
     * 社团名称
     */
    val name: String,
    /**
     * 展示图
     */
    val avatar: String,
    /**
     * 小红书社区跳转链接
     */
    val xhsLink: String?,
    val description: String?,
    val followers: Int?,
    val memberCount: Int?,
    val bg: String?,
)
