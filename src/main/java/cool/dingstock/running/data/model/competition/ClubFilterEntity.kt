/*
 * Carries only a mutable province list of CompetitionFilterItemEntity options, no status.
 */
package cool.dingstock.running.data.model.competition

data class ClubFilterEntity(
    val province: MutableList<CompetitionFilterItemEntity>
)
