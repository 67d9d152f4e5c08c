// Stand-in for the Tencent map SDK's TencentMap (not served here). A map renderer can't run here: this one keeps what
// the app adds (markers, lines, areas, images, trail overlays), the camera it moves and the user position it is fed,
// so the app's drawing code runs and its results can be read back (getMarkers(), getPolylines(), ...).
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;

import com.tencent.map.sdk.utilities.visualization.trails.TrailOverlayProvider;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationConfig;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;
import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlay;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10f, 0f, 0f);
    private OnCameraChangeListener cameraChangeListener;
    private final List<TencentMapGestureListener> gestureListeners = new ArrayList<>();

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private final List<VectorOverlay> vectorOverlays = new ArrayList<>();

    private boolean trafficEnabled;
    private boolean building3d = true;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private MyLocationStyle myLocationStyle;
    private OnMyLocationChangeListener myLocationChangeListener;
    private Location myLocation;
    private final LocationSource.OnLocationChangedListener locationChanged = location -> {
        myLocation = new Location(location);
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(myLocation);
    };

    TencentMap(MapView view) {
        this.view = view;
    }

    int viewWidth() {
        int w = view.getWidth();
        return w > 0 ? w : view.getResources().getDisplayMetrics().widthPixels;
    }

    int viewHeight() {
        int h = view.getHeight();
        return h > 0 ? h : view.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Calls back at once, inside this call, whatever state the view is in; in the SDK the callback
     * comes only after the map has finished loading.
     */
    public void addOnMapLoadedCallback(OnMapLoadedCallback callback) {
        callback.onMapLoaded();
    }

    public void setBuilding3dEffectEnable(boolean enable) {
        building3d = enable;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void addTencentMapGestureListener(TencentMapGestureListener listener) {
        gestureListeners.add(listener);
    }

    public List<TencentMapGestureListener> getGestureListeners() {
        return gestureListeners;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.resolve(cameraPosition, viewWidth(), viewHeight());
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinished(cameraPosition);
        }
    }

    /** No animation here: the camera lands at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, () -> markers.remove(holder[0]));
        markers.add(holder[0]);
        return holder[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline[] holder = new Polyline[1];
        holder[0] = new Polyline(options, () -> polylines.remove(holder[0]));
        polylines.add(holder[0]);
        return holder[0];
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon[] holder = new Polygon[1];
        holder[0] = new Polygon(options, () -> polygons.remove(holder[0]));
        polygons.add(holder[0]);
        return holder[0];
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay[] holder = new GroundOverlay[1];
        holder[0] = new GroundOverlay(options, () -> groundOverlays.remove(holder[0]));
        groundOverlays.add(holder[0]);
        return holder[0];
    }

    public VectorOverlay addVectorOverlay(TrailOverlayProvider provider) {
        VectorOverlay[] holder = new VectorOverlay[1];
        holder[0] = new VectorOverlay(provider, () -> vectorOverlays.remove(holder[0]));
        vectorOverlays.add(holder[0]);
        return holder[0];
    }

    public void clearAllOverlays() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        groundOverlays.clear();
        vectorOverlays.clear();
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public List<Polygon> getPolygons() {
        return polygons;
    }

    public List<GroundOverlay> getGroundOverlays() {
        return groundOverlays;
    }

    public List<VectorOverlay> getVectorOverlays() {
        return vectorOverlays;
    }

    public void setLocationSource(LocationSource source) {
        if (source == locationSource) return;
        if (sourceActive) {
            locationSource.deactivate();
            sourceActive = false;
        }
        locationSource = source;
        updateSource();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Enabling activates the location source (it is handed a listener for its fixes); disabling deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateSource();
    }

    public void setMyLocationConfig(MyLocationConfig config) {
        myLocationStyle = config.myLocationStyle;
        myLocationChangeListener = config.changeListener;
        if (config.locationSource != null) setLocationSource(config.locationSource);
        setMyLocationEnabled(config.myLocationEnabled);
    }

    private void updateSource() {
        if (myLocationEnabled && !sourceActive && locationSource != null) {
            sourceActive = true;
            locationSource.activate(locationChanged);
        } else if (!myLocationEnabled && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    /** The last position the location source handed the map, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** A plain image of the map's size (nothing is rendered); null while the view has no size. */
    public void snapshot(SnapshotReadyCallback callback, Bitmap.Config config) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            callback.onSnapshotReady(null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        bitmap.eraseColor(Color.rgb(0xE8, 0xEC, 0xEF));
        callback.onSnapshotReady(bitmap);
    }
}
