/*
 * Wraps one user's ranking totals and turns them into display strings; the rank is assigned after
 * construction and its backing field is marked transient.
 */
package cool.dingstock.running.data.model.rank

import cool.dingstock.running.helper.RunDataFormatHelper

data class RankFriendEntity(
    val user: RankUserEntity,
    val distance: Float,
    val duration: Long,
    val count: Int
) {

    @Transient
    var rank: Int = 0


    fun getAvatar(): String {
        return user.avatar ?: ""
    }

    fun getName(): String {
        return user.username
    }

    fun getFormattedDistance(): String {
        return RunDataFormatHelper.formatDistance(distance)
    }

    fun getFormattedRank(): String {
        return "$rank".padStart(2, '0')
    }

    /**
     * Checks the zero-padded text, so rank 3 gives "03" and matches, while 0 gives "00" and 10
     * gives "10", neither of which matches.
     */
    fun isFirstThree(): Boolean {
        val formattedRank = getFormattedRank()
        return formattedRank == "01" || formattedRank == "02" || formattedRank == "03"
    }
}
