/*
 * Carries an optional distance with lists of polyline strings and city codes.
 */
package cool.dingstock.running.data.model.map

data class HeatmapEntity(
    val distance: Float?,
    val polylines: List<String>,
    val cityCodes: List<String>
)
