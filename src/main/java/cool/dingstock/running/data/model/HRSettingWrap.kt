/*
 * Nests one HRSettingReq under the property name hrZone.
 */
package cool.dingstock.running.data.model

import androidx.annotation.Keep

@Keep
data class HRSettingWrap(
    val hrZone: HRSettingReq,
)
