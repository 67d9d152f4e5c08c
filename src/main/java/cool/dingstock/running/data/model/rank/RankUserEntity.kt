/*
 * Holds a ranked user's id, optional avatar and username.
 */
package cool.dingstock.running.data.model.rank

data class RankUserEntity(val id: String, val avatar: String?, val username: String)
