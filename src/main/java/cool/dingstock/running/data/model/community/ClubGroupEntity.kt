package cool.dingstock.running.data.model.community

/**
 * Description: 跑团群
 *
 */
data class ClubGroupEntity(
    val list: List<CommunityClubEntity>
)
