// Stand-in for MPAndroidChart's BarEntry: one bar, x position and height.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    @Override
    public BarEntry copy() {
        return new BarEntry(getX(), getY());
    }
}
