/*
 * Wraps a read-only list of CompetitionEntity items as one value.
 */
package cool.dingstock.running.data.model.community

data class CompetitionGroupEntity(
    val list: List<CompetitionEntity>
)
