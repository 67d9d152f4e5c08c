/*
 * Hosts a TextureMapView inside a FrameLayout and serves as the map's location source and as a
 * DrcLocationManager listener. Fixes arrive in onLocationChange, are copied into one reused
 * Location, and are passed to the drawer and then to the listener the map supplied through
 * activate. Camera events from the map are forwarded to every registered DrcCameraChangeListener,
 * and the drawer is one of them. onCreate must run before any other call because it creates
 * mapView, and the lifecycle methods forward to that view.
 */
package cool.dingstock.running.core.map.view

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.drawable.toBitmap
import app.resources.ColorRes
import app.resources.DrawableResources
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TextureMapView
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationConfig
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener
import cool.dingstock.running.core.location.DrcLocationEntity
import cool.dingstock.running.core.location.DrcLocationListener
import cool.dingstock.running.core.location.DrcLocationManager
import cool.dingstock.running.core.map.helper.DrcMapDrawer
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.getCompatDrawable

class DcMapView : FrameLayout, DrcLocationListener, LocationSource {

    /**
     * Assigned only in onCreate, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapView: TextureMapView
    /**
     * The same instance is handed to DrcMapDrawer in setupMap, and onLocationChange rewrites its
     * fields in place rather than replacing it.
     */
    private var mapLocation: Location = Location("LongPressLocationProvider")
    var mapDrawer: DrcMapDrawer? = null

    /**
     * The map supplies it in activate and deactivate clears it; while it is null, onLocationChange
     * drops every fix.
     */
    private var mapLocationChangeList: LocationSource.OnLocationChangedListener? = null
    private var hasSetup = false

    /**
     * Remembered so that restarts from activate and onResume use the same mode: service-backed
     * when true, plain otherwise.
     */
    private var isRunningScene: Boolean = false

    private var lastCameraZoomLevel: Float = 0F

    /**
     * showUserPosition sets it and hideUserLocation clears it; it decides whether activate and
     * onResume start location at all.
     */
    private var showLocationInfo = false
    private var mapCurrentZoomLevel: Float? = 0F
        private set
    /**
     * Kept as a field so the gesture callbacks can change the same style object that
     * showUserPosition configured.
     */
    private val locationStyle = MyLocationStyle()

    /**
     * Because this is a set, registering the same listener twice has no effect.
     */
    private var cameraChangeListeners: MutableSet<DrcCameraChangeListener> = mutableSetOf()



    constructor(context: Context) : this(context = context, attrs = null)

    constructor(context: Context, attrs: AttributeSet?) : this(
            context = context,
            attrs = attrs,
            defStyleAttr = 0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    private fun onResumeLocation() {
        if (showLocationInfo) {
            startLocation(isRunningScene)
        }
    }

    /**
     * Move Location to the mapView's center
     */

    private fun scaleMap(level: Float) {
        Log.d(TAG, "moveCamera")
        // With no last known fix, a fixed coordinate stamped with the current time is used, so the
        // camera always has a target.
        val location = DrcLocationManager.instance.lastKnownLocation()
                ?: DrcLocationEntity(
                        timestamp = System.currentTimeMillis(),
                        latitude = 30.657372,
                        longitude = 104.065901
                )
        // Tilt and bearing are both set to 0, so the camera also drops any earlier tilt or
        // rotation.
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(location.latLng(), level, 0F, 0F))
        mapView.map.moveCamera(cameraUpdate)
    }


    private fun setupMap() {
        // Configuration runs only once, even if setupMap is called again.
        if (hasSetup) return
        // Set up the map drawer
        mapDrawer ?: run {
            // The drawer is created only when none exists and is registered as a camera listener,
            // so it receives the events forwarded below.
            mapDrawer = DrcMapDrawer(mapView, mapLocation)
            mapDrawer!!.setup()
            cameraChangeListeners.add(mapDrawer!!)
        }

        mapView.map.addOnMapLoadedCallback { Log.d(TAG, "onMapLoaded") }
        mapView.map?.let {
            it.setBuilding3dEffectEnable(false)
            it.isTrafficEnabled = false
            // The map takes one camera listener, and this one fans each event out to all entries
            // of cameraChangeListeners.
            it.setOnCameraChangeListener(object : DrcCameraChangeListener {

                override fun onCameraChange(position: CameraPosition?) {
                    cameraChangeListeners.forEach { o ->
                        o.onCameraChange(position)
                    }
                }

                override fun onCameraChangeFinished(position: CameraPosition?) {
                    cameraChangeListeners.forEach { o ->
                        o.onCameraChangeFinished(position)
                    }
                }

            })

            // Only onDown, onScroll and onTwoFingerMoveAgainst do any work; the other callbacks
            // are no-ops.
            it.addTencentMapGestureListener(object : TencentMapGestureListener {
                override fun onUp(p0: Float, p1: Float): Boolean {
                    return true
                }

                override fun onDoubleTap(p0: Float, p1: Float): Boolean {
                    return true
                }

                override fun onMapStable() {
                }

                override fun onSingleTap(p0: Float, p1: Float): Boolean {
                    return true
                }

                override fun onFling(p0: Float, p1: Float): Boolean {
                    return true
                }

                override fun onDown(p0: Float, p1: Float): Boolean {
                    // Records the zoom level at the start of every touch.
                    lastCameraZoomLevel = this@DcMapView.getMapZoomLevel()
                    return true
                }

                override fun onMapStableBy(p0: CameraPosition.Trigger?) {
                }

                override fun onScroll(p0: Float, p1: Float): Boolean {
                    // Scrolling switches the shared style's location type from the value set by
                    // showUserPosition to 1.
                    locationStyle.myLocationType(1)
                    return true
                }

                override fun onLongPress(p0: Float, p1: Float): Boolean {
                    return true
                }

                override fun onTwoFingerMoveAgainst(
                        p0: TencentMapGestureListener.TwoFingerMoveAgainstStatus?,
                        p1: CameraPosition?): Boolean {
                    locationStyle?.myLocationType(1)
                    return true
                }
            })
        }

        // Shrinks the logo to 70% and hides the scale view; all gestures are enabled except
        // rotation.
        mapView.map?.uiSettings?.let {
            it.setLogoScale(0.7f)
            it.setLogoPosition(0)
            it.isScaleViewEnabled = false
            it.setAllGesturesEnabled(true)
            it.isRotateGesturesEnabled = false
        }
        // Set only after every step above has completed.
        hasSetup = true
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mapLocationChangeList = listener
        Log.d(TAG, "activate")
        // Location starts only if showUserPosition has enabled it, using the last stored scene
        // mode.
        if (showLocationInfo) {
            startLocation(isRunningScene)
        }
    }

    /**
     * 根据上下文绑定用户位置
     */
    fun bindUserLocation() {
        Log.d(TAG, "bindUserLocation")
        // Applies the style and config first, then registers this view as the source again and
        // enables the location layer.
        showUserPosition()
        with(mapView.map) {
            setLocationSource(this@DcMapView)
            isMyLocationEnabled = true
        }
    }


    override fun deactivate() {
        Log.d(TAG, "deactivate")
        // Stops updates through the shared manager and drops the map listener, so any fixes that
        // still arrive are ignored.
        DrcLocationManager.instance.stopLocation()
        mapLocationChangeList = null
    }

    fun forbidGesture() {
        // This undoes setAllGesturesEnabled(true) from setupMap, and nothing in this class turns
        // gestures back on.
        mapView!!.map.uiSettings.setAllGesturesEnabled(false)
    }

    /**
     * Return the querying tencent map object
     *
     * @return the tencent map
     */
    val map: TencentMap
        get() = mapView.map


    /**
     * Obtains the zoom level of current map.
     *
     * @return Zoom level of current map
     */
    fun getMapZoomLevel(): Float {
        // Reads the current camera position on every call; nothing is cached.
        return mapView.map.cameraPosition.zoom
    }


    fun hideUserLocation() {
        // Clearing the flag only prevents later restarts from activate and onResume; location
        // updates already running are not stopped here.
        showLocationInfo = false
        mapView!!.map.isMyLocationEnabled = false
    }

    fun onCreate(isRunningScene: Boolean = false) {
        // The flag is stored before setup, so a later activate or onResume starts location in this
        // mode.
        this.isRunningScene = isRunningScene
        mapView = TextureMapView(context)
        addView(mapView)
        setupMap()
    }

    fun onDestroy() {
        Log.d(TAG, "onDestroy")
        // Location is stopped before the map view is destroyed, and the drawer is released last.
        stopLocation()
        mapView!!.onDestroy()
        mapDrawer = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, the drawer calls in onLocationChange become no-ops through the safe call.
        mapDrawer = null
    }

    override fun onLocationChange(data: DrcLocationEntity?) {
        // A missing map listener or null data ends the call before the shared Location is touched.
        if (mapLocationChangeList == null || data == null) {
            return
        }

        try {
            mapLocation.latitude = data.latitude
            mapLocation.longitude = data.longitude
            mapLocation.accuracy = data.accuracy
            // The time comes from the device clock rather than from data.timestamp.
            mapLocation.time = System.currentTimeMillis()
            mapLocation.bearing = data.bearing
            mapLocation.speed = data.speed
            // The drawer is updated before the map's listener is told of the change.
            mapDrawer?.updateLocation(data)
            mapLocationChangeList?.onLocationChanged(mapLocation)
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so one bad fix does not stop later ones.
            e.printStackTrace()
        }

    }

    /**
     * Location errors are ignored.
     */
    override fun onLocationError(errorCode: Int, errorMessage: String?) {
    }

    fun onPause() {
        Log.d(TAG, "onPause")
        mapView.onPause()
    }

    fun onRestart() {
        Log.d(TAG, "onRestart")
        mapView!!.onRestart()
    }

    fun onResume() {
        Log.d(TAG, "onResume")
        // Location is restarted before the map view resumes.
        onResumeLocation()
        mapView.onResume()
    }

    fun onStart() {
        Log.d(TAG, "onStart")
        mapView!!.onStart()
    }

    fun onStop() {
        Log.d(TAG, "onStop")
        mapView!!.onStop()
    }

    /**
     * Move the camera to the center of the current location
     */
    fun resetLocation() {
        // Moves to the last known or fallback point at zoom 15, then starts plain location.
        // Passing false also resets isRunningScene, so later resumes no longer use the service.
        scaleMap(DEFAULT_ZOOM_LEVEL)
        startLocation(false)
    }


    /**
     * 显示用户位置
     *
     * @param locationType 类型，默认为 0
     */
    fun showUserPosition(locationType: Int = 0) {
        showLocationInfo = true
        // For example, with the default type 0 the marker uses the user-point icon, a theme-colour
        // stroke, and the same colour with its alpha scaled by 0.1 as fill.
        val color = getCompatColor(context, ColorRes.color_theme_color)
        locationStyle.myLocationType(locationType)
                .icon(BitmapDescriptorFactory.fromBitmap(getCompatDrawable(context, DrawableResources.icon_user_point)!!.toBitmap()))
                .strokeColor(color)
                .fillColor(ColorUtils.adjustAlpha(color, 0.1f))

        // config
        val config = MyLocationConfig.newBuilder()
                .setLocationSource(this)
                .setMyLocationEnabled(true)
                .setMyLocationStyle(locationStyle)
                .setMyLocationChangeListener { }
                .build()
        mapView.map.setMyLocationConfig(config)
        mapView.map.isMyLocationEnabled = true
    }

    /**
     * 启动位置服务
     */
    fun startLocation(isRunningScene: Boolean = false) {
        // Stores the mode first so that later restarts from activate and onResume repeat it.
        this.isRunningScene = isRunningScene
        if (isRunningScene) {
            DrcLocationManager.instance.startLocationWithService(this)
        } else {
            DrcLocationManager.instance.startLocation(this)
        }
    }

    fun stopLocation() {
        DrcLocationManager.instance.stopLocation()
    }


    /**
     * Extends the map's listener type, so a DrcCameraChangeListener can be passed straight to
     * setOnCameraChangeListener.
     */
    interface DrcCameraChangeListener : TencentMap.OnCameraChangeListener

    companion object {
        const val TAG = "DcMapView"
        const val CITY_CODE = 9F
        /**
         * The zoom level used by resetLocation.
         */
        const val DEFAULT_ZOOM_LEVEL = 15F
    }

}
