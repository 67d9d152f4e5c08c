// Stand-in for MPAndroidChart's YAxisRenderer: y labels beside the content (left axis on the left,
// right axis on the right), horizontal grid lines, the zero line and the axis line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws y labels beside their axis side, horizontal grid lines, the zero line and the axis line,
 * all from entries mapped through the transformer.
 */
public class YAxisRenderer extends AxisRenderer {
    protected final YAxis mYAxis;
    protected final Paint mZeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        mYAxis = yAxis;
        mZeroLinePaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint.setTextAlign(yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT ? Paint.Align.RIGHT : Paint.Align.LEFT);
    }

    private boolean isLeft() {
        return mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
    }

    /** Room the widest label takes beside the content. */
    public float getRequiredWidth() {
        setupLabelPaint();
        float max = 0f;
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            max = Math.max(max, Utils.calcTextWidth(mAxisLabelPaint, mYAxis.getFormattedLabel(i)));
        }
        return max + mYAxis.getXOffset() * 2f;
    }

    private float[] labelPixels() {
        float[] pts = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) pts[i * 2 + 1] = mYAxis.mEntries[i];
        mTrans.pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        // The axis label position is never read, so labels set to INSIDE_CHART are still drawn
        // outside the content, unlike MPAndroidChart.
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        setupLabelPaint();
        float[] pts = labelPixels();
        float x = isLeft() ? mViewPortHandler.contentLeft() - mYAxis.getXOffset()
                : mViewPortHandler.contentRight() + mYAxis.getXOffset();
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float centerShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), x, pts[i * 2 + 1] + centerShift, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) return;
        // The grid-line width decides here and isDrawGridLinesEnabled is not read, whereas
        // MPAndroidChart checks that flag.
        if (mYAxis.getGridLineWidth() > 0f) {
            setupGridPaint();
            float[] pts = labelPixels();
            for (int i = 0; i < mYAxis.mEntryCount; i++) {
                float y = pts[i * 2 + 1];
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
            }
        }
        // The zero line is drawn only when the axis range holds zero, whereas MPAndroidChart
        // checks only isDrawZeroLineEnabled.
        if (mYAxis.isDrawZeroLineEnabled() && mYAxis.mAxisMinimum <= 0f && mYAxis.mAxisMaximum >= 0f) {
            float[] pts = {0f, 0f};
            mTrans.pointValuesToPixel(pts);
            mZeroLinePaint.setColor(mYAxis.getZeroLineColor());
            mZeroLinePaint.setStrokeWidth(mYAxis.getZeroLineWidth());
            c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mZeroLinePaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!drawsLine() || mYAxis.getAxisLineWidth() <= 0f) return;
        setupAxisLinePaint();
        float x = isLeft() ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }
}
