/*
 * Holds one club feed item: a title, image URL, route, three Long timestamps and an id.
 */
package cool.dingstock.running.data.model.club

import androidx.annotation.Keep

@Keep
data class ClubFeedEntity(
    val title: String,
    val imageUrl: String,
    val route: String,
    val publishAt: Long,
    val createAt: Long,
    val updateAt: Long,
    val id: String,
)
