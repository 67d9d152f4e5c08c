/*
 * Immutable icon URL, optional subtitle and route string for one passport entry.
 */
package cool.dingstock.running.data.model.user

data class UserPassportEntity(
    val iconUrl: String,
    val subtitle: String?,
    val route: String
)
