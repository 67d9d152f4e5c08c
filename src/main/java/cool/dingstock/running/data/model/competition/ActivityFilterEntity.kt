/*
 * Carries mutable province and status lists of CompetitionFilterItemEntity options.
 */
package cool.dingstock.running.data.model.competition

data class ActivityFilterEntity(
    val province: MutableList<CompetitionFilterItemEntity>,
    val status: MutableList<CompetitionFilterItemEntity>
)
