package cool.dingstock.running.data.model.community

/**
 * Description: 首页圆形icon
 *
 */
data class CommunityAvatarEntity(
    val avatarText: String?,
    val route: String,
    val name: String?,
    var avatarUrl: String
)
