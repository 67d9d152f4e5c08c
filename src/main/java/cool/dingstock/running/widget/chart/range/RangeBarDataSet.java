package cool.dingstock.running.widget.chart.range;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.data.DataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Range bars: each entry spans min..max at its x. Bar width is in x units. Parts of a bar that fall
 * inside a zone get that zone's colour (the set colour where no zone applies). A dashed line marks
 * currentLineValue when it is set.
 */
public class RangeBarDataSet extends BarLineScatterCandleBubbleDataSet<RangeBarEntry> {
    private float barWidth = 0.8f;
    private List<ZoneColor> zoneColors = new ArrayList<>();
    private Float currentLineValue = null;
    private int currentLineColor = Color.GRAY;

    public RangeBarDataSet(List<RangeBarEntry> yVals, String label) {
        super(yVals, label);
    }

    public DataSet<RangeBarEntry> copy() {
        RangeBarDataSet copied = new RangeBarDataSet(new ArrayList<>(getValues()), getLabel());
        copied.mColors = new ArrayList<>(mColors);
        copied.setHighLightColor(getHighLightColor());
        copied.barWidth = barWidth;
        copied.zoneColors = new ArrayList<>(zoneColors);
        copied.currentLineValue = currentLineValue;
        copied.currentLineColor = currentLineColor;
        return copied;
    }

    /** The y bounds take in each bar's whole range, not just its middle. */
    @Override
    protected void calcMinMax(RangeBarEntry e) {
        if (e == null) return;
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, Math.min(e.getMin(), e.getMax()));
        mYMax = Math.max(mYMax, Math.max(e.getMin(), e.getMax()));
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public List<ZoneColor> getZoneColors() {
        return zoneColors;
    }

    public void setZoneColors(List<ZoneColor> zoneColors) {
        this.zoneColors = zoneColors == null ? new ArrayList<ZoneColor>() : zoneColors;
    }

    public Float getCurrentLineValue() {
        return currentLineValue;
    }

    public void setCurrentLineValue(Float currentLineValue) {
        this.currentLineValue = currentLineValue;
    }

    public int getCurrentLineColor() {
        return currentLineColor;
    }

    public void setCurrentLineColor(int currentLineColor) {
        this.currentLineColor = currentLineColor;
    }
}
