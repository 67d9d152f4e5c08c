// Stand-in for MPAndroidChart's YAxis: the side it belongs to (data sets pick one through their axis
// dependency) and the zero line.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private boolean mDrawZeroLine = false;
    private int mZeroLineColor = Color.GRAY;
    private float mZeroLineWidth = Utils.convertDpToPixel(1f);

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public boolean isInverted() {
        return false;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }

    public float getZeroLineWidth() {
        return mZeroLineWidth;
    }

    /** Labels are drawn beside the content, so an enabled axis with labels takes room. */
    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled();
    }
}
