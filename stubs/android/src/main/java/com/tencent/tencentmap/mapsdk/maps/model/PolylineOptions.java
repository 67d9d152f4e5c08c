// Stand-in for the Tencent map SDK's PolylineOptions (not served here): what a line is added with.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int level, zIndex, color, borderColor;
    float width, borderWidth;
    boolean lineCap, arrow;

    public PolylineOptions addAll(Iterable<? extends LatLng> latLngs) {
        for (LatLng p : latLngs) points.add(p);
        return this;
    }

    public PolylineOptions level(int level) { this.level = level; return this; }
    public PolylineOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }
    public PolylineOptions lineCap(boolean lineCap) { this.lineCap = lineCap; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions width(float width) { this.width = width; return this; }
    public PolylineOptions borderColor(int borderColor) { this.borderColor = borderColor; return this; }
    public PolylineOptions borderWidth(float borderWidth) { this.borderWidth = borderWidth; return this; }
    public PolylineOptions arrow(boolean arrow) { this.arrow = arrow; return this; }
}
