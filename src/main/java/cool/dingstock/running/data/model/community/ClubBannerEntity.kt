package cool.dingstock.running.data.model.community

/**
 * Description: 社区栏目
 *
 */
data class ClubBannerEntity(
    val brandIcon: String?,
    val brandName:String? = "",
    val title: String?,
    val imageUrl: String?,
    val subtitle: String?,
    val btnText: String?,
    val id: String,
    var route: String
)
