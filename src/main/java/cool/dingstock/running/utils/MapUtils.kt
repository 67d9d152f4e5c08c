/*
 * Ground distances in metres between a map point and another map point or a platform Location,
 * both routed through one helper over Location.distanceBetween.
 */
package cool.dingstock.running.utils

import android.location.Location

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * Distances between map points, in metres along the earth's surface.
 */
object MapUtils {

    fun calculateLineDistance(start: LatLng, end: LatLng): Float {
        return distance(start.latitude, start.longitude, end.latitude, end.longitude)
    }

    fun calculateLineDistance(start: LatLng, end: Location): Float {
        return distance(start.latitude, start.longitude, end.latitude, end.longitude)
    }

    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
        // A one-slot array makes distanceBetween fill in the distance only, leaving out the
        // bearings.
        val result = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, result)
        return result[0]
    }
}
