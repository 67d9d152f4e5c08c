// Stand-in for MPAndroidChart's Transformer: maps chart values to pixels (value matrix from the axis
// ranges, then the viewport's zoom/pan, then the content offset) and pixels back to values.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class Transformer {
    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final Matrix mMatrixOffset = new Matrix();
    protected final ViewPortHandler mViewPortHandler;
    private final Matrix mTmp = new Matrix();
    private final Matrix mInverse = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX == 0f ? 1f : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0f ? 1f : mViewPortHandler.contentHeight() / deltaY;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
    }

    public void prepareMatrixOffset(boolean inverted) {
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(mViewPortHandler.offsetLeft(),
                mViewPortHandler.getChartHeight() - mViewPortHandler.offsetBottom());
    }

    /** Value-space x to the x before zoom/pan (0 at the left of the content). */
    public float valueToContentX(float x) {
        float[] pts = {x, 0f};
        mMatrixValueToPx.mapPoints(pts);
        return pts[0];
    }

    /** Maps (x, y) value pairs to pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
        mViewPortHandler.getMatrixTouch().mapPoints(pts);
        mMatrixOffset.mapPoints(pts);
    }

    public void rectValueToPixel(RectF r) {
        float[] pts = {r.left, r.top, r.right, r.bottom};
        pointValuesToPixel(pts);
        r.set(Math.min(pts[0], pts[2]), Math.min(pts[1], pts[3]), Math.max(pts[0], pts[2]), Math.max(pts[1], pts[3]));
    }

    /** Maps pixel (x, y) pairs back to values in place. */
    public void pixelsToValue(float[] pixels) {
        mTmp.set(mMatrixValueToPx);
        mTmp.postConcat(mViewPortHandler.getMatrixTouch());
        mTmp.postConcat(mMatrixOffset);
        if (mTmp.invert(mInverse)) {
            mInverse.mapPoints(pixels);
        }
    }
}
