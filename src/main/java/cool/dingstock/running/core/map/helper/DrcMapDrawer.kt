/*
 * Draws and manages what this screen puts on a Tencent TextureMapView: a finished workout track
 * with numbered segment markers, a live run line, a position marker, a privacy mask, and a heat
 * map. The heat map shows as region polygons or as an animated trail overlay, chosen by zoom.
 * OverlayManager holds overlay references so each can be removed later, StyleConfig builds marker,
 * polygon and polyline options, and CameraController frames a track inside a screen rect. Heat map
 * data is cached in cacheHeatmapData and redrawn when visibility changes or a gesture crosses a
 * zoom threshold, with currentHeatmap recording which form is on the map. The listeners registered
 * in setup feed gestureEndZoomLevel, which drawVectorOverlay uses as its camera zoom, and cleanup
 * removes the overlays the manager holds.
 */
package cool.dingstock.running.core.map.helper

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.location.Location
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.LayoutRes
import app.resources.ViewIds
import com.tencent.map.sdk.utilities.visualization.datamodels.TrailLatLng
import com.tencent.map.sdk.utilities.visualization.trails.TrailOverlayProvider
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TextureMapView
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlay
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlayOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.tencent.tencentmap.mapsdk.maps.model.Polyline
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener
import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlay
import cool.dingstock.running.config.InRunConfig
import cool.dingstock.running.core.location.DrcLocationEntity
import cool.dingstock.running.core.location.DrcLocationManager
import cool.dingstock.running.core.map.view.DcMapView
import cool.dingstock.running.data.model.TimeLatLng
import cool.dingstock.running.data.model.map.HeatmapEntity
import cool.dingstock.running.data.model.run.DrcLatLng
import cool.dingstock.running.data.model.run.createLatLng
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.MapUtils
import cool.dingstock.running.utils.PolylineUtils
import cool.dingstock.running.utils.ScreenUtils
import cool.dingstock.running.utils.getCompatColor
import kotlin.math.abs
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 地图绘制控制器
 * 负责管理地图上的所有绘制操作，包括路径、覆盖物、相机控制等功能
 */

class DrcMapDrawer(
    val mapView: TextureMapView,
    val location: Location,
) : DcMapView.DrcCameraChangeListener {
    companion object {
        private const val TAG = "MapViewDrawer"

        //管理遮罩，热力图，轨迹的层级
        const val BITMAP_INDEX = 13
        const val MASK_INDEX = 11
        /**
         * The mask polygon is added at zIndex BITMAP_INDEX (13), the privacy ground overlay at 14,
         * and every polyline from createPolylineOptions at POLYLINE_INDEX (16), so tracks draw
         * above both privacy layers.
         */
        const val POLYLINE_INDEX = 16

        //经纬度的上下限
        const val MAX_LAT = 85.0
        /**
         * createGlobalMask uses these bounds as the four corners of its world-covering polygon;
         * latitude stops at ±85 rather than ±90.
         */
        const val MAX_LON = 180.0
        const val MIN_LAT = -85.0
        const val MIN_LON = -180.0

        /**
         * Workout and live-run polylines are 10 wide with a 2-wide border, and region polygons are
         * stroked 4 wide.
         */
        private const val POLYLINE_WIDTH = 10f
        private const val POLYLINE_BORDER_WIDTH = 2f
        private const val POLYGON_STROKE_WIDTH = 4f

        /**
         * Passed to zoomRange of the trail overlay provider built in createTrailOverlayProvider.
         */
        private const val MIN_ZOOM = 5
        private const val MAX_ZOOM = 19

        //vector渲染中轨迹的透明度
        private const val TRAIL_OPACITY = 0.3f

        //vector渲染中轨迹时间显示最小的变化
        private const val TIME_INTERVAL = 5

        //vector渲染中轨迹的高亮持续时间（毫秒）
        private const val HIGHLIGHT_DURATION = 60 * 60 * 1000

        //vector渲染中轨迹的粗细
        private const val TRAIL_WIDTH = 10f

        //不高于该缩放级别时绘制行政区，否则绘制动态轨迹
        const val CHANGE_HEATMAP_LEVEL = 12.5f

        //轨迹在显示区域中的占比
        private const val TRACK_DISPLAY_RATIO = 0.6666666666666666

        //手势缩小到该缩放级别及以下时切换为行政区
        const val CITY_CODE = 10.5f

        //绘制最顶层的层级
        const val DRAW_LEVEL = 2

    }

    val context: Context = mapView.context

    /**
     * One instance of each for the whole drawer; as inner classes they read context and mapView
     * from this drawer.
     */
    private val overlayManager = OverlayManager()
    private val styleConfig = StyleConfig()
    private val cameraController = CameraController()

    //缓存的热力图数据
    var cacheHeatmapData: HeatmapEntity? = null
        /**
         * Written by setupHeatmap and drawHeatmap. It is read back when the heat map is shown
         * again or when a gesture crosses a zoom threshold.
         */
        private set

    /**
     * Zoom at the last gesture-driven camera stop. A value of 0 means no stop has been seen yet,
     * and onCameraChangeFinished only records the first value without drawing.
     */
    private var lastStableZoom: Float = 0f

    /**
     * Zoom where the last gesture-triggered stabilization ended. When non-null, drawVectorOverlay
     * zooms there instead of 14.5. Most drawing paths reset it to null.
     */
    private var gestureEndZoomLevel: Float? = null

    /**
     * A value of -1 means no two-finger gesture is in progress. onTwoFingerMoveAgainst records the
     * zoom at the first such event, and onMapStable resets it.
     */
    private var gestureStartZoomLevel = -1f

    //要展示的地图的中心点
    private var mapStableLocation: Location? = null

    //真实的定位坐标
    private var locationPoint: DrcLocationEntity? = DrcLocationManager.instance.lastKnownLocation()

    //记录地图缩放级别
    private var mapCurrentZoomLevel: Float? = 0f

    //热力图的类型
    private var currentHeatmap: DrawHeatmapType = DrawHeatmapType.IDLE

    //是否展示热力图
    private var mapShowHeatmap: Boolean = false

    //是否禁用地图手势
    private var forbidGesture: Boolean = false

    /**
     * IDLE when the heat map is hidden, CITY_CODE for region polygons and VECTOR for the trail
     * overlay. onCameraChangeFinished compares against it to avoid redrawing the form already
     * shown.
     */
    enum class DrawHeatmapType {
        VECTOR,
        CITY_CODE,
        IDLE,
    }

    /**
     * 覆盖物管理器
     * 统一管理所有地图覆盖物
     */
    inner class OverlayManager {
        /**
         * Each reference is kept so its overlay can be removed later. Every clear method removes
         * the overlay first and then drops the reference or list entry, so calling a clear method
         * twice does nothing extra.
         */
        var workoutPolyline: Polyline? = null

        val segmentMarkers: MutableList<Marker> = mutableListOf()

        var positionMarker: Marker? = null

        var inRunRoutePolyline: Polyline? = null

        /**
         * Newest polygon added by onDrawPolygon. heatmapPolygons holds all of them, so clearing
         * only this field would leave the others on the map.
         */
        var heatmapPolygon: Polygon? = null

        val heatmapPolygons: MutableList<Polygon> = mutableListOf()

        var heatmapVectorOverlay: VectorOverlay? = null

        /**
         * Empty trail overlay that clearVectorOverlay adds after it removes the real one.
         */
        var emptyVectorOverlay: VectorOverlay? = null

        var maskPolygon: Polygon? = null

        var groundOverlay: GroundOverlay? = null

        /**
         * 清理所有覆盖物
         */
        fun clearAll() {
            // Removes heat map, tracks, markers, mask and ground overlay. It does not re-enable
            // gestures that drawBitmap or willHideMap turned off.
            clearHeatmap()
            clearWorkoutPolyline()
            clearInRunPolyline()
            clearSegmentMarkers()
            clearPositionMarker()
            clearMask()
            clearGroundOverlay()
        }

        /**
         * 清理地面覆盖物
         */
        fun clearGroundOverlay() {
            groundOverlay?.remove()
            groundOverlay = null
        }

        /**
         * 清理热力图
         */
        fun clearHeatmap() {
            heatmapVectorOverlay?.remove()
            heatmapVectorOverlay = null
            emptyVectorOverlay?.remove()
            emptyVectorOverlay = null
            heatmapPolygon?.remove()
            heatmapPolygon = null
            // Each polygon is removed from the map before the list is emptied.
            heatmapPolygons.forEach { it.remove() }
            heatmapPolygons.clear()
        }

        /**
         * 清理运行路径
         */
        fun clearInRunPolyline() {
            inRunRoutePolyline?.remove()
            inRunRoutePolyline = null
        }

        /**
         * 清理遮罩图层
         */
        fun clearMask() {
            maskPolygon?.remove()
            maskPolygon = null
        }

        /**
         * 清理位置标记
         */
        fun clearPositionMarker() {
            positionMarker?.remove()
            positionMarker = null
        }

        /**
         * 清理分段标记
         */
        fun clearSegmentMarkers() {
            segmentMarkers.forEach { it.remove() }
            segmentMarkers.clear()
        }

        /**
         * 清理训练路径
         */
        fun clearWorkoutPolyline() {
            workoutPolyline?.remove()
            workoutPolyline = null
        }
    }

    /**
     * 样式配置类
     * 集中管理所有绘制样式配置
     */
    inner class StyleConfig {
        /**
         * 创建位置标记
         */
        fun createMarkerOptions(
            latLng: LatLng,
            iconDescriptor: Any,
        ): MarkerOptions = MarkerOptions(latLng).apply {
            // A String is rendered as a text label through DistanceBitmapDescriptor.create. Any
            // other value is cast to BitmapDescriptor, which throws ClassCastException if it is
            // not one.
            if (iconDescriptor is String) {
                icon(DistanceBitmapDescriptor.create(context, iconDescriptor))
            } else {
                icon(iconDescriptor as BitmapDescriptor)
            }
            // The centered anchor, level 2 and zIndex 17 put markers above the polylines at zIndex
            // 16.
            draggable(false)
            anchor(0.5f, 0.5f)
            level(2)
            zIndex(17f)
        }

        /**
         * 创建多边形样式
         */
        fun createPolygonOptions(latLngs: List<LatLng>): PolygonOptions {
            // The fill is the theme color with its alpha adjusted by 0.3, and the stroke is the
            // same color unchanged.
            val themeColor = context.getColor(ColorRes.color_theme_color)
            return PolygonOptions()
                .addAll(latLngs)
                .fillColor(
                    ColorUtils.adjustAlpha(
                        themeColor,
                        0.3f,
                    ),
                )
                .strokeColor(themeColor)
                .strokeWidth(POLYGON_STROKE_WIDTH)
        }

        /**
         * 创建折线样式
         */
        fun createPolylineOptions(): PolylineOptions = PolylineOptions()
            .level(DRAW_LEVEL)
            .zIndex(POLYLINE_INDEX)
            .lineCap(true)
            .color(context.getCompatColor(ColorRes.color_ffffff))
            .width(POLYLINE_WIDTH)
            .borderColor(context.getCompatColor(ColorRes.color_divider))
            .borderWidth(POLYLINE_BORDER_WIDTH)
            .arrow(true)
    }

    /**
     * 相机控制器
     * 负责地图相机的位置控制和动画
     */
    inner class CameraController {
        /**
         * 调整相机视角以显示轨迹
         * @param bounds 轨迹边界
         * @param rect 屏幕区域
         */
        fun adjustCameraForTrack(
            bounds: LatLngBounds,
            rect: Rect,
        ) {
            // The rect is shrunk on each side so the track fills TRACK_DISPLAY_RATIO of it. For a
            // rect from 0 to 1080 wide, widthPadding is 1080 × (1 − 2/3) / 2 = 180, which gives
            // left 180 and right 900.
            try {
                val screenWidth = rect.width()
                val screenHeight = rect.height()

                val widthPadding = (screenWidth * (1.0 - TRACK_DISPLAY_RATIO) / 2).toInt()
                val heightPadding = (screenHeight * (1.0 - TRACK_DISPLAY_RATIO) / 2).toInt()

                val finalRect =
                    Rect(
                        rect.left + widthPadding,
                        rect.top + heightPadding,
                        rect.right - widthPadding,
                        rect.bottom - heightPadding,
                    )

                // The shrunk rect's edges are passed in the order left, right, top, bottom that
                // newLatLngBoundsRect takes.
                val cameraUpdate =
                    CameraUpdateFactory.newLatLngBoundsRect(
                        bounds,
                        finalRect.left,
                        finalRect.right,
                        finalRect.top,
                        finalRect.bottom,
                    )

                Log.d(
                    TAG,
                    "调整相机视角，轨迹占比: $TRACK_DISPLAY_RATIO, " +
                        "边距: $widthPadding x $heightPadding",
                )
                // moveCamera applies the framing without animation.
                mapView.map.moveCamera(cameraUpdate)
            } catch (e: Exception) {
                // Any exception while building or applying the rect update falls back to fitting
                // the bounds with a uniform padding of 100.
                Log.e(TAG, "调整相机视角失败", e)
                // 回退到简单实现
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100)
                mapView.map.moveCamera(cameraUpdate)
            }
        }
    }

    /**
     * 转换坐标点列表
     * 将DrcLatLng列表转换为LatLng列表
     * @param polyline 原始坐标点列表
     * @return 转换后的坐标点列表
     */
    private fun convertToLatLngList(polyline: List<DrcLatLng>): List<LatLng> {
        // Points that createLatLng rejects with an exception are logged and dropped, so the result
        // can be shorter than the input, or empty.
        return polyline.mapNotNull { latLng ->
            try {
                createLatLng(latLng.latitude, latLng.longitude)
            } catch (e: Exception) {
                Log.w(TAG, "转换坐标点失败: ${latLng.latitude}, ${latLng.longitude}", e)
                null
            }
        }
    }

    /**
     * 创建遮罩
     */
    private fun createGlobalMask(list: List<LatLng> = emptyList()) {
        // 定义地图最大范围的多边形坐标
        val fullMapPolygon =
            listOf(
                LatLng(MAX_LAT, MIN_LON), // 西北角
                LatLng(MAX_LAT, MAX_LON), // 东北角
                LatLng(MIN_LAT, MAX_LON), // 东南角
                LatLng(MIN_LAT, MIN_LON), // 西南角
            )

        val visibleBounds =
            mapView.map.projection.visibleRegion.latLngBounds.toLatLngs()
                .toList()
        // 由可见区域的首尾两个角补全四个顶点
        val sortedMiddle =
            visibleBounds.let {
                val up = it.first()
                val down = it.last()
                val corners = arrayOf(
                    up,
                    LatLng((up.latitude), down.longitude),
                    down,
                    LatLng((down.latitude), up.longitude),
                )
                listOf(*corners)
            }

        // The polygon spans the world between ±85 latitude and ±180 longitude and is filled with
        // the app background color, covering the base map. At zIndex 13 it sits below the ground
        // overlay (14) and the polylines (16).
        overlayManager.maskPolygon =
            mapView.map.addPolygon(
                PolygonOptions()
                    // 设置多边形的外边框坐标
                    .level(1)
                    .addAll(fullMapPolygon)
                    // 设置填充颜色
                    .fillColor(context.getColor(ColorRes.color_bg_app))
                    // 设置较高的zIndex以确保遮罩层显示在其他图层之上
                    .zIndex(BITMAP_INDEX),
            )
        overlayManager.maskPolygon?.isVisible = true
    }

    /**
     * 创建运行路径
     */
    private fun createInRunPolyline(point: DrcLatLng) {
        // The line starts with only this first point. onDrawInRunPolyline appends later points to
        // it.
        val points = listOf(LatLng(point.latitude, point.longitude))
        if (points.isEmpty()) return

        val polylineOptions = styleConfig.createPolylineOptions().addAll(points)
        overlayManager.inRunRoutePolyline = mapView.map.addPolyline(polylineOptions)
    }

    /**
     * 计算路径的边界范围
     * @param latLngList 路径中的所有坐标点
     * @return 包围所有坐标点的边界范围
     */
    private fun createLatLngBounds(latLngList: List<LatLng>): LatLngBounds {
        // 计算轨迹的边界
        return LatLngBounds.Builder().include(latLngList).build()
    }

    /**
     * 创建位置标记并设置样式
     */
    private fun createPositionMarker(latLng: LatLng) {
        // Unlike the segment markers, this marker uses a drawable icon and keeps the default level
        // and zIndex.
        val options =
            MarkerOptions().apply {
                position(latLng)
                icon(DistanceBitmapDescriptor.createRedDot(context))
                draggable(false)
                anchor(0.5f, 0.5f)
            }
        overlayManager.positionMarker = mapView.map.addMarker(options)
    }

    /**
     * 创建轨迹覆盖物
     */
    private fun createTrailOverlayProvider(trailData: List<TrailLatLng>): TrailOverlayProvider {
        val provider = TrailOverlayProvider().data(trailData)

        val color = context.getColor(ColorRes.color_theme_color)
        // All trails share a two-stop gradient of one theme color, drawn at 0.3 opacity.
        val gradient = intArrayOf(color, color)

        // The highlight duration is 60 × 60 × 1000 = 3,600,000 ms. The provider's time values come
        // from processPolylineData, spaced by TIME_INTERVAL.
        provider.apply {
            // 设置透明度
            opacity(TRAIL_OPACITY)

            // 设置宽度
            width(TRAIL_WIDTH)

            // 设置渐变色
            gradient(gradient)

            // 设置类型为轨迹
            type(TrailOverlayProvider.TrailOverlayType.Trail)

            // 设置高亮持续时间
            setHighlightDuration(HIGHLIGHT_DURATION)

            // 设置缩放级别
            zoomRange(MIN_ZOOM, MAX_ZOOM)
        }
        return provider
    }

    /**
     * 隐私模式的遮罩
     */
    private fun drawBitmap() {
        // The ground overlay covers only the bounds visible at this moment. Gestures are turned
        // off together with it, which keeps the camera over those bounds.
        val mapVisibleRegion = mapView.map.projection.visibleRegion

        val latLngBounds = mapVisibleRegion.latLngBounds

        // zIndex 14 is one above the mask polygon, so the image draws over the mask.
        val options =
            GroundOverlayOptions()
                .zIndex(BITMAP_INDEX + 1)
                .level(DRAW_LEVEL)
                .latLngBounds(latLngBounds)
                .bitmap(BitmapDescriptorFactory.fromAsset("bg.webp"))
                .visible(true)

        overlayManager.groundOverlay = mapView.map.addGroundOverlay(options)
        mapViewGesturesEnabled(false)
    }

    /**
     * 绘制热力图
     */
    private fun drawHeatmap(entities: HeatmapEntity?) {
        // When the heat map is hidden, the state becomes IDLE and the incoming data is not cached
        // here. setupHeatmap caches it before calling this method.
        if (!mapShowHeatmap) {
            currentHeatmap = DrawHeatmapType.IDLE
            return
        }
        cacheHeatmapData = entities
        // The current zoom picks the form: 12.5 or below draws region polygons, and anything above
        // draws trails. For example, zoom 12 draws regions and zoom 13 draws trails.
        if (mapView.map.cameraPosition.zoom <= CHANGE_HEATMAP_LEVEL) {
            onDrawCityCodePolyline(cacheHeatmapData)
            return
        }
        drawVectorOverlay(cacheHeatmapData)
    }

    /**
     * 绘制位置标记
     */
    private fun drawMarker(latLng: LatLng) {
        try {
            // Uses hue 120 of the SDK default pin. The returned marker is not stored in
            // overlayManager.
            val drawable = BitmapDescriptorFactory.defaultMarker(120f)
            val options = styleConfig.createMarkerOptions(latLng, drawable)
            mapView.map.addMarker(options)
        } catch (e: Exception) {
            Log.e(TAG, "绘制标记失败", e)
        }
    }

    /**
     * 绘制分段标记
     */
    private fun drawSegmentMarker(
        latLng: LatLng,
        index: Int,
    ) {
        try {
            // Labels are one-based, so index 0 shows "1".
            val options = styleConfig.createMarkerOptions(latLng, "${index + 1}")
            val marker = mapView.map.addMarker(options)
            // Only markers the map returned are tracked, and changeSegmentVisible and
            // clearSegmentMarkers act on those.
            if (marker != null) {
                overlayManager.segmentMarkers.add(marker)
                return
            }
        } catch (e: Exception) {
            Log.e(TAG, "绘制分段标记失败: index=$index", e)
        }
    }

    /**
     * 获取地图中心位置，没有稳定的中心点时使用定位坐标
     */
    private fun getMapCenterLocation(): Location {
        // Priority is the center set by updateCenterLocation, then the latest device location,
        // then the constructor location. The fallback builds a new Location on each call.
        mapStableLocation?.let { return it }

        val fallback =
            Location("drawer").apply {
                latitude = locationPoint?.latitude ?: this@DrcMapDrawer.location.latitude
                longitude = locationPoint?.longitude ?: this@DrcMapDrawer.location.longitude
            }

        return fallback
    }

    /**
     * 隐藏热力图
     */
    private fun hideHeatmap() {
        // clearPolygon goes through clearAllOverlays, and clearVectorOverlay then leaves an empty
        // trail overlay in place.
        mapShowHeatmap = false
        clearPolygon()
        clearVectorOverlay()
    }

    /**
     * 绘制运动轨迹
     */
    private fun onDrawMainPolyline(latLngList: List<LatLng>) {
        // Only the latest polyline reference is kept. A second call without clearWorkoutPolyline
        // replaces the reference while the earlier line stays on the map.
        val polylineOptions = styleConfig.createPolylineOptions().addAll(latLngList)
        overlayManager.workoutPolyline = mapView.map.addPolyline(polylineOptions)
    }

    /**
     * 绘制运动轨迹中的标签
     */
    private fun onDrawSegmentMarkers(segmentPolyline: List<TimeLatLng>) {
        if (segmentPolyline.isNotEmpty()) {
            // Each point has its own try, so one bad coordinate skips only its marker. The label
            // index stays the list position, so later markers keep their numbers.
            segmentPolyline.mapIndexed { index, latLng ->
                try {
                    val latitude = createLatLng(latLng.latLng.latitude, latLng.latLng.lng)
                    drawSegmentMarker(latitude, index)
                } catch (e: Exception) {
                    Log.w(TAG, "绘制分段标记失败: index=$index", e)
                }
            }
        }
    }

    /**
     * 处理热力图的轨迹数据
     */
    private fun processPolylineData(polylines: List<String>): Pair<List<TrailLatLng>, List<LatLng>> {
        //最终的结果
        val trailData = mutableListOf<TrailLatLng>()

        // Points of the track whose bounds center lies nearest the map center. It stays empty if
        // no track decodes.
        var bestLeftLatLngs: List<LatLng> = mutableListOf()

        // 输入验证：如果轨迹数据为空，直接返回一个空结果
        if (polylines.isEmpty()) return Pair(trailData, bestLeftLatLngs)

        var minDistance = Float.MAX_VALUE

        polylines.forEachIndexed { trackIndex, polyline ->
            try {
                // Each string is decoded with PolylineUtils.decode. A track that decodes to
                // nothing, or whose points all fail createLatLng, is skipped and adds no trail.
                val coordinates = PolylineUtils.decode(polyline)
                if (coordinates.isEmpty()) return@forEachIndexed

                // 转换为地图坐标点
                val trainingLatLngs =
                    coordinates.mapNotNull { coord ->
                        try {
                            createLatLng(coord.latitude, coord.longitude)
                        } catch (e: Exception) {
                            null
                        }
                    }

                if (trainingLatLngs.isEmpty()) return@forEachIndexed

                //计算最小距离
                val latLngBounds = createLatLngBounds(trainingLatLngs)
                val heatPoint = latLngBounds.center
                val count = polylines.size
                // This runs before drawVectorOverlay calls updateCenterLocation. The distances
                // therefore use the previous stable center or, if there is none, the device or
                // constructor location.
                val mapLatitude = getMapCenterLocation().latitude
                val mapLongitude = getMapCenterLocation().longitude
                Log.d(
                    TAG,
                    "计算距离最近轨迹$trackIndex/$count" +
                        " 当前地图中心$mapLatitude $mapLongitude",
                )
                val distance =
                    MapUtils.calculateLineDistance(
                        heatPoint,
                        getMapCenterLocation(),
                    )

                // The strict comparison keeps the earlier track on ties.
                if (distance < minDistance) {
                    minDistance = distance
                    bestLeftLatLngs = trainingLatLngs
                }

                // Points are stamped by position with times 5, 10, 15 and so on. A three-point
                // track, for example, gets 5, 10 and 15.
                trailData.add(
                    TrailLatLng(
                        trainingLatLngs.mapIndexed { index, latLng ->
                            com.tencent.map.sdk.utilities.visualization.datamodels.TimeLatLng(
                                latLng,
                                (index + 1) * TIME_INTERVAL,
                            )
                        }.toTypedArray(),
                    ),
                )
            } catch (e: Exception) {
                // A failure in one track is logged and only that track is skipped. Trails already
                // added stay in the result.
                Log.w(TAG, "处理路径数据失败", e)
            }
        }
        return Pair(trailData, bestLeftLatLngs)
    }

    /**
     * 移除位置标记
     */
    private fun removePositionMarker() {
        overlayManager.positionMarker?.apply {
            alpha = 0f
            remove()
        }
        // The reference is dropped even when no marker existed.
        overlayManager.positionMarker = null
    }

    /**
     * 更新相机中心位置
     */
    private fun updateCenterLocation(list: List<LatLng>) {
        // With no points, the center is the midpoint of the visible region's near-left and
        // near-right corners. One point is used as the center. Two or more use the midpoint of the
        // first and last points, so (30, 120) and (32, 122) give (31, 121), and inner points are
        // ignored.
        val (latitude, longitude) =

            if (list.isEmpty()) {
                val projection = mapView.map.projection
                val visibleRegion = projection.visibleRegion
                val nearLeft = visibleRegion.nearLeft
                val nearRight = visibleRegion.nearRight
                ((nearLeft.latitude + nearRight.latitude) / 2) to
                    ((nearLeft.longitude + nearRight.longitude) / 2)
            } else if (list.size <= 1) {
                list.first().latitude to list.first().longitude
            } else {
                //上方
                val up = list.first()
                //下方
                val down = list.last()
                Log.d(TAG, "left $up right$down")
                (up.latitude + down.latitude) / 2 to (up.longitude + down.longitude) / 2
            }

        // Stored as mapStableLocation, which getMapCenterLocation prefers from then on.
        mapStableLocation =
            Location("map_animator").apply {
                this.latitude = latitude
                this.longitude = longitude
            }
    }

    /**
     * 更新已存在的位置标记
     */
    private fun updateExistingPositionMarker(latLng: LatLng) {
        // Moves the existing marker and restores full alpha instead of adding a new marker.
        overlayManager.positionMarker?.apply {
            alpha = 1f
            position = latLng
        }
    }

    /**
     * Switches the heat map on gestures. The first call only records the zoom. Later calls act
     * only when the map's current camera triggers include GESTURE and the zoom moved by at least
     * 0.001.
     */
    override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
        Log.d(TAG, "onCameraChangeFinished $cameraPosition")
        if (cameraPosition != null) {
            // 初始化放大级别
            if (lastStableZoom == 0f) {
                lastStableZoom = cameraPosition.zoom
                return
            }

            val currentMap = mapView.map
            // The triggers are read from mapView.map.cameraPosition, not from the cameraPosition
            // argument.
            val trigger = currentMap.cameraPosition.triggers

            for (i in trigger) {
                if (i.name == "GESTURE") {
                    if (abs(cameraPosition.zoom - lastStableZoom) < 0.001f) {
                        return
                    }
                    val distance = cameraPosition.zoom - lastStableZoom
                    Log.d(TAG, "distance $distance")
                    if (distance == 0f) {
                        Log.d(TAG, "手势没有缩放")
                        return
                    }
                    val isZoomOut = distance < 0
                    // lastStableZoom is updated even when the heat map is hidden, so the next
                    // comparison starts from this zoom.
                    lastStableZoom = cameraPosition.zoom
                    if (!mapShowHeatmap) return
                    // 手势缩小时，判断是否展示热力图
                    if (isZoomOut &&
                        lastStableZoom <=
                        CITY_CODE
                    ) {
                        // Example: from 13, a pinch to 10 gives a distance of −3, which is a zoom
                        // out ending at or below 10.5. Regions are then drawn unless they are
                        // already the current form.
                        Log.d(TAG, "手势缩小")
                        if (currentHeatmap == DrawHeatmapType.CITY_CODE) return
                        gestureEndZoomLevel = null
                        onDrawCityCodePolyline(cacheHeatmapData)
                        updateType(DrawHeatmapType.CITY_CODE)
                        return
                    }

                    if (!isZoomOut &&
                        lastStableZoom >=
                        8.0f
                    ) {
                        // A zoom in that ends at 8 or more draws trails. Because
                        // gestureEndZoomLevel was just set to null, drawVectorOverlay moves the
                        // camera to 10.5 + 4 = 14.5. A zoom in still below 8, or a zoom out ending
                        // above 10.5, changes nothing.
                        Log.d(TAG, "手势放大 $lastStableZoom $lastStableZoom")
                        if (currentHeatmap == DrawHeatmapType.VECTOR) {
                            return
                        }
                        Log.d(TAG, "准备绘制轨迹图")
                        gestureEndZoomLevel = null
                        drawVectorOverlay(cacheHeatmapData, true)
                    }
                    return
                }
            }
        }
    }

    /**
     * 绘制热力图的行政区域
     */
    fun onDrawCityCodePolyline(entity: HeatmapEntity?) {
        gestureEndZoomLevel = null
        // Null data or empty cityCodes clears polygons and returns without changing
        // currentHeatmap.
        if (entity == null || entity.cityCodes.isNullOrEmpty()) {
            clearPolygon()
            return
        }
        currentHeatmap = DrawHeatmapType.CITY_CODE
        try {
            // 清理热区
            clearVectorOverlay()
            val allPoints = mutableListOf<LatLng>()
            val polygons = mutableListOf<List<LatLng>>()
            var bestLatLngs: List<LatLng> = emptyList()

            // 处理所有行政区域数据
            entity.cityCodes.forEach { cityCode ->
                val polygonData =
                    MapPolygonHelper.list?.firstOrNull { it.id == cityCode } ?: return@forEach
                // A region whose data fails to convert is logged and skipped, and the other
                // regions still draw.
                try {
                    // Each entry of polygonData.polygon is one ring. Each coordinate's first value
                    // is used as latitude and its last as longitude.
                    polygonData.polygon.forEach { coordinates ->
                        val latLngs =
                            coordinates.map { coordinate ->
                                createLatLng(
                                    coordinate.first(),
                                    coordinate.last(),
                                )
                            }
                        allPoints.addAll(latLngs)
                        polygons.add(latLngs)
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "处理行政区数据失败: cityCode=$cityCode", e)
                }
            }

            // Every ring is drawn. The ring whose middle vertex is nearest the map center becomes
            // the camera target; that vertex is at index size / 2, for example index 5 of 10
            // points.
            var bestDistance = Float.MAX_VALUE
            if (polygons.isNotEmpty()) {
                polygons.forEachIndexed { index, data ->
                    Log.d(TAG, "绘制行政区域 $index")
                    onDrawPolygon(data.toMutableList())
                    val centralIndex = data.size / 2
                    val distance =
                        MapUtils.calculateLineDistance(
                            data[centralIndex],
                            getMapCenterLocation(),
                        )
                    if (distance < bestDistance) {
                        bestDistance = distance
                        bestLatLngs = data
                    }
                }
            }

            val latLngBounds = createLatLngBounds(bestLatLngs)
            // The camera animates to fit that ring with a padding of 350 on each side, so other
            // regions can fall outside the view.
            val padding = 350
            val cameraUpdate =
                CameraUpdateFactory
                    .newLatLngBoundsRect(
                        latLngBounds,
                        padding,
                        padding,
                        padding,
                        padding,
                    )
            mapView.map.animateCamera(cameraUpdate)
        } catch (e: Exception) {
            Log.e(TAG, "绘制行政区失败", e)
        }
    }

    /**
     * 绘制实时运动路径
     * @param point 当前位置点
     */
    fun onDrawInRunPolyline(point: DrcLatLng) {
        Log.d(TAG, "绘制运行路径点: ${point.latitude}, ${point.longitude}")
        try {
            // The first point creates the line and later points are appended to it. After
            // clearInRunPolyline drops the reference, the next point starts a new line.
            if (overlayManager.inRunRoutePolyline == null) {
                createInRunPolyline(point)
            } else {
                overlayManager.inRunRoutePolyline?.appendPoint(point)
            }
        } catch (e: Exception) {
            Log.e(TAG, "绘制运行路径失败", e)
        }
    }

    /**
     * 绘制行政区域
     */
    fun onDrawPolygon(latLngs: List<LatLng>) {
        try {
            if (latLngs.isEmpty()) {
                Log.w(TAG, "多边形坐标为空")
                return
            }
            val polygonOptions = styleConfig.createPolygonOptions(latLngs)
            // heatmapPolygon always points at the newest polygon while heatmapPolygons keeps all
            // of them, which clearHeatmap removes one by one.
            overlayManager.heatmapPolygon = mapView.map.addPolygon(polygonOptions)
            overlayManager.heatmapPolygon?.let { overlayManager.heatmapPolygons.add(it) }
        } catch (e: Exception) {
            Log.e(TAG, "绘制多边形失败", e)
        }
    }

    /**
     * 绘制运动路径，未指定屏幕区域时按屏幕尺寸计算
     * @param polylineList 原始坐标点列表
     * @param segmentList 分段点列表
     * @param rect 屏幕区域
     */
    fun drawWorkoutPolyline(
        polylineList: List<DrcLatLng>,
        segmentList: List<TimeLatLng>,
        rect: Rect? = null,
        forbidGesture: Boolean? = false,
    ) {
        // With no rect, a region is derived from the screen size. For a 1080-wide screen,
        // sidePadding is 180, which gives left 180, top 90, and a bottom of half the screen height
        // plus 270.
        val drawRect =
            rect ?: run {
                val screenWidth = ScreenUtils.getScreenWidth(context)
                val halfScreenHeight = ScreenUtils.getScreenHeight(context) / 2f
                val sidePadding = screenWidth / 6f
                Rect(
                    sidePadding.toInt(),
                    (sidePadding / 2).toInt(),
                    sidePadding.toInt(),
                    (halfScreenHeight + sidePadding * 1.5).toInt(),
                )
            }
        onDrawWorkoutPolyline(polylineList, segmentList, drawRect, forbidGesture)
    }

    /**
     * 绘制运动路径和分段标记
     * @param polyline 原始坐标点列表
     * @param segmentPolyline 分段点列表
     * @param rect 屏幕区域
     */
    fun onDrawWorkoutPolyline(
        polyline: List<DrcLatLng>,
        segmentPolyline: List<TimeLatLng>,
        rect: Rect,
        forbidGesture: Boolean? = false,
    ) {
        // Stored so willHideMap(false) leaves gestures off when the caller asked to forbid them.
        this.forbidGesture = forbidGesture == true
        Log.d(TAG, "绘制训练路径，点数: ${polyline.size}")
        if (polyline.isEmpty()) {
            Log.w(TAG, "路径数据为空，跳过绘制")
            return
        }

        try {
            // 转换数据
            val latLngList = convertToLatLngList(polyline)
            if (latLngList.isEmpty()) return

            // 计算边界并调整相机视角
            val latLngBounds = createLatLngBounds(latLngList)
            // The camera is moved before anything is drawn, and drawBitmap below reads the visible
            // region to size its overlay.
            cameraController.adjustCameraForTrack(latLngBounds, rect)

            // 绘制轨迹
            onDrawMainPolyline(latLngList)

            // 绘制分段标记
            onDrawSegmentMarkers(segmentPolyline)

            // 绘制隐私模式
            if (needProtectPrivacy()) {
                drawBitmap()
            }

            if (forbidGesture == true) {
                // Gestures are turned off in a new MainScope coroutine, which runs on the main
                // dispatcher.
                MainScope().launch {
                    mapViewGesturesEnabled(false)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "绘制训练路径失败", e)
        }
    }

    /**
     * 手势结束后，重置范围
     */
    fun resetGestureZoom() {
        // After this, drawVectorOverlay falls back to zoom 14.5 until a gesture stores a new
        // level.
        gestureEndZoomLevel = null
    }

    /**
     * 初始化地图渲染器
     */
    fun setup() {
        mapView.map.addOnMapLoadedCallback {
            Log.d(TAG, "onMapLoaded")
        }
        // 地图初始化-地图刷新回调
        mapView.map.setOnCameraChangeListener(
            object : TencentMap.OnCameraChangeListener {
                override fun onCameraChange(p0: CameraPosition?) {}

                // This map-level listener only logs. Heat map switching happens in the
                // onCameraChangeFinished override of DrcCameraChangeListener.
                override fun onCameraChangeFinished(p0: CameraPosition?) {
                    Log.d(TAG, "onCameraChangeFinished")
                }
            },
        )
        // 地图初始化-地图手势刷新回调
        mapView.map.addTencentMapGestureListener(
            object : TencentMapGestureListener {
                override fun onMapStable() {
                    val position = mapView.map.cameraPosition
                    Log.d(TAG, "onMapStable 当前缩放级别${position?.zoom}")
                    gestureStartZoomLevel = -1f
                }

                override fun onMapStableBy(p0: CameraPosition.Trigger?) {
                    p0?.let {
                        Log.d(TAG, "onMapStableBy $p0")
                        // 判断是否为手势触发
                        if (p0.name == "GESTURE") {
                            // A gesture-triggered stop stores its zoom, which drawVectorOverlay
                            // reuses as its camera zoom.
                            gestureEndZoomLevel = mapView.map.cameraPosition?.zoom
                        }
                    }
                }

                // The tap, press, scroll and fling callbacks return true and do no other work.
                override fun onSingleTap(p0: Float, p1: Float): Boolean {
                    return true
                }

                override fun onDoubleTap(p0: Float, p1: Float): Boolean {
                    return true
                }

                override fun onLongPress(p0: Float, p1: Float): Boolean {
                    return true
                }

                override fun onScroll(p0: Float, p1: Float): Boolean {
                    return true
                }

                override fun onFling(p0: Float, p1: Float): Boolean {
                    return true
                }

                override fun onTwoFingerMoveAgainst(
                    p0: TencentMapGestureListener.TwoFingerMoveAgainstStatus?,
                    p1: CameraPosition?,
                ): Boolean {
                    // Only the first event of a gesture records the zoom. A null position records
                    // 0.
                    if (gestureStartZoomLevel == -1f) gestureStartZoomLevel = p1?.zoom ?: 0f
                    return true
                }

                override fun onUp(p0: Float, p1: Float): Boolean {
                    return true
                }

                override fun onDown(p0: Float, p1: Float): Boolean {
                    return true
                }
            },
        )
    }

    /**
     * 处理热力图数据
     */
    fun setupHeatmap(entity: HeatmapEntity?) {
        Log.d(TAG, "设置热力图数据${entity}")
        // Caches the data before drawHeatmap, so data given while the heat map is hidden is kept
        // for changeHeatmapVisible(true).
        cacheHeatmapData = entity
        drawHeatmap(entity)
    }

    /**
     * 更新定位坐标
     */
    fun updateLocation(location: DrcLocationEntity) {
        // getMapCenterLocation uses this only when no stable center has been set.
        locationPoint = location
    }

    /**
     * 更新运动位置
     */
    fun updatePositionMarker(latLng: LatLng?) {
        Log.d(TAG, "更新运动位置: $latLng")

        try {
            // Null removes the marker, and the next non-null position creates a new one.
            if (latLng == null) {
                removePositionMarker()
                return
            }

            if (overlayManager.positionMarker == null) {
                createPositionMarker(latLng)
            } else {
                updateExistingPositionMarker(latLng)
            }
        } catch (e: Exception) {
            Log.e(TAG, "更新位置标记失败", e)
        }
    }

    /**
     * 更新热力图类型
     */
    fun updateType(vector: DrawHeatmapType) {
        currentHeatmap = vector
    }

    /**
     * 隐私模式开关
     * @param shouldHide 是否隐藏地图
     */
    fun willHideMap(shouldHide: Boolean) {
        try {
            if (shouldHide) {
                // The old mask and ground overlay are removed first, so repeated true calls do not
                // stack layers.
                gestureEndZoomLevel = null
                overlayManager.clearMask()
                overlayManager.clearGroundOverlay()
                createGlobalMask()
                drawBitmap()
                // The workout line is moved to zIndex 13, the same as the mask, below the ground
                // overlay at 14.
                overlayManager.workoutPolyline?.zIndex = BITMAP_INDEX
                mapViewGesturesEnabled(false)
            } else {
                // Hiding only makes the mask and ground overlay invisible and leaves them on the
                // map. The next true call removes them and adds new ones.
                overlayManager.maskPolygon?.isVisible = false
                overlayManager.groundOverlay?.setVisibility(false)
                if (!forbidGesture) mapViewGesturesEnabled(true)
            }
        } catch (e: Exception) {
            Log.e(TAG, "控制地图遮罩失败", e)
        }
    }

    /**
     * 清理地图绘制器资源
     */
    fun cleanup() {
        try {
            // Removes only the overlays held by overlayManager. The listeners from setup stay
            // registered.
            overlayManager.clearAll()
            Log.d(TAG, "地图绘制器资源清理完成")
        } catch (e: Exception) {
            Log.e(TAG, "清理资源失败", e)
        }
    }

    /**
     * No per-frame work; only the finished callback acts.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    fun mapViewGesturesEnabled(enable: Boolean) {
        // All four gesture types are switched together.
        mapView.map.uiSettings.apply {
            isRotateGesturesEnabled = enable
            isZoomGesturesEnabled = enable
            isTiltGesturesEnabled = enable
            isScrollGesturesEnabled = enable
        }
    }

    fun getHeatmapState(): DrawHeatmapType = currentHeatmap

    fun isShowCityCode(): Boolean = DrawHeatmapType.CITY_CODE == currentHeatmap

    fun isShowVector(): Boolean = currentHeatmap == DrawHeatmapType.VECTOR

    /**
     * Read on each call, so a change to InRunConfig.protectPrivacy applies to the next workout
     * draw.
     */
    fun needProtectPrivacy(): Boolean = InRunConfig.protectPrivacy

    /**
     * 清理多边形
     */
    fun clearPolygon() {
        try {
            // This goes through the map's clearAllOverlays, so it is not limited to
            // overlayManager.heatmapPolygon. Only the polygon list is emptied; the manager's other
            // references are not set to null here.
            mapView.map.clearAllOverlays()
            overlayManager.heatmapPolygons.clear()
        } catch (e: Exception) {
            Log.e(TAG, "清除多边形覆盖物失败", e)
        }
    }

    /**
     * 清理热区的矢量图
     */
    fun clearVectorOverlay() {
        try {
            // Both stored overlays are removed first, so at most one empty overlay is held after
            // each call.
            overlayManager.heatmapVectorOverlay?.remove()
            overlayManager.heatmapVectorOverlay = null
            overlayManager.emptyVectorOverlay?.remove()
            overlayManager.emptyVectorOverlay = null

            // 添加一个空数据的轨迹覆盖物
            val overlayProvider = TrailOverlayProvider().data(emptyList())
            // The returned overlay is stored, so the next clear or overlayManager.clearAll
            // removes this empty overlay.
            overlayManager.emptyVectorOverlay = mapView.map.addVectorOverlay(overlayProvider)
        } catch (e: Exception) {
            Log.e(TAG, "清除矢量覆盖物失败", e)
        }
    }

    /**
     * 绘制动态轨迹
     * @param entity 热力图数据
     */
    fun drawVectorOverlay(
        entity: HeatmapEntity?,
        changeZoomLevel: Boolean = true,
    ) {
        Log.d(TAG, "绘制动态轨迹图")
        // Missing data clears trails but keeps currentHeatmap as it was.
        if (entity == null || entity.polylines.isNullOrEmpty()) {
            Log.d(TAG, "动态轨迹数据为空")
            clearVectorOverlay()
            return
        }
        currentHeatmap = DrawHeatmapType.VECTOR
        try {
            clearVectorOverlay()
            clearPolygon()

            val result = processPolylineData(entity.polylines)
            // The nearest track's first and last points set the stable center, even if no trail is
            // added afterwards.
            updateCenterLocation(result.second)
            val trailData = result.first
            if (trailData.isEmpty()) {
                Log.w(TAG, "处理后的轨迹数据为空")
                return
            }

            val overlayProvider = createTrailOverlayProvider(trailData)

            overlayManager.heatmapVectorOverlay = mapView.map.addVectorOverlay(overlayProvider)

            // The camera goes to the center of the nearest track's bounds, at gestureEndZoomLevel
            // or at 10.5 + 4 = 14.5 when no gesture zoom is stored.
            if (changeZoomLevel) {
                Log.w(TAG, gestureEndZoomLevel.toString())
                val latLngBounds = createLatLngBounds(result.second)
                Log.d(
                    TAG,
                    "drawVectorOverlay,移动相机",
                )
                mapView.map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLngBounds.center,
                        gestureEndZoomLevel ?: CITY_CODE + 4f,
                    ),
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "绘制动态轨迹图失败", e)
        }
    }

    /**
     * 清除热力图
     */
    fun clearHeatmap() {
        // The manager's overlays are removed first. clearVectorOverlay then adds its empty
        // overlay, and clearPolygon clears all map overlays and empties the polygon list.
        overlayManager.clearHeatmap()
        clearVectorOverlay()
        clearPolygon()
    }

    /**
     * 控制分段标记的可见性
     * @param isVisible 是否可见
     */
    fun changeSegmentVisible(isVisible: Boolean) {
        try {
            // Markers are hidden through alpha rather than removed, so they stay in segmentMarkers
            // and can be shown again.
            val alpha = if (isVisible) 1f else 0f
            overlayManager.segmentMarkers.forEach { marker ->
                marker.alpha = alpha
            }
        } catch (e: Exception) {
            Log.e(TAG, "控制分段标记可见性失败", e)
        }
    }

    /**
     * 控制热力图的显隐
     * @param visible 是否展示热力图
     */
    fun changeHeatmapVisible(visible: Boolean) {
        // true redraws from the cached data, and false clears the heat map without dropping the
        // cache.
        mapShowHeatmap = visible
        if (visible) {
            drawHeatmap(cacheHeatmapData)
        } else {
            hideHeatmap()
        }
    }

    /**
     * 控制隐私模式的开关
     */
    fun changePrivacyState(it: Boolean) {
        willHideMap(it)
    }

    fun getMapEdges(): List<LatLng> {
        val mapScreenBounds = mapView.map.projection

        val edges = RectF()
        // Uses the full screen size rather than the map view's size.
        edges.set(0f, 0f, ScreenUtils.getScreenWidth(context).toFloat(), ScreenUtils.getScreenHeight(context).toFloat())

        // 将屏幕四角的像素坐标转换为经纬度
        val topLeft = mapScreenBounds.fromScreenLocation(PointF(edges.left, edges.top))
        val bottomLeft = mapScreenBounds.fromScreenLocation(PointF(edges.left, edges.bottom))
        val topRight = mapScreenBounds.fromScreenLocation(PointF(edges.right, edges.top))
        val bottomRight = mapScreenBounds.fromScreenLocation(PointF(edges.right, edges.bottom))

        // The corners are returned clockwise from the top-left.
        return listOf(topLeft, topRight, bottomRight, bottomLeft)
    }

    class DistanceBitmapDescriptor {
        companion object {
            fun create(
                context: Context,
                distance: String,
            ): BitmapDescriptor {
                // The layout is inflated without a parent, the label goes into tv_distance, and
                // fromView renders the view as the icon.
                val markerView =
                    LayoutInflater.from(context).inflate(LayoutRes.map_view_segment_marker, null)

                val distanceTextView = markerView.findViewById<TextView>(ViewIds.tv_distance)
                distanceTextView.text = distance

                return BitmapDescriptorFactory.fromView(markerView)
            }

            fun createRedDot(context: Context): BitmapDescriptor {
                val drawable = context.getDrawable(DrawableResources.position_marker)
                // Throws NullPointerException if the drawable cannot be loaded. The caller in
                // updatePositionMarker catches and logs it.
                return BitmapDescriptorFactory.fromBitmap(drawable!!.toBitmap())
            }
        }
    }
}
