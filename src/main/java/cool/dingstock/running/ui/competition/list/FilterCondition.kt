/*
 * Filter kinds; DialogCompetitionFilter gives grade and status an empty title.
 */
package cool.dingstock.running.ui.competition.list

enum class FilterCondition {
    grade,
    type,
    month,
    province,
    applyStatus, //报名状态
    status  //赛事状态
}
