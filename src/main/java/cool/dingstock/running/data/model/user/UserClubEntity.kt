/*
 * Same shape as UserActivityEntity: images default to three textAvatar entries if omitted.
 */
package cool.dingstock.running.data.model.user

data class UserClubEntity(
    val subtitle: String?,
    val images: List<String> = listOf(
        textAvatar,
        textAvatar,
        textAvatar,
    )
)
