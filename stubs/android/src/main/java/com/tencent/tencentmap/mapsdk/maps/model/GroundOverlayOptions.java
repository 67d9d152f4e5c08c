// Stand-in for the Tencent map SDK's GroundOverlayOptions (not served here): an image laid over an area.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class GroundOverlayOptions {
    int zIndex, level;
    LatLngBounds bounds;
    BitmapDescriptor bitmap;
    boolean visible = true;

    public GroundOverlayOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }
    public GroundOverlayOptions level(int level) { this.level = level; return this; }
    public GroundOverlayOptions latLngBounds(LatLngBounds bounds) { this.bounds = bounds; return this; }
    public GroundOverlayOptions bitmap(BitmapDescriptor bitmap) { this.bitmap = bitmap; return this; }
    public GroundOverlayOptions visible(boolean visible) { this.visible = visible; return this; }
}
