/*
 * Holds a challenge winner's id, avatar and username as immutable strings.
 */
package cool.dingstock.running.data.model.challenge

data class WinnerEntity(
    val id: String,
    val avatar: String,
    val username: String,
)
