// Stand-in for MPAndroidChart's ViewPortHandler: the chart size, the content rect left after the
// axis offsets, and the horizontal zoom/pan matrix (scale limits from setVisibleXRange, pan from
// moveViewToX).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Keeps the chart size, the content rect left inside the offsets, and a touch matrix that only
 * scales and pans along x; y is never zoomed or panned here, unlike MPAndroidChart.
 */
public class ViewPortHandler {
    protected final Matrix mMatrixTouch = new Matrix();
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;
    private float mScaleX = 1f;
    private float mTransX = 0f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        float offsetLeft = offsetLeft();
        float offsetTop = offsetTop();
        float offsetRight = offsetRight();
        float offsetBottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        // Right and bottom are kept no smaller than left and top, so offsets larger than the chart
        // give an empty rect, whereas MPAndroidChart sets them without that clamp.
        mContentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, mChartWidth - offsetRight),
                Math.max(offsetTop, mChartHeight - offsetBottom));
        refresh();
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetBottom() {
        return mChartHeight - mContentRect.bottom;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public MPPointF getContentCenter() {
        return new MPPointF(mContentRect.centerX(), mContentRect.centerY());
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 1;
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    /** Limits the horizontal zoom; the current zoom is brought inside the limits. */
    public void setMinMaxScaleX(float minScaleX, float maxScaleX) {
        mMinScaleX = Math.max(1f, minScaleX);
        // A max of 0 becomes the min here, whereas MPAndroidChart reads a max of 0 as no limit.
        mMaxScaleX = Math.max(mMinScaleX, maxScaleX);
        refresh();
    }

    /** Pans so that the given content-space x (0 = first value) sits at the left edge. */
    public void translateToContentX(float contentX) {
        mTransX = -contentX * mScaleX;
        refresh();
    }

    private void refresh() {
        mScaleX = Math.min(mMaxScaleX, Math.max(mMinScaleX, mScaleX));
        float minTrans = -contentWidth() * (mScaleX - 1f);
        mTransX = Math.min(0f, Math.max(minTrans, mTransX));
        mMatrixTouch.reset();
        mMatrixTouch.postScale(mScaleX, 1f);
        mMatrixTouch.postTranslate(mTransX, 0f);
    }
}
