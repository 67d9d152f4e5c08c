// Stand-in for the Tencent map SDK's CameraUpdateFactory (not served here): camera moves to a position, a point or a box.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition resolve(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition resolve(CameraPosition current, int width, int height) {
                return new CameraPosition(target, zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Fits the box into the view less the given margins (the whole view if the margins leave nothing). */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int left, final int right,
                                                   final int top, final int bottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition resolve(CameraPosition current, int width, int height) {
                int w = width - left - right, h = height - top - bottom;
                if (w <= 0 || h <= 0) {
                    w = width;
                    h = height;
                }
                double dx = Projection.mercatorX(bounds.northeast.longitude) - Projection.mercatorX(bounds.southwest.longitude);
                double dy = Projection.mercatorY(bounds.southwest.latitude) - Projection.mercatorY(bounds.northeast.latitude);
                double zoom = Projection.MAX_ZOOM;
                if (dx > 0) zoom = Math.min(zoom, log2(w / (dx * Projection.TILE)));
                if (dy > 0) zoom = Math.min(zoom, log2(h / (dy * Projection.TILE)));
                zoom = Math.max(Projection.MIN_ZOOM, zoom);
                return new CameraPosition(bounds.getCenter(), (float) zoom, current.tilt, current.bearing);
            }
        };
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
