// Stand-in for the Tencent map SDK's Polyline (not served here): a line kept by the stand-in map.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final Runnable onRemove;
    private final List<LatLng> points;
    private final int color;
    private int zIndex;

    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.zIndex = options.zIndex;
    }

    /**
     * Here only the stored list grows, while the SDK's polyline is redrawn through the added
     * points.
     */
    public void appendPoint(LatLng... latLngs) {
        Collections.addAll(points, latLngs);
    }

    public List<LatLng> getPoints() { return points; }
    public int getColor() { return color; }
    public int getZIndex() { return zIndex; }
    public void setZIndex(int zIndex) { this.zIndex = zIndex; }

    public void remove() {
        onRemove.run();
    }
}
