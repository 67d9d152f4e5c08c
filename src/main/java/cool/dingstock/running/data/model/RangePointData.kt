/*
 * Pairs a float min–max range with a Long start and end.
 */
package cool.dingstock.running.data.model

import androidx.annotation.Keep

@Keep
data class RangePointData(
    val min: Float,
    val max: Float,
    val start:Long,
    val end:Long,
)
