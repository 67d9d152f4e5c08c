/*
 * Builds a DrcLatLng or a plain map LatLng, swapping the arguments whenever lat falls outside
 * [-90, 90], the same rule DrcLatLng.createFrom applies.
 */
@file:JvmName("DrcLatLngKt")

package cool.dingstock.running.data.model.run

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

fun createDrcLatLng(lat: Double, lng: Double) =
    if (lat > 90.0 || lat < -90.0) {
        DrcLatLng(lng, lat)
    } else {
        DrcLatLng(lat, lng)
    }

fun createLatLng(lat: Double, lng: Double) =
    if (lat > 90.0 || lat < -90.0) {
        LatLng(lng, lat)
    } else {
        LatLng(lat, lng)
    }
