/*
 * Wraps a coordinate pair as a Parcelable subclass of the Tencent map LatLng, copying lat and lng
 * into the inherited fields on construction; createFrom parses one from a two-element string list.
 */
package cool.dingstock.running.data.model.run

import android.os.Parcelable
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.parcelize.Parcelize

/**
 * 纬度 [-90, 90]
 * 经度 [-180, 180]
 */
@Parcelize
data class DrcLatLng(var lat: Double, var lng: Double) :
    LatLng(), Parcelable {
    companion object {
        fun createFrom(list: List<String>): DrcLatLng? {
            if (list.size != 2) return null
            val parseDouble = list.first().toDouble()
            val parseDouble2 = list.last().toDouble()
            // A first value outside [-90, 90] cannot be a latitude, so the pair is swapped:
            // ["116.4", "39.9"] gives lat 39.9, lng 116.4.
            return if (parseDouble > 90.0 || parseDouble < -90.0) {
                DrcLatLng(parseDouble2, parseDouble)
            } else {
                DrcLatLng(parseDouble, parseDouble2)
            }
        }
    }

    /**
     * Runs only at construction, so later writes to lat or lng do not reach latitude or longitude.
     */
    init {
        this.latitude = this@DrcLatLng.lat
        this.longitude = this@DrcLatLng.lng

    }

}
