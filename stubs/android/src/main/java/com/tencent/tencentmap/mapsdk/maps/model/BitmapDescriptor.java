// Stand-in for the Tencent map SDK's BitmapDescriptor (not served here): the image of a marker or overlay.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final String source;

    BitmapDescriptor(Bitmap bitmap, String source) {
        this.bitmap = bitmap;
        this.source = source;
    }

    /** The image, or null for an asset or default marker the stand-in does not load. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getSource() {
        return source;
    }
}
