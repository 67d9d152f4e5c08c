// Stand-in for the Tencent map SDK's Polygon (not served here): an area kept by the stand-in map.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final Runnable onRemove;
    private final List<LatLng> points;
    private final int fillColor;
    private boolean visible = true;

    public Polygon(PolygonOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.points = new ArrayList<>(options.points);
        this.fillColor = options.fillColor;
    }

    public List<LatLng> getPoints() { return points; }
    public int getFillColor() { return fillColor; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }

    public void remove() {
        onRemove.run();
    }
}
