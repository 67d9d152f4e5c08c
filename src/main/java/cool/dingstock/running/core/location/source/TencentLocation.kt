/*
 * Adapts the Tencent location SDK to the app's LocationSource interface and passes each fix to
 * every registered DrcLocationListener. initialize must run before startLocation. startLocation
 * either starts the walking dead-reckoning engine and polls its position from a main-thread
 * coroutine, or falls back to periodic location updates delivered on the main looper. Optional
 * foreground mode builds a notification, creating its channel once, and a non-null
 * notificationManager marks that mode as active. stopLocation undoes both paths and resets the
 * notification state so a later start can rebuild it.
 */
package cool.dingstock.running.core.location.source

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Looper

import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

import cool.dingstock.running.base.DCLib
import cool.dingstock.running.core.location.DrcLocationEntity
import cool.dingstock.running.core.location.DrcLocationListener
import cool.dingstock.running.utils.Log

import cool.dingstock.running.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TencentLocation : LocationSource {
    /**
     * Holds the polling coroutine of the dead-reckoning path; when it is non-null, stopLocation
     * also stops the engine.
     */
    private var drJob: Job? = null

    companion object{
        const val NOTIFICATION_CHANNEL_NAME = "DigRunBackgroundLocation"
        const val DRC_LOCATION_ID = 10019
        const val TAG = "TencentLocation"
    }
    /**
     * Set by initialize; because the property is lateinit, calling startLocation or stopLocation
     * before initialize throws.
     */
    private lateinit var tencentLocation: TencentLocationManager
    /**
     * Ensures the channel is registered at most once until stopLocation clears it.
     */
    private var isCreateChannel = false
    /**
     * Assigned only in buildNotification on Android O and later; while it is non-null,
     * startLocation with withService returns at once, so a second foreground start is ignored.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * A set, so adding the same listener twice has no effect; the dead-reckoning loop ends once
     * the set is empty.
     */
    private val listeners = mutableSetOf<DrcLocationListener>()

    override fun initialize(context: Context) {
        tencentLocation = TencentLocationManager.getInstance(context)
    }
    /**
     * Fixes with a null location or a non-zero error code are dropped. Every status update is forwarded as an error, with a
     * fixed message when the provider is null.
     */
    private val tencentLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(location: com.tencent.map.geolocation.TencentLocation?, errorCode: Int, reason: String?) {
            if (errorCode != 0) {
                return
            }
            // Builds a separate entity for each listener; accuracy, bearing and provider keep the
            // entity's defaults here, unlike in toDrcLocationEntity.
            location?.let {
                listeners.forEach { listener->
                    listener.onLocationChange(
                        DrcLocationEntity(
                            timestamp = it.time,
                            latitude = it.latitude,
                            longitude = it.longitude,
                            speed = it.speed,
                            altitude = it.altitude
                        )
                    )
                }
            }
        }

        override fun onStatusUpdate(provider: String?, status: Int, desc: String?) {
            listeners.forEach { listener->
                listener.onLocationError(status, provider ?: "定位出错")
            }
        }
    }

    /**
     * With withService, currentScene is forced to 1, so dead reckoning runs only when scene is
     * also 1. For example, scene 2 with the service goes to normalLocation. Without the service,
     * scene always equals currentScene, so any scene can use dead reckoning if the device supports
     * it.
     */
    override fun startLocation(scene: Int,duration: Long,withService: Boolean) {
        Log.d(TAG,"startLocation: 是否启动前台服务$withService")
        var currentScene = scene
        if(withService){
            if(notificationManager != null){
                return
            }
            currentScene = 1
            // Enabled before either location path starts, with DRC_LOCATION_ID as the notification
            // id.
            tencentLocation.enableForegroundLocation(DRC_LOCATION_ID, buildNotification())
        }
        //判断是否支持航迹推算功能
        if(tencentLocation.isDrSupport && scene==currentScene){
            var code = tencentLocation.startDrEngine(TencentLocationManager.DR_TYPE_WALK)
            if(code == 0){ // 航迹服务启动成功
                // The first position is emitted only after one full duration; for example,
                // duration 1000 gives readings at about 1 s, 2 s and 3 s.
                drJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(duration)
                    // Apart from cancellation, emptying the listener set is the only way out of
                    // this loop; the engine itself keeps running until stopLocation.
                    while (listeners.isNotEmpty()){
                        val currentTimeMillis = System.currentTimeMillis()
                        Log.d(TAG,"步行惯导 $currentTimeMillis ${tencentLocation.drPosition}")
                        listeners.forEach {listener->
                            listener.onLocationChange(tencentLocation.drPosition.toDrcLocationEntity())
                        }
                        delay(duration)
                    }
                }
            }else{
                Log.e(TAG,"start dr error $code")
                // Falls back to ordinary updates at the same interval so callers still receive
                // fixes when the engine refuses to start.
                normalLocation(duration)
            }
        }else{
            normalLocation(duration)
        }
    }

    private fun normalLocation(duration: Long){
        // Delivers callbacks on the main looper, so listeners are invoked on the main thread on
        // both paths.
        tencentLocation.requestLocationUpdates(TencentLocationRequest.create().apply {
            setInterval(duration)
        },tencentLocationListener,Looper.getMainLooper())
    }

    override fun getCoordinate(): String {
        // Any coordinate type other than WGS84 is reported as GCJ-02.
        return if(tencentLocation.coordinateType!=TencentLocationManager.COORDINATE_TYPE_WGS84){
            "GCJ-02"
        } else {
            "WGS-84"
        }
    }

    override fun stopLocation() {
        tencentLocation.removeUpdates(tencentLocationListener)
        tencentLocation.removeUpdates(null)
        // The engine is stopped only if the dead-reckoning path actually started a job.
        if (drJob != null) {
            tencentLocation.stopDrEngine()
        }
        drJob?.cancel()
        drJob = null
        // A failure here is logged and swallowed so the state reset below still runs.
        try {
            tencentLocation.disableForegroundLocation(true)
        } catch (e: Exception) {
            Log.e(TAG, "关闭前台定位服务失败: ${e.message}")
        }
        // Clearing these lets the next foreground start pass the early-return check and recreate
        // the channel.
        notificationManager = null
        isCreateChannel = false
    }

    override fun getLastLocation(): DrcLocationEntity? {
        // Returns null instead of throwing when initialize has not run yet, and also when the SDK
        // has no cached fix.
        if(::tencentLocation.isInitialized){
            val location = tencentLocation.lastKnownLocation ?: return  null
            return DrcLocationEntity(
                timestamp = location.time,
                latitude = location.latitude,
                longitude = location.longitude,
                speed = location.speed,
                altitude = location.altitude
            )
        }
        return null
    }



    override fun addListener(listener: DrcLocationListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: DrcLocationListener) {
        listeners.remove(listener)
    }

    /**
     * The package name serves as both the channel id and the builder's channel; below Android O,
     * the builder without a channel is used and no manager is fetched.
     */
    private fun buildNotification(): Notification {
        var builder: Notification.Builder? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(notificationManager == null){
                notificationManager = DCLib.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            }
            val packageName = DCLib.application.packageName
            if(!isCreateChannel){
                val notificationChannel = NotificationChannel(
                    packageName,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
                )

                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.setShowBadge(true)
                notificationManager?.createNotificationChannel(notificationChannel)
                isCreateChannel = true
            }
           builder = Notification.Builder(DCLib.application,packageName)
        } else {
            builder = Notification.Builder(DCLib.application)
        }
        return builder
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("DigRun定位服务")
            .setContentText("正在后台运行")
            .setLargeIcon(BitmapFactory.decodeResource(DCLib.application.resources, R.mipmap.ic_launcher))
            .setWhen(System.currentTimeMillis()).build()
    }

}

/**
 * Converts dead-reckoning positions; unlike the listener and getLastLocation conversions, it also
 * copies accuracy, bearing and provider.
 */
fun com.tencent.map.geolocation.TencentLocation.toDrcLocationEntity(): DrcLocationEntity {
    return DrcLocationEntity(
        timestamp = time,
        latitude = latitude,
        longitude = longitude,
        speed = speed,
        altitude = altitude,
        accuracy = accuracy,
        bearing = bearing,
        provider = provider
    )
}
