// Stand-in for MPAndroidChart's IBarDataSet: the bar looks the bar renderer reads.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IBarLineScatterCandleBubbleDataSet<BarEntry> {
    float getBarBorderWidth();

    int getBarBorderColor();

    int getHighLightAlpha();

    int getBarShadowColor();
}
