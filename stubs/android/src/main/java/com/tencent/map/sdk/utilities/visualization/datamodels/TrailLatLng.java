// Stand-in for the Tencent map utilities' TrailLatLng (not served here): one trail, its timed points.
package com.tencent.map.sdk.utilities.visualization.datamodels;

public final class TrailLatLng {
    public final TimeLatLng[] points;

    public TrailLatLng(TimeLatLng[] points) {
        this.points = points;
    }
}
