/*
 * Holds a club's name, avatar and id as an immutable value.
 */
package cool.dingstock.running.data.model.activity

data class ClubEntity(
    val name: String,
    val avatar: String,
    val id: String,
)
