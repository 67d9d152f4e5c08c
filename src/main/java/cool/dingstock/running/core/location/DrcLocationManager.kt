/*
 * Process-wide lazy singleton that wraps one LocationSource and forwards listeners and start or
 * stop requests to it. setup creates a Tencent-backed source and must run first; until then source
 * calls are skipped and coordinate falls back to GCJ-02.
 */
package cool.dingstock.running.core.location

import android.app.Application

import cool.dingstock.running.core.location.source.LocationSource
import cool.dingstock.running.core.location.source.TencentLocation
import cool.dingstock.running.utils.Log

class DrcLocationManager private constructor() {

    private var locationSource: LocationSource? = null

    private var isLocation = false

    val coordinate: String
        get() {
            return locationSource?.getCoordinate() ?: "GCJ-02"
        }

    fun lastKnownLocation(): DrcLocationEntity? {
        return locationSource?.getLastLocation()
    }

    fun setup(application: Application) {
        locationSource = TencentLocation().apply { initialize(application) }
    }

    fun startLocation(listener: DrcLocationListener) {
        // While the flag is set, repeated calls do nothing, and their listeners are not added,
        // until stopLocation clears it.
        if (!isLocation) {
            isLocation = true
            Log.d(TAG, "startLocation")
            locationSource?.addListener(listener)
            // Scene 2 with the default interval and no service
            locationSource?.startLocation(2)
        }
    }

    fun startLocationWithService(listener: DrcLocationListener) {
        Log.d(TAG, "startLocationWithService")
        // This path has no guard, so each call adds its listener and starts the source again with
        // the sport scene and service.
        isLocation = true
        locationSource?.addListener(listener)
        locationSource?.startLocation(LocationSource.SPORT_SCENE, LocationSource.DEFAULT_INTERVAL, true)
    }

    fun stopLocation() {
        isLocation = false
        Log.d(TAG, "stopLocation")
        locationSource?.stopLocation()
    }

    companion object {
        const val TAG = "DrcLocationManager"

        val instance: DrcLocationManager by lazy {
            DrcLocationManager()
        }
    }
}
