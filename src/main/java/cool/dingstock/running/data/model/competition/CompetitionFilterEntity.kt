package cool.dingstock.running.data.model.competition

/**
 * 筛选器数据结构
 */
data class CompetitionFilterEntity(
    val grade: List<CompetitionFilterItemEntity>,
    val type: List<CompetitionFilterItemEntity>,
    val month: List<CompetitionFilterItemEntity>,
    val province: List<CompetitionFilterItemEntity>,
    val applyStatus: List<CompetitionFilterItemEntity>
)
