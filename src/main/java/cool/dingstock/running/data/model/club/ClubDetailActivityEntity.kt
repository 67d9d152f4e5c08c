/*
 * Mirrors the club activity fields but adds a subtitle, has no id, and names its club by a plain
 * string.
 */
package cool.dingstock.running.data.model.club

import cool.dingstock.running.data.model.activity.LocationEntity

data class ClubDetailActivityEntity(
    val name: String,
    val description: String,
    val applyStart: Long,
    val subtitle: String?,
    val start: Long,
    val end: Long,
    val location: LocationEntity?,
    val applyEnd: Long,
    val posterUrl: String?,
    val joinAvatars: List<String>?,
    val points: Int,
    val address: String,
    val club: String,
    var route: String,
)
