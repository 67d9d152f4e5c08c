package cool.dingstock.running.data.model.community

/**
 * Description: 社区活动
 *
 */
data class CommunityActivityEntity(
    val id: String,
    val posterUrl: String,
    val name: String,
    var route: String,
    var subtitle: String?
)
