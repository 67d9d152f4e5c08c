/*
 * Groups one timestamp's run metrics with a DrcLatLng position; only ascent has a default, 0.
 */
package cool.dingstock.running.data.model

import cool.dingstock.running.data.model.run.DrcLatLng

data class RunWrapItemData(
    val timestamp: Long,
    val heart: Int?,
    val pace: Float,
    val power: Double,
    val distance: Float?,
    val ascent: Float? = 0.0f,
    val descent: Float?,
    val step: Int?,
    val latLng: DrcLatLng,
)
