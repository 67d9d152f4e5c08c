/*
 * Holds one club entry; name, followers, both timestamps, followCount, memberCount, id and
 * followed are non-null, while every other field may be null.
 */
package cool.dingstock.running.data.model.club

import androidx.annotation.Keep

@Keep
data class ClubItemEntity (
    val name: String,
    val avatar: String?,
    val xhsLink: String?,
    val description: String?,
    val followers: Int,
    val createdAt: Long,
    val updatedAt: Long,
    val followCount: Int,
    val memberCount: Int,
    val bg: String?,
    val address: String?,
    val desc: String?,
    val id: String,
    val followed: Boolean,
    val router: String?,
)
