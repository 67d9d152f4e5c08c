/*
 * Optional subtitle plus images, which default to three copies of textAvatar when omitted.
 */
package cool.dingstock.running.data.model.user

data class UserActivityEntity(
    val subtitle: String?,
    val images: List<String> = listOf(
        textAvatar,
        textAvatar,
        textAvatar,
    )
)
