// Stand-in for MPAndroidChart's LineChartRenderer: draws each line data set over its visible entries
// as straight, stepped, cubic or horizontal-bezier lines with an optional fill (colour or drawable),
// circles and a dashed reference line at the set's current-line value; highlights get vertical and/or
// horizontal indicator lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Unlike MPAndroidChart, finishPath here always closes the fill at the content bottom. The
 * library's default fill formatter picks zero or an axis limit, so negative data fills toward the
 * top there. The circle hole here is half the circle radius and white, not the data set's own hole
 * radius and hole colour. Each line is stroked in the set's first colour only, with no per-segment
 * colours. drawValues skips the library's check against the chart's maximum visible value count.
 * The dashed current line at getCurrentLineValue, drawn in drawExtras, has no counterpart in the
 * library.
 */
public class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;
    protected Path mLinePath = new Path();
    protected Path mFillPath = new Path();
    protected Paint mCurrentLinePaint;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(0xFFFFFFFF);
        mCurrentLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurrentLinePaint.setStyle(Paint.Style.STROKE);
        mCurrentLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mCurrentLinePaint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0f));
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    public void drawDataSet(Canvas c, ILineDataSet dataSet) {
        if (dataSet.getEntryCount() < 1) return;
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        switch (dataSet.getMode()) {
            case CUBIC_BEZIER:
                drawCubicBezier(c, dataSet);
                break;
            case HORIZONTAL_BEZIER:
                drawHorizontalBezier(c, dataSet);
                break;
            default:
                drawLinear(c, dataSet);
                break;
        }
    }

    /** Pixel positions of the visible entries (x, y pairs), y scaled by the animation phase. */
    protected float[] visiblePixels(ILineDataSet dataSet) {
        mXBounds.set(mChart, dataSet);
        int count = mXBounds.range + 1;
        float[] pts = new float[count * 2];
        float phaseY = mAnimator.getPhaseY();
        for (int i = 0; i < count; i++) {
            Entry e = dataSet.getEntryForIndex(mXBounds.min + i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * phaseY;
        }
        mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        float[] pts = visiblePixels(dataSet);
        mLinePath.reset();
        mLinePath.moveTo(pts[0], pts[1]);
        boolean stepped = dataSet.getMode() == LineDataSet.Mode.STEPPED;
        for (int i = 2; i < pts.length; i += 2) {
            if (stepped) mLinePath.lineTo(pts[i], pts[i - 1]);
            mLinePath.lineTo(pts[i], pts[i + 1]);
        }
        finishPath(c, dataSet, pts);
    }

    protected void drawCubicBezier(Canvas c, ILineDataSet dataSet) {
        float[] pts = visiblePixels(dataSet);
        float intensity = dataSet.getCubicIntensity();
        int n = pts.length / 2;
        mLinePath.reset();
        mLinePath.moveTo(pts[0], pts[1]);
        for (int i = 1; i < n; i++) {
            int prevPrev = Math.max(0, i - 2);
            int prev = i - 1;
            int next = Math.min(n - 1, i + 1);
            float dx1 = (pts[i * 2] - pts[prevPrev * 2]) * intensity;
            float dy1 = (pts[i * 2 + 1] - pts[prevPrev * 2 + 1]) * intensity;
            float dx2 = (pts[next * 2] - pts[prev * 2]) * intensity;
            float dy2 = (pts[next * 2 + 1] - pts[prev * 2 + 1]) * intensity;
            mLinePath.cubicTo(pts[prev * 2] + dx1, pts[prev * 2 + 1] + dy1,
                    pts[i * 2] - dx2, pts[i * 2 + 1] - dy2, pts[i * 2], pts[i * 2 + 1]);
        }
        finishPath(c, dataSet, pts);
    }

    protected void drawHorizontalBezier(Canvas c, ILineDataSet dataSet) {
        float[] pts = visiblePixels(dataSet);
        mLinePath.reset();
        mLinePath.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            float midX = (pts[i - 2] + pts[i]) / 2f;
            mLinePath.cubicTo(midX, pts[i - 1], midX, pts[i + 1], pts[i], pts[i + 1]);
        }
        finishPath(c, dataSet, pts);
    }

    /** Fills under mLinePath (down to the content bottom) when asked, then strokes it. */
    protected void finishPath(Canvas c, ILineDataSet dataSet, float[] pts) {
        if (dataSet.isDrawFilledEnabled() && pts.length >= 4) {
            mFillPath.set(mLinePath);
            float bottom = mViewPortHandler.contentBottom();
            mFillPath.lineTo(pts[pts.length - 2], bottom);
            mFillPath.lineTo(pts[0], bottom);
            mFillPath.close();
            drawFill(c, dataSet, mFillPath);
        }
        c.drawPath(mLinePath, mRenderPaint);
    }

    protected void drawFill(Canvas c, ILineDataSet dataSet, Path fillPath) {
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fillPath);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            int color = (dataSet.getFillAlpha() << 24) | (dataSet.getFillColor() & 0xFFFFFF);
            Paint.Style old = mRenderPaint.getStyle();
            int oldColor = mRenderPaint.getColor();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(color);
            c.drawPath(fillPath, mRenderPaint);
            mRenderPaint.setStyle(old);
            mRenderPaint.setColor(oldColor);
        }
    }

    /** Circles on the visible entries and the dashed current-line of each set. */
    @Override
    public void drawExtras(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            drawCurrentLine(c, set);
            if (set.isDrawCirclesEnabled()) drawCircles(c, set);
        }
    }

    protected void drawCircles(Canvas c, ILineDataSet set) {
        float[] pts = visiblePixels(set);
        float radius = set.getCircleRadius();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < pts.length; i += 2) {
            if (!mViewPortHandler.isInBoundsX(pts[i])) continue;
            mRenderPaint.setColor(set.getCircleColor(mXBounds.min + i / 2));
            c.drawCircle(pts[i], pts[i + 1], radius, mRenderPaint);
            if (set.isDrawCircleHoleEnabled()) c.drawCircle(pts[i], pts[i + 1], radius / 2f, mCirclePaintInner);
        }
    }

    protected void drawCurrentLine(Canvas c, ILineDataSet set) {
        float value = set.getCurrentLineValue();
        if (Float.isNaN(value)) return;
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float[] pts = {0f, value};
        trans.pointValuesToPixel(pts);
        if (pts[1] < mViewPortHandler.contentTop() || pts[1] > mViewPortHandler.contentBottom()) return;
        mCurrentLinePaint.setColor(set.getCurrentLineColor());
        c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mCurrentLinePaint);
    }

    @Override
    public void drawValues(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (ILineDataSet set : lineData.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) continue;
            float[] pts = visiblePixels(set);
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int i = 0; i < pts.length; i += 2) {
                if (!mViewPortHandler.isInBoundsX(pts[i])) continue;
                Entry e = set.getEntryForIndex(mXBounds.min + i / 2);
                drawValue(c, set.getValueFormatter().getPointLabel(e), pts[i], pts[i + 1] - Utils.convertDpToPixel(5f),
                        set.getValueTextColor());
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) return;
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) continue;
            float[] pts = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
            high.setDraw(pts[0], pts[1]);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mHighlightPaint);
            }
        }
    }
}
