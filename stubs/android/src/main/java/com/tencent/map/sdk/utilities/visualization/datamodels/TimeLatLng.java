// Stand-in for the Tencent map utilities' TimeLatLng (not served here): a point of a trail with its time.
package com.tencent.map.sdk.utilities.visualization.datamodels;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class TimeLatLng {
    public final LatLng latLng;
    public final int time;

    public TimeLatLng(LatLng latLng, int time) {
        this.latLng = latLng;
        this.time = time;
    }
}
