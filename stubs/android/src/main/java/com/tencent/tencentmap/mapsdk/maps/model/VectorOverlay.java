// Stand-in for the Tencent map SDK's VectorOverlay (not served here): a trail overlay kept by the stand-in map.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.map.sdk.utilities.visualization.trails.TrailOverlayProvider;

public final class VectorOverlay {
    private final Runnable onRemove;
    private final TrailOverlayProvider provider;

    public VectorOverlay(TrailOverlayProvider provider, Runnable onRemove) {
        this.onRemove = onRemove;
        this.provider = provider;
    }

    public TrailOverlayProvider getProvider() { return provider; }

    public void remove() {
        onRemove.run();
    }
}
