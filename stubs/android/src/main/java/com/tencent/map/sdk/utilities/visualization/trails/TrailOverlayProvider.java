// Stand-in for the Tencent map utilities' TrailOverlayProvider (not served here): the trails and style of a trail
// overlay, kept as set.
package com.tencent.map.sdk.utilities.visualization.trails;

import com.tencent.map.sdk.utilities.visualization.datamodels.TrailLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The style setters only store their values, and only getData reads anything back; in the library
 * these settings shape the overlay that is drawn.
 */
public class TrailOverlayProvider {
    public enum TrailOverlayType { Trail }

    private List<TrailLatLng> data = new ArrayList<>();
    private float opacity = 1f, width;
    private int[] gradient;
    private TrailOverlayType type = TrailOverlayType.Trail;
    private int highlightDuration, minZoom, maxZoom;

    public TrailOverlayProvider data(List<TrailLatLng> data) {
        this.data = data;
        return this;
    }

    public TrailOverlayProvider opacity(float opacity) { this.opacity = opacity; return this; }
    public TrailOverlayProvider width(float width) { this.width = width; return this; }
    public TrailOverlayProvider gradient(int[] colors) { gradient = colors; return this; }
    public TrailOverlayProvider type(TrailOverlayType type) { this.type = type; return this; }
    public TrailOverlayProvider setHighlightDuration(int ms) { highlightDuration = ms; return this; }

    public TrailOverlayProvider zoomRange(int min, int max) {
        minZoom = min;
        maxZoom = max;
        return this;
    }

    public List<TrailLatLng> getData() {
        return data;
    }
}
