package cool.dingstock.running.data.model.race

/**
 * 赛事筛选条件
 */
data class RaceFilterData(
    val groupTitle: String,
    val supportSelectMultiple: Boolean = false,
    val item: List<RaceFilterItem>
)
