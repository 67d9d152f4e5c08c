/*
 * Pairs a named score with its raw value and a display string formatted once when built.
 */
package cool.dingstock.running.data.model.competition

import cool.dingstock.running.helper.RunDataFormatHelper

data class ScoreItem(
    val name:String,
    val score:Long
) {
    var niceScore = ""

    init {
        niceScore = RunDataFormatHelper.formatDuration1(score)
    }
}
