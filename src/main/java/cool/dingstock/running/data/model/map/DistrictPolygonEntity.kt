/*
 * Holds a district's id, names, optional location and polygon as three-level nested Double lists.
 */
package cool.dingstock.running.data.model.map

import cool.dingstock.running.data.model.run.DrcLatLng

data class DistrictPolygonEntity(
    val id: String,
    val name: String,
    val fullname: String,
    val location: DrcLatLng?,
    val polygon: List<List<List<Double>>>
)
