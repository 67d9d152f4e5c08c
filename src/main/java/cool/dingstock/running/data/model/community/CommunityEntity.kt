/*
 * Carries the community page's banners, avatars, activities, clubs and competitions, and on
 * construction splits clubs and competitions into pages of three.
 */
package cool.dingstock.running.data.model.community

/**
 * Description:社区Entity
 *
 */
data class CommunityEntity(
    val banners: List<ClubBannerEntity>? = null,
    val avatars: List<CommunityAvatarEntity>?,
    val activities: List<CommunityActivityEntity>,
    val clubs: List<CommunityClubEntity>,
    val competitions: List<CompetitionEntity>
) {
    var clubGroup: MutableList<ClubGroupEntity> = mutableListOf()

    var competitionGroup: MutableList<CompetitionGroupEntity> = mutableListOf()

    init {
        // Split into groups of three per page
        if (clubs.isNotEmpty()) {
            // chunked(3) leaves a shorter last group: for example, 7 clubs give groups of 3, 3 and
            // 1.
            clubGroup.addAll(clubs.chunked(3).map {
                ClubGroupEntity(it)
            })
        }
        if (competitions.isNotEmpty()) {
            competitionGroup.addAll(competitions.chunked(3).map {
                CompetitionGroupEntity(it)
            })
        }
    }
}
