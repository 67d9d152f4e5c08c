/*
 * Serializable pass-through push payload. Every field is nullable and has a default, so missing
 * keys fall back to empty strings, false, zero or null.
 */
package cool.dingstock.running.push.data

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PushMessage(
    var link: String? = "",
    var imageUrl: String? = "",
    var notice: NoticeBean? = null,
    var route: String? = "",
    var body: String? = "",
    var bizId: String? = "",
    var localize: Boolean? = false,
    var event: String? = "",
    var channel: String? = "",
    var notificationId: Int? = 0
)
