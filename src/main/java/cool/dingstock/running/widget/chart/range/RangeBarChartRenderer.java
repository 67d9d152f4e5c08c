/*
 * Renders RangeBarData from a RangeBarDataProvider on MPAndroidChart's renderer base. drawData
 * hands each non-empty set to drawDataSet, which orders each visible entry's ends and paints them
 * through drawRange; drawRange and drawHighlighted both build the shared barRect with prepareRect.
 * That rect is overwritten on every call, so drawing must follow its preparation directly.
 * drawExtras adds the current-value lines afterwards, and drawValues draws nothing, so bars carry
 * no value labels.
 */
package cool.dingstock.running.widget.chart.range;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each visible RangeBarEntry as a bar from min to max, split by the set's zone colours; a bar
 * whose min equals max still gets a small height. A highlighted bar is drawn in the highlight colour
 * with a vertical line through it, and each set's currentLineValue as a dashed horizontal line.
 */
public class RangeBarChartRenderer extends BarLineScatterCandleBubbleRenderer {
    /**
     * Source of the data and of each axis's value-to-pixel transformer.
     */
    protected RangeBarDataProvider mChart;
    /**
     * Single rect shared by all drawing; prepareRect overwrites it each time.
     */
    private final RectF barRect = new RectF();
    /**
     * Configured once in the constructor; only its colour changes per set in drawExtras.
     */
    private final Paint currentLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bars shorter than this many pixels (2dp) are stretched about their centre.
     */
    private final float minBarHeight = Utils.convertDpToPixel(2f);

    public RangeBarChartRenderer(RangeBarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        currentLinePaint.setStyle(Paint.Style.STROKE);
        currentLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        // Dashes and gaps of 10 pixels each, fixed in pixels, not dp.
        currentLinePaint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0f));
    }

    /**
     * Nothing to prepare: rects are computed per entry while drawing.
     */
    public void initBuffers() {
    }

    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawData(Canvas c) {
        RangeBarData data = mChart.getRangeBarData();
        if (data == null) return;
        for (RangeBarDataSet set : data.getDataSets()) {
            // Empty sets are skipped before drawDataSet sets up its x bounds.
            if (set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, RangeBarDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float half = set.getBarWidth() / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        // Finds the first index and count of entries inside the visible x range; the loop below
        // includes both ends.
        mXBounds.set(mChart, set);
        for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
            RangeBarEntry e = set.getEntryForIndex(j);
            // Ends are ordered here, so an entry with min greater than max still draws from the
            // lower to the higher value.
            float low = Math.min(e.getMin(), e.getMax());
            float high = Math.max(e.getMin(), e.getMax());
            // The whole bar in the set colour first, so a part outside every zone keeps it.
            drawRange(c, trans, e.getX(), half, low, high, set.getColor(j));
            // Each zone is clipped to the bar and painted in list order, so a later overlapping
            // zone covers an earlier one. Example: bar 2..10 with zone 5..20 repaints 5..10; zone
            // 12..20 gives from 12 > to 10 and is skipped.
            for (ZoneColor zone : set.getZoneColors()) {
                float from = Math.max(low, zone.getMin());
                float to = Math.min(high, zone.getMax());
                if (from > to) continue;
                drawRange(c, trans, e.getX(), half, from, to, zone.getColor());
            }
        }
    }

    private void prepareRect(Transformer trans, float x, float half, float from, float to) {
        // Both ends are scaled by the y phase, so during the animation bars grow from value 0.
        float phaseY = mAnimator.getPhaseY();
        // In value space the higher value goes in top and the lower in bottom; the transformer
        // maps them to screen pixels.
        barRect.set(x - half, to * phaseY, x + half, from * phaseY);
        trans.rectValueToPixel(barRect);
        // Example: an entry with min equal to max maps to a zero-height rect, which becomes 2dp
        // tall centred on its value.
        if (barRect.height() < minBarHeight) {
            float center = barRect.centerY();
            barRect.top = center - minBarHeight / 2f;
            barRect.bottom = center + minBarHeight / 2f;
        }
    }

    private void drawRange(Canvas c, Transformer trans, float x, float half, float from, float to, int color) {
        prepareRect(trans, x, half, from, to);
        // Rects wholly left or right of the content area are not drawn.
        if (!mViewPortHandler.isInBoundsLeft(barRect.right) || !mViewPortHandler.isInBoundsRight(barRect.left)) return;
        mRenderPaint.setColor(color);
        c.drawRect(barRect, mRenderPaint);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        RangeBarData data = mChart.getRangeBarData();
        if (data == null) return;
        for (Highlight h : indices) {
            RangeBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            RangeBarEntry e = set.getEntryForXValue(h.getX(), h.getY());
            if (e == null) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            // Same end ordering as drawDataSet; zone colours are not used for the highlighted bar.
            prepareRect(trans, e.getX(), set.getBarWidth() / 2f, Math.min(e.getMin(), e.getMax()), Math.max(e.getMin(), e.getMax()));
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            float x = barRect.centerX();
            // The highlight line spans the full content height at the bar's centre.
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getHighLightColor());
            // The whole range is repainted in the highlight colour, covering its zone colours;
            // unlike drawRange, this has no bounds check.
            c.drawRect(barRect, mRenderPaint);
            // Records the bar's top centre as the highlight's draw position for the marker.
            h.setDraw(x, barRect.top);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        RangeBarData data = mChart.getRangeBarData();
        if (data == null) return;
        for (RangeBarDataSet set : data.getDataSets()) {
            Float value = set.getCurrentLineValue();
            // Sets whose currentLineValue is null get no line.
            if (value == null) continue;
            // The x of 0 is only filler; only the transformed y is used.
            float[] pts = {0f, value};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
            // A value mapping above or below the content area draws no line.
            if (pts[1] < mViewPortHandler.contentTop() || pts[1] > mViewPortHandler.contentBottom()) continue;
            currentLinePaint.setColor(set.getCurrentLineColor());
            // The dashed line spans the full content width.
            c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], currentLinePaint);
        }
    }
}
