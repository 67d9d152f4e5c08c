/*
 * Holds a creator's username, avatar and an id that may be null.
 */
package cool.dingstock.running.data.model.activity

data class CreatorEntity(
    val username: String,
    val avatar: String,
    val id: String?,
)
