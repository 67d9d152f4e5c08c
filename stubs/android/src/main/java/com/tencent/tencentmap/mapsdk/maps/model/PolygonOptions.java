// Stand-in for the Tencent map SDK's PolygonOptions (not served here): what an area is added with.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int fillColor, strokeColor, level, zIndex;
    float strokeWidth;

    public PolygonOptions addAll(Iterable<? extends LatLng> latLngs) {
        for (LatLng p : latLngs) points.add(p);
        return this;
    }

    public PolygonOptions fillColor(int color) { fillColor = color; return this; }
    public PolygonOptions strokeColor(int color) { strokeColor = color; return this; }
    public PolygonOptions strokeWidth(float width) { strokeWidth = width; return this; }
    public PolygonOptions level(int level) { this.level = level; return this; }
    public PolygonOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }
}
