/*
 * Contract for a positioning backend: initialize it with a context, add listeners, then start and
 * stop updates; the last fix and coordinate system can be queried.
 */
package cool.dingstock.running.core.location.source

import android.content.Context

import cool.dingstock.running.core.location.DrcLocationEntity
import cool.dingstock.running.core.location.DrcLocationListener

interface LocationSource {

    fun getCoordinate(): String?

    fun getLastLocation(): DrcLocationEntity?

    fun initialize(context: Context)

    fun addListener(listener: DrcLocationListener)

    fun removeListener(listener: DrcLocationListener)

    /**
     * Without arguments this uses SPORT_SCENE, DEFAULT_INTERVAL and no service.
     */
    fun startLocation(scene: Int = SPORT_SCENE, duration: Long = DEFAULT_INTERVAL, withService: Boolean = false)

    fun stopLocation()

    companion object {
        const val SPORT_SCENE = 1
        const val DEFAULT_INTERVAL = 1000L
    }
}
