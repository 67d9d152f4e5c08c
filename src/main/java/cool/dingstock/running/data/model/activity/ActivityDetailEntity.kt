/*
 * Holds one activity's full detail and derives display values from it: the apply text or an empty
 * string, a spaced start-time string, and flags telling whether registration or the activity has
 * ended by the device clock.
 */
package cool.dingstock.running.data.model.activity

import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.utils.DateUtil

data class ActivityDetailEntity(
    var route: String?,
    var detailRoute: String?,
    val name: String,
    val description: String,
    val applyStart: Long,
    val applyEnd: Long,
    val start: Long,
    var applyText: String?,
    val end: Long,
    val location: LocationEntity?,
    val points: Int,
    val address: String,
    val club: ClubEntity?,
    val posterUrl: String,
    val createdBy: CreatorEntity?,
    val images: List<String>,
    val joinAvatars: List<String>,
    val id: String,
    val signedUp: String?,
    /** 该活动是否为会员专属 */
    val memberOnly: Boolean? = false,
    val appliable: Boolean? = false
) {

    val activityState: String
        get() = "报名参加"

    val applyDate: String
        get() = applyText ?: ""

    /**
     * Formats the same start timestamp three ways (month-day pattern, DateUtil's week text, then
     * hour:minute) and joins them with single spaces.
     */
    val startDate: String
        get() = "${formatTime(start, "MM月dd日")} ${DateUtil.formatTimeToWeek(start)} ${
            formatTime(
                start, "HH:mm"
            )
        }"

    /**
     * Strict comparison with System.currentTimeMillis, so applyEnd (and end below) must be in
     * milliseconds; a timestamp equal to now still counts as not ended.
     */
    val isApplyEnd: Boolean
        get() = System.currentTimeMillis() > applyEnd

    val isEnd: Boolean
        get() = System.currentTimeMillis() > end

}
