package cool.dingstock.running.data.model.competition

/**
 * 筛选标签
 */
data class CompetitionFilterItemEntity(
    val value: String,
    val label: String,
    val imageUrl: String?,
    var isSelected: Boolean = false
)
