package cool.dingstock.running.ui.competition.dialog

/**
 * 成绩查询
 */
data class ScoreAddEntity(
    val raceName: String?,//赛事名称
    val raceGrades: List<String>?,  //组别
    val competitionType: String,  //项目
    val itemName: String,
    val entryDate: Long?,  //比赛日期
    val duration: Long
)
