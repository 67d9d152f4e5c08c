// Stand-in for MPAndroidChart's Entry: one (x, y) value of a data set.
package com.github.mikephil.charting.data;

public class Entry {
    private float x = 0f;
    private float y = 0f;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Entry copy() {
        return new Entry(x, y);
    }
}
