/*
 * Pairs a heart-rate setting type string with an integer value.
 */
package cool.dingstock.running.data.model

import androidx.annotation.Keep

@Keep
data class HRSettingReq(
    val type: String,
    val value: Int,
)
