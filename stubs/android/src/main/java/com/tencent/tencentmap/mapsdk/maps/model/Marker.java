// Stand-in for the Tencent map SDK's Marker (not served here): a marker kept by the stand-in map.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class Marker {
    private final Runnable onRemove;
    private LatLng position;
    private final BitmapDescriptor icon;
    private float alpha = 1f;
    private final float zIndex;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.position = options.position;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
    }

    public LatLng getPosition() { return position; }
    /**
     * This only stores the position, while the SDK marker also moves on the map.
     */
    public void setPosition(LatLng position) { this.position = position; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public BitmapDescriptor getIcon() { return icon; }
    public float getZIndex() { return zIndex; }

    public void remove() {
        onRemove.run();
    }
}
