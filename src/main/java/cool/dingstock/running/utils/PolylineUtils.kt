package cool.dingstock.running.utils

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * Encoded polyline text (precision 1e5, latitude before longitude, each value a zig-zag signed
 * delta in 5-bit chunks offset by 63) to points.
 */
object PolylineUtils {

    fun decode(encoded: String): List<LatLng> {
        val points = mutableListOf<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            val values = IntArray(2)
            for (i in 0..1) {
                var result = 0
                var shift = 0
                var b: Int
                do {
                    b = encoded[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                values[i] = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            }
            lat += values[0]
            lng += values[1]
            points.add(LatLng(lat / 1e5, lng / 1e5))
        }
        return points
    }
}
