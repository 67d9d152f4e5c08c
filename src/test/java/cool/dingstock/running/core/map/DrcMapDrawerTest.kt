/*
 * Builds a DcMapView after MMKV and DCLib are initialised, calls its drawer, and reads back what
 * landed on the view's map: polylines, markers, camera target, polygons and vector overlays. Each
 * test creates its own view and calls onCreate before reading mapDrawer. mapDrawer is read with
 * !!, so it must be non-null by the time onCreate has run.
 */
package cool.dingstock.running.core.map

import android.app.Application
import android.graphics.Rect
import com.tencent.mmkv.MMKV
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.core.map.helper.MapPolygonHelper
import cool.dingstock.running.core.map.view.DcMapView
import cool.dingstock.running.data.model.TimeLatLng
import cool.dingstock.running.data.model.map.HeatmapEntity
import cool.dingstock.running.data.model.run.DrcLatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A workout's track, its segment markers and the heat map's areas and trails end up on the map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrcMapDrawerTest {
    @Test
    fun workoutTrackAndSegmentMarkersAreDrawn() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        DCLib.setup(app)
        val mapView = DcMapView(app).apply { onCreate() }
        val track = listOf(DrcLatLng(30.60, 104.00), DrcLatLng(30.61, 104.01), DrcLatLng(30.62, 104.03))
        val segments = listOf(
            TimeLatLng(60_000L, DrcLatLng(30.61, 104.01), 1000f),
            TimeLatLng(120_000L, DrcLatLng(30.62, 104.03), 2000f),
        )

        // The track becomes one polyline and each segment point becomes a marker. The Rect is the
        // screen area the drawer is given for the track.
        mapView.mapDrawer!!.drawWorkoutPolyline(track, segments, Rect(0, 0, 1080, 1080))

        val map = mapView.map
        assertEquals(
            listOf(30.60 to 104.00, 30.61 to 104.01, 30.62 to 104.03),
            map.polylines.single().points.map { it.latitude to it.longitude }
        )
        // There are markers only at the two segment points, none at the track's first point.
        assertEquals(
            listOf(30.61 to 104.01, 30.62 to 104.03),
            map.markers.map { it.position.latitude to it.position.longitude }
        )
        // The camera target is the centre of the track's bounds. Latitude is (30.60 + 30.62) / 2 =
        // 30.61 and longitude is (104.00 + 104.03) / 2 = 104.015.
        assertEquals(30.61, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(104.015, map.cameraPosition.target.longitude, 1e-9)
    }

    @Test
    fun heatmapAreasAndTrailsAreDrawn() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        DCLib.setup(app)
        // parseJson runs here, before the view is built; it is the only test that draws districts.
        MapPolygonHelper.parseJson(app)
        val mapView = DcMapView(app).apply { onCreate() }
        val drawer = mapView.mapDrawer!!

        // At the starting zoom (city level) the heat map shows the visited districts.
        drawer.setupHeatmap(HeatmapEntity(null, emptyList(), listOf("110101")))
        drawer.changeHeatmapVisible(true)
        // One polygon for the one district code, as a closed ring whose last point repeats the
        // first.
        assertEquals(
            listOf(39.86 to 116.38, 39.86 to 116.45, 39.97 to 116.45, 39.97 to 116.38, 39.86 to 116.38),
            mapView.map.polygons.single().points.map { it.latitude to it.longitude }
        )

        // Trails come as encoded polylines and replace the districts.
        drawer.drawVectorOverlay(HeatmapEntity(null, listOf("_p~iF~ps|U_ulLnnqC_mqNvxq`@"), emptyList()))
        assertEquals(emptyList<Any>(), mapView.map.polygons)
        // The overlay holds a single trail, and the test fixes its points at the three pairs
        // listed. The encoded string passed above is the only input.
        assertEquals(
            listOf(38.5 to -120.2, 40.7 to -120.95, 43.252 to -126.453),
            mapView.map.vectorOverlays.single().provider.data.single().points.map { it.latLng.latitude to it.latLng.longitude }
        )
    }
}
