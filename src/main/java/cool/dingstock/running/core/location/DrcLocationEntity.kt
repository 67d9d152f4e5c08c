/*
 * Immutable location fix holding a timestamp, coordinates and optional speed, altitude, accuracy,
 * bearing and provider; latLng turns its coordinates into a map LatLng via createLatLng.
 */
package cool.dingstock.running.core.location

import androidx.annotation.Keep

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import cool.dingstock.running.data.model.run.createLatLng

@Keep
data class DrcLocationEntity(
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
    val speed: Float = 0f,
    val altitude: Double = 0.0,
    val accuracy: Float = 0f,
    val bearing: Float = 0f,
    val provider: String? = "",
) {
    fun latLng(): LatLng {
        return createLatLng(latitude, longitude)
    }
}
