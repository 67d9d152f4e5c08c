/*
 * Holds a user's id with an optional username and avatar.
 */
package cool.dingstock.running.data.model.rank

data class RankUser(
    val id: String,
    val username: String?,
    val avatar: String?
)
