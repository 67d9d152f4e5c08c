/*
 * Has the same shape as HRSettingReq: a type string paired with an integer value.
 */
package cool.dingstock.running.data.model

import androidx.annotation.Keep

@Keep
data class HeartZoneData(
    val type: String,
    val value: Int,
)
