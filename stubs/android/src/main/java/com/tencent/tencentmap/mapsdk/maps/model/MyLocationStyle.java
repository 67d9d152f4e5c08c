// Stand-in for the Tencent map SDK's MyLocationStyle (not served here): how the user's position is shown.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MyLocationStyle {
    private int type;
    private BitmapDescriptor icon;
    private int strokeColor, fillColor;

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }
    public MyLocationStyle icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }
    public MyLocationStyle fillColor(int color) { fillColor = color; return this; }

    public int getMyLocationType() { return type; }
}
