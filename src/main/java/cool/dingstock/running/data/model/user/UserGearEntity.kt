/*
 * Optional subtitle and required image list, with no default images unlike activity.
 */
package cool.dingstock.running.data.model.user

data class UserGearEntity(
    val subtitle: String?,
    val images: List<String>
)
