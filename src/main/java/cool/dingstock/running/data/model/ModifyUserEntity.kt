/*
 * Holds user id, username and mobile; only avatar may be null.
 */
package cool.dingstock.running.data.model

import androidx.annotation.Keep

@Keep
data class ModifyUserEntity(
    val id: String,
    val username: String,
    val mobile:String,
    val avatar:String?
)
