// Stand-in for the Tencent map SDK's BitmapDescriptorFactory (not served here): makes marker images from bitmaps and views.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, "bitmap");
    }

    public static BitmapDescriptor fromView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int w = Math.max(1, view.getMeasuredWidth()), h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap, "view");
    }

    /**
     * Unlike the SDK, which loads the named image from the app's assets, this keeps only the name,
     * so getBitmap() gives null.
     */
    public static BitmapDescriptor fromAsset(String name) {
        return new BitmapDescriptor(null, "asset:" + name);
    }

    /**
     * Unlike the SDK, which gives its default pin tinted by the hue, this keeps only the hue, so
     * getBitmap() gives null.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, "default:" + hue);
    }
}
