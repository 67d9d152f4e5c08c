/*
 * Serializable captcha result fields, all nullable strings defaulting to null, so absent keys
 * still decode.
 */
package cool.dingstock.running.auth.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TencentCaptchaInfoEntity(
    var appid: String? = null,
    var ticket: String? = null,
    var randstr: String? = null,
    var ret: String? = null,
)
