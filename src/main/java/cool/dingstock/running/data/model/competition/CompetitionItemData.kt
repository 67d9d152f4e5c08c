/*
 * Represents one competition entry and, as it is built, turns its raw entry date, duration and
 * score into display strings with shared formatting helpers.
 */
package cool.dingstock.running.data.model.competition

import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.helper.RunDataFormatHelper

data class CompetitionItemData(
    val id: String,
    val user: String,
    val raceId: String,
    val raceName: String,
    val raceGrade: String?,
    val itemName: String,
    val entryDate: Long,
    val duration: Long,
    val scoreShot: Long,
    val standardLevel: Int,
    val competitionType: String,
    val raceDistance: Double,
    val entryNumber: String,
    val scoreList: List<ScoreItem>,
    val verfiedBy: String,
    val createdAt: Long,
    val updatedAt: Long
) {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copied entry starts
     * collapsed.
     */
    var expand:Boolean = false

    var niceDuration = ""
    var niceScoreShot = ""

    var niceStart = ""

    /**
     * Fills the display fields once per construction; copy() reruns this block on the copied raw
     * values.
     */
    init {
        niceStart = formatTime(entryDate,"yyyy-MM-dd")
        niceDuration = RunDataFormatHelper.formatDuration1(duration)
        niceScoreShot = RunDataFormatHelper.formatDuration1(scoreShot)
    }
}
