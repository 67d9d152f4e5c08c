// Stand-in for the Tencent map SDK's CameraPosition (not served here): target, zoom, tilt, bearing and what moved it.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.Collections;
import java.util.List;

public final class CameraPosition {
    public enum Trigger { API, GESTURE }

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;
    public final List<Trigger> triggers;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this(target, zoom, tilt, bearing, Collections.singletonList(Trigger.API));
    }

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing, List<Trigger> triggers) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        this.triggers = triggers;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", triggers=" + triggers + "}";
    }
}
