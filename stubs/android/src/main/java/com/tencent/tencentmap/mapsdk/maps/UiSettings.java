// Stand-in for the Tencent map SDK's UiSettings (not served here): gesture and logo switches, kept as set.
package com.tencent.tencentmap.mapsdk.maps;

public final class UiSettings {
    private float logoScale = 1f;
    private int logoPosition;
    private boolean scaleViewEnabled = true;
    private boolean rotate = true, zoom = true, tilt = true, scroll = true;

    public void setLogoScale(float scale) { logoScale = scale; }
    public void setLogoPosition(int position) { logoPosition = position; }
    public boolean isScaleViewEnabled() { return scaleViewEnabled; }
    public void setScaleViewEnabled(boolean enabled) { scaleViewEnabled = enabled; }

    /**
     * Here this only sets the four stored flags, while in the SDK it turns the map's touch
     * gestures on or off.
     */
    public void setAllGesturesEnabled(boolean enabled) {
        rotate = zoom = tilt = scroll = enabled;
    }

    public boolean isRotateGesturesEnabled() { return rotate; }
    public void setRotateGesturesEnabled(boolean enabled) { rotate = enabled; }
    public boolean isZoomGesturesEnabled() { return zoom; }
    public void setZoomGesturesEnabled(boolean enabled) { zoom = enabled; }
    public boolean isTiltGesturesEnabled() { return tilt; }
    public void setTiltGesturesEnabled(boolean enabled) { tilt = enabled; }
    public boolean isScrollGesturesEnabled() { return scroll; }
    public void setScrollGesturesEnabled(boolean enabled) { scroll = enabled; }
}
