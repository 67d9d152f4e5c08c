// Stand-in for the Tencent map SDK's Projection (not served here): screen pixels to coordinates, Web Mercator with 256 px tiles.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.PointF;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion;

public final class Projection {
    static final double TILE = 256;
    static final double MIN_ZOOM = 3;
    static final double MAX_ZOOM = 20;

    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    /** x in [0, 1) of the world width. */
    static double mercatorX(double lng) {
        return (lng + 180) / 360;
    }

    /** y in [0, 1) of the world height, north at 0. */
    static double mercatorY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    /**
     * Treats the map as flat and north-up, ignoring the camera's tilt and bearing, unlike the
     * SDK's projection, which takes both into account.
     */
    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double world = TILE * Math.pow(2, camera.zoom);
        double x = mercatorX(camera.target.longitude) + (point.x - map.viewWidth() / 2.0) / world;
        double y = mercatorY(camera.target.latitude) + (point.y - map.viewHeight() / 2.0) / world;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        int w = map.viewWidth(), h = map.viewHeight();
        LatLng farLeft = fromScreenLocation(new PointF(0, 0));
        LatLng farRight = fromScreenLocation(new PointF(w, 0));
        LatLng nearLeft = fromScreenLocation(new PointF(0, h));
        LatLng nearRight = fromScreenLocation(new PointF(w, h));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
