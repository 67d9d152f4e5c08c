/*
 * Describes a club activity with application and event time bounds, optional location, poster and
 * joined avatars, and its owning club as a full object.
 */
package cool.dingstock.running.data.model.club

import cool.dingstock.running.data.model.activity.LocationEntity
import cool.dingstock.running.ui.mine.club.ClubEntity

data class ClubActivityEntity(
    val id: String? = "",
    var route: String? = "",
    val name: String,
    val description: String,
    val applyStart: Long,
    val start: Long,
    val end: Long,
    val location: LocationEntity?,
    val applyEnd: Long,
    val posterUrl: String?,
    val joinAvatars: List<String>?,
    val points: Int,
    val address: String,
    val club: ClubEntity,
)
