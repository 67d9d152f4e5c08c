/*
 * Holds one club's id, name, route, follow flag and optional avatar and description.
 */
package cool.dingstock.running.data.model.community

data class CommunityClubEntity(
    val id: String,
    val avatar: String? = "",
    val name: String,
    var route: String,
    var desc: String? = "",
    var followed: Boolean = false
)
