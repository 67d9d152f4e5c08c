// Stand-in for the Tencent map SDK's GroundOverlay (not served here): an image kept by the stand-in map.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class GroundOverlay {
    private final Runnable onRemove;
    private final LatLngBounds bounds;
    private boolean visible;

    public GroundOverlay(GroundOverlayOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.bounds = options.bounds;
        this.visible = options.visible;
    }

    public LatLngBounds getBounds() { return bounds; }
    public boolean isVisible() { return visible; }
    public void setVisibility(boolean visible) { this.visible = visible; }

    public void remove() {
        onRemove.run();
    }
}
