/*
 * Holds one club's detail data, where only followed and isAdmin can be reassigned after
 * construction.
 */
package cool.dingstock.running.data.model.club

import androidx.annotation.Keep

@Keep
data class ClubDetailEntity(
    var followed: Boolean?,
    val name: String,
    val avatar: String,
    val bg: String,
    val xhsLink: String,
    val followCount: Int,
    val address: String?,
    val desc: String?,
    val signedUp: String?,
    val memberOnly: Boolean?,
    val appliable: Boolean?,
    val activityList: List<ClubDetailActivityEntity>?,
    var isAdmin: Boolean? = false
) {

    /**
     * Returns address, or an empty string when it is null.
     */
    fun niceAddress(): String {
        return address ?: ""
    }

}
