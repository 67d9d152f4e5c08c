/*
 * Serializable notice text with a link, nested inside PushMessage.
 */
package cool.dingstock.running.push.data

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NoticeBean(
    var content: String? = "",
    var link: String?
)
