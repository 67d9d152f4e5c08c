// Stand-in for MPAndroidChart's XAxisRenderer: x labels under (or over) the content, vertical grid
// lines and the axis line. With avoid-first-last-clipping, the end labels are kept inside the chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws x labels, vertical grid lines and the axis line from the axis entries mapped through the
 * transformer; labels are always drawn unrotated here, whereas MPAndroidChart applies the axis
 * label rotation angle.
 */
public class XAxisRenderer extends AxisRenderer {
    protected final XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Room the labels take below (or above) the content. */
    public float getRequiredHeight() {
        setupLabelPaint();
        return Utils.calcTextHeight(mAxisLabelPaint, "Q") + mXAxis.getYOffset() * 2f;
    }

    private float[] labelPixels() {
        float[] pts = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) pts[i * 2] = mXAxis.mEntries[i];
        mTrans.pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        setupLabelPaint();
        float[] pts = labelPixels();
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        float bottomY = mViewPortHandler.contentBottom() + mXAxis.getYOffset() - fm.ascent;
        float topY = mViewPortHandler.contentTop() - mXAxis.getYOffset() - fm.descent;
        float insideBottomY = mViewPortHandler.contentBottom() - mXAxis.getYOffset() - fm.descent;
        float insideTopY = mViewPortHandler.contentTop() + mXAxis.getYOffset() - fm.ascent;
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = pts[i * 2];
            if (!mViewPortHandler.isInBoundsX(x)) continue;
            String label = mXAxis.getFormattedLabel(i);
            // Every label is clamped into the chart width here, whereas MPAndroidChart shifts only
            // the first and the last label by half its width.
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = Utils.calcTextWidth(mAxisLabelPaint, label) / 2f;
                x = Math.max(half, Math.min(mViewPortHandler.getChartWidth() - half, x));
            }
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) c.drawText(label, x, bottomY, mAxisLabelPaint);
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) c.drawText(label, x, topY, mAxisLabelPaint);
            if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) c.drawText(label, x, insideBottomY, mAxisLabelPaint);
            if (pos == XAxis.XAxisPosition.TOP_INSIDE) c.drawText(label, x, insideTopY, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        // The grid-line width decides here and isDrawGridLinesEnabled is not read, whereas
        // MPAndroidChart returns early when that flag is off.
        if (!mXAxis.isEnabled() || mXAxis.getGridLineWidth() <= 0f) return;
        setupGridPaint();
        float[] pts = labelPixels();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = pts[i * 2];
            if (!mViewPortHandler.isInBoundsX(x)) continue;
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!drawsLine() || mXAxis.getAxisLineWidth() <= 0f) return;
        setupAxisLinePaint();
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
            c.drawLine(left, mViewPortHandler.contentTop(), right, mViewPortHandler.contentTop(), mAxisLinePaint);
        }
        if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTTOM_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
            c.drawLine(left, mViewPortHandler.contentBottom(), right, mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }
}
