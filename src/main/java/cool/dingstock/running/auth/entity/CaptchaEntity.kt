/*
 * Serializable wrapper that holds captcha result fields under a nameValuePairs property.
 */
package cool.dingstock.running.auth.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CaptchaEntity(
    var nameValuePairs: TencentCaptchaInfoEntity? = null
)
