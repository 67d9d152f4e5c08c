// Stand-in for MPAndroidChart's BarLineChartBase: a chart on an x axis and two y axes. Works out the
// axis ranges and the content rect from the data and labels, keeps one Transformer per y axis, draws
// grid, axes, data (through its renderer), highlights, values and markers, and highlights the value
// nearest a touch. Zoom is limited to what setVisibleXRange asks; moveViewToX pans.
package com.github.mikephil.charting.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Unlike the library, the legend and description are neither drawn nor given room in the content
 * offsets, and no extra offsets can be added.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {
    // Set in init(), which runs from the base constructor: no field initializers here.
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected XAxisRenderer mXAxisRenderer;
    protected Paint mGridBackgroundPaint;
    protected boolean mDrawGridBackground;
    protected boolean mScaleXEnabled;
    protected boolean mScaleYEnabled;
    protected int mMaxVisibleCount;
    protected float mMinVisibleXRange;
    protected float mMaxVisibleXRange;
    protected float mMinOffset;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mChartTouchListener = new ChartTouchListener(this);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mDrawGridBackground = false;
        mScaleXEnabled = true;
        mScaleYEnabled = true;
        mMaxVisibleCount = 100;
        mMinVisibleXRange = 0f;
        mMaxVisibleXRange = Float.MAX_VALUE;
        mMinOffset = Utils.convertDpToPixel(10f);
    }

    @Override
    public T getData() {
        return mData;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        prepareChart();
        invalidate();
    }

    /** Axis ranges from the data, then offsets, matrices and the zoom limits. */
    protected void prepareChart() {
        if (mData == null) return;
        calcMinMax();
        calculateOffsets();
    }

    @Override
    protected void calcMinMax() {
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
        }
        mXAxis.calculate(xMin, xMax);
        calcYAxis(mAxisLeft, mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        calcYAxis(mAxisRight, mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    protected void calcYAxis(YAxis axis, float min, float max) {
        if (min > max) {
            min = 0f;
            max = 0f;
        }
        axis.calculate(min, max);
    }

    public void calculateOffsets() {
        float left = 0f;
        float right = 0f;
        float top = 0f;
        float bottom = 0f;
        if (mAxisLeft.needsOffset()) left += mAxisRendererLeft.getRequiredWidth();
        if (mAxisRight.needsOffset()) right += mAxisRendererRight.getRequiredWidth();
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = mXAxisRenderer.getRequiredHeight();
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) bottom += h;
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) top += h;
        }
        mViewPortHandler.restrainViewPort(Math.max(mMinOffset, left), Math.max(mMinOffset, top),
                Math.max(mMinOffset, right), Math.max(mMinOffset, bottom));
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixOffset(false);
        mRightAxisTransformer.prepareMatrixOffset(false);
        float range = mXAxis.mAxisRange;
        // The limits are kept and recomputed from the current x range on each prepareChart. The
        // library works them out once, when setVisibleXRange is called, so there the call must
        // follow setData; here it may come first.
        float minScale = mMaxVisibleXRange <= 0f ? 1f : range / mMaxVisibleXRange;
        float maxScale = mMinVisibleXRange <= 0f ? Float.MAX_VALUE : range / mMinVisibleXRange;
        mViewPortHandler.setMinMaxScaleX(minScale, maxScale);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepareChart();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mRenderer == null) return;
        // The library computes the ranges only in notifyDataSetChanged(). Here each draw
        // recomputes ranges, offsets and zoom limits from the current data, so data edited without
        // notifying still shows as it is.
        prepareChart();
        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        canvas.restoreToCount(save);
        mRenderer.drawExtras(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        mRenderer.drawValues(canvas);
        drawMarkers(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mChartTouchListener == null) return false;
        return mChartTouchListener.onTouch(this, event);
    }

    /** The value nearest in x to the touch, across the data sets that allow highlighting. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        float[] pts = {x, y};
        mLeftAxisTransformer.pixelsToValue(pts);
        float xVal = pts[0];
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        int i = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            int index = i++;
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) continue;
            Entry e = set.getEntryForXValue(xVal, Float.NaN);
            if (e == null) continue;
            float[] px = {e.getX(), e.getY()};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(px);
            float dx = Math.abs(px[0] - x);
            float dy = Math.abs(px[1] - y);
            if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                best = new Highlight(e.getX(), e.getY(), index);
                bestDx = dx;
                bestDy = dy;
            }
        }
        if (best != null && bestDx > getMaxHighlightDistance()) return null;
        return best;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    @Override
    public float getLowestVisibleX() {
        float[] pts = {mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom()};
        mLeftAxisTransformer.pixelsToValue(pts);
        return Math.max(mXAxis.mAxisMinimum, pts[0]);
    }

    @Override
    public float getHighestVisibleX() {
        float[] pts = {mViewPortHandler.contentRight(), mViewPortHandler.contentBottom()};
        mLeftAxisTransformer.pixelsToValue(pts);
        return Math.min(mXAxis.mAxisMaximum, pts[0]);
    }

    @Override
    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    @Override
    public float getYChartMax() {
        return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum);
    }

    @Override
    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

    /** Limits how much of the x range is shown at once (in x units); zooms in when more is shown. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mMinVisibleXRange = minXRange;
        mMaxVisibleXRange = maxXRange;
        prepareChart();
        invalidate();
    }

    /** Pans so that the given x value is at the left edge. */
    public void moveViewToX(float xValue) {
        prepareChart();
        // This pan is applied at once. The library posts it as a job that waits until the chart
        // has its size, so here a call before the first onSizeChanged uses whatever content rect
        // the viewport holds then.
        mViewPortHandler.translateToContentX(mLeftAxisTransformer.valueToContentX(xValue));
        invalidate();
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }
}
