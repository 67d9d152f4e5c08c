/*
 * Holds one race's data plus a mutable follow flag, and builds display text from its date and
 * location. niceAddress picks the location text, and showAddress joins it to the formatted game
 * date.
 */
package cool.dingstock.running.data.model.competition

import cool.dingstock.running.data.model.formatTime

/**
 * 赛事 Entity
 */
data class CompetitionEntity(
    val name: String,
    val type: String,
    val raceGrades: List<String>,
    val raceGradeImages: List<String>?,
    val province: String?,
    val city: String?,
    val area: String?,
    val address: String?,
    val isDraw: Boolean,
    val applyStart: Long,
    val applyEnd: Long,
    val gameDate: Long,
    val project: List<String>,
    val route: String?,
    val imageUrl: String,
    val createdAt: Long,
    val updatedAt: Long,
    val id: String,
    var followed: Boolean
) {
    /**
     * Joins province and city with "·" when both are set, otherwise returns whichever is set, or
     * "" if neither; area and address are ignored.
     */
    fun niceAddress(): String {
        if (province.isNullOrEmpty() && city.isNullOrEmpty()) {
            return ""
        }
        if (!province.isNullOrEmpty()) {
            if (!city.isNullOrEmpty()) {
                return "$province·$city"
            }
            return province ?: ""
        }
        return city ?: ""
    }

    
    /**
     * Computed once at construction; with no province or city this ends in a trailing space.
     */
    val showAddress: String = gameDate.formatTime("yyyy/MM/dd") + " " + niceAddress()
}
