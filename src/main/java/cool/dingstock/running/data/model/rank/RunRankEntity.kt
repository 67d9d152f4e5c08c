/*
 * Wraps one runner's rank row, turning user fields and distance into display strings.
 */
package cool.dingstock.running.data.model.rank

import cool.dingstock.running.helper.RunDataFormatHelper

data class RunRankEntity(
    val user: RankUser,
    private val distance: Float,
    val duration: Long,
    val count: Int,
    private val realDistance: Float
) {

    /**
     * Stays -1 until setupRank runs, so getRank returns "-1" before that.
     */
    private var rank: Int = -1
    val avatar: String
        get() {
            return user.avatar ?: ""
        }

    val name: String
        get() {
            return user.username ?: ""
        }

    fun getDistance(): CharSequence {
        // A zero realDistance shows "-"; any other value, even a negative one, goes to the
        // formatter.
        return if (realDistance == 0f) {
            "-"
        } else {
            RunDataFormatHelper.formatDistanceDotOne(realDistance)
        }
    }

    fun getRank(): String {
        return rank.toString()
    }

    fun setupRank(r: Int) {
        rank = r
    }
}
