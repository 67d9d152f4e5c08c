/*
 * Latitude and longitude pair in degrees, defaulting to 0 and 0, that converts to a map LatLng.
 */
package cool.dingstock.running.core.location

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import cool.dingstock.running.data.model.run.createLatLng

data class MapDataPoint(
    val latitudeDegrees: Double = 0.0,
    val longitudeDegrees: Double = 0.0,
) {

    fun latLng(): LatLng = createLatLng(latitudeDegrees, longitudeDegrees)
}
