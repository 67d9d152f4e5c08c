// Stand-in for the Tencent map SDK's CameraUpdate (not served here): a camera move, resolved against the map's view size.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition resolve(CameraPosition current, int width, int height);
}
