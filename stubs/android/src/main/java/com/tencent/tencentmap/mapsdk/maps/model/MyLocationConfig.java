// Stand-in for the Tencent map SDK's MyLocationConfig (not served here): the user-position settings handed to the map.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public final class MyLocationConfig {
    public final LocationSource locationSource;
    public final boolean myLocationEnabled;
    public final MyLocationStyle myLocationStyle;
    public final TencentMap.OnMyLocationChangeListener changeListener;

    private MyLocationConfig(Builder b) {
        locationSource = b.source;
        myLocationEnabled = b.enabled;
        myLocationStyle = b.style;
        changeListener = b.listener;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private LocationSource source;
        private boolean enabled;
        private MyLocationStyle style;
        private TencentMap.OnMyLocationChangeListener listener;

        public Builder setLocationSource(LocationSource source) { this.source = source; return this; }
        public Builder setMyLocationEnabled(boolean enabled) { this.enabled = enabled; return this; }
        public Builder setMyLocationStyle(MyLocationStyle style) { this.style = style; return this; }
        public Builder setMyLocationChangeListener(TencentMap.OnMyLocationChangeListener l) { listener = l; return this; }

        public MyLocationConfig build() {
            return new MyLocationConfig(this);
        }
    }
}
