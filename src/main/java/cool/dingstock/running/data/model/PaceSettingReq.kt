/*
 * Nests one PaceReqEntity under the property name paceZone.
 */
package cool.dingstock.running.data.model

import androidx.annotation.Keep

@Keep
data class PaceSettingReq(
    val paceZone: PaceReqEntity,
)
