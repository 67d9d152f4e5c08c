/*
 * Draws a bar chart through MPAndroidChart's BarChartRenderer but replaces its bar, highlight and
 * value passes. Each pass places a bar with the inherited prepareBarHighlight, which fills the
 * shared mBarRect in pixels for a bar from 0 up to the entry's y, with the animation phase
 * applied. drawDataSet and drawHighlighted then paint that rect through drawRoundBar, while
 * drawValues only reads its top and centre to place label lines. mBarRect and the paints are
 * reused for every entry, so each bar must set its colour and rect just before drawing.
 */
package cool.dingstock.running.widget.chart.bar

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Bars with rounded tops. A highlighted bar is drawn again in the set's highlight colour and alpha.
 * When a set draws values, each bar is labelled above with labelFormatter's text, one line per "\n".
 */
class RoundBarRender(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val labelFormatter: (Entry) -> String
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Upper bound for the corner radius (4dp in pixels); narrow or short bars get a smaller one in
     * drawRoundBar.
     */
    private val maxRadius = Utils.convertDpToPixel(4f)
    /**
     * Reused for the squared-off lower half so drawing allocates nothing per bar.
     */
    private val bottomRect = RectF()

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        // Half the bar width in x units: a barWidth of 0.8 puts a bar at x 3 from 2.6 to 3.4.
        val half = mChart.barData.barWidth / 2f
        mRenderPaint.style = Paint.Style.FILL
        for (j in 0 until dataSet.entryCount) {
            val e = dataSet.getEntryForIndex(j)
            prepareBarHighlight(e.x, e.y, 0f, half, trans)
            // Bars left of the content are skipped, and the first bar starting past the right edge
            // ends the loop, which relies on entries being in ascending x order.
            if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) continue
            if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) break
            // Per-entry colour; the library wraps the index over the set's colour list.
            mRenderPaint.color = dataSet.getColor(j)
            drawRoundBar(c, mBarRect, mRenderPaint)
        }
    }

    /**
     * Rounds the top corners only: the lower half is squared off again.
     */
    private fun drawRoundBar(c: Canvas, rect: RectF, paint: Paint) {
        // A zero-height bar (y 0, or a y animation phase of 0) draws nothing at all.
        if (rect.height() <= 0f) return
        // Example: a bar 20px wide and 6px tall with maxRadius 12px gets min(12, 10, 3) = 3px.
        val radius = minOf(maxRadius, rect.width() / 2f, rect.height() / 2f)
        c.drawRoundRect(rect, radius, radius, paint)
        // Because the radius is at most half the height, the bottom arcs lie within the lower
        // half, which this square rect covers, leaving only the top corners round.
        bottomRect.set(rect.left, rect.centerY(), rect.right, rect.bottom)
        c.drawRect(bottomRect, paint)
    }

    override fun drawHighlighted(c: Canvas, indices: Array<out Highlight>) {
        val barData = mChart.barData ?: return
        val half = barData.barWidth / 2f
        for (high in indices) {
            val set = barData.getDataSetByIndex(high.dataSetIndex) ?: continue
            if (!set.isHighlightEnabled) continue
            // The highlight is matched back to an entry by its x and y; when none matches, nothing
            // is drawn for it.
            val e = set.getEntryForXValue(high.x, high.y) ?: continue
            val trans: Transformer = mChart.getTransformer(set.axisDependency)
            prepareBarHighlight(e.x, e.y, 0f, half, trans)
            mHighlightPaint.style = Paint.Style.FILL
            mHighlightPaint.color = set.highLightColor
            // Alpha is set after colour because setting a Paint's colour also replaces its alpha.
            mHighlightPaint.alpha = set.highLightAlpha
            drawRoundBar(c, mBarRect, mHighlightPaint)
            // Records the bar's top centre as the highlight's draw position, which the chart uses
            // to place its marker.
            high.setDraw(mBarRect.centerX(), mBarRect.top)
        }
    }

    override fun drawValues(c: Canvas) {
        val barData = mChart.barData ?: return
        val half = barData.barWidth / 2f
        for (set in barData.dataSets) {
            if (!set.isDrawValuesEnabled) continue
            mValuePaint.textSize = set.valueTextSize
            // One line's height, measured on "Q" at the set's text size, spaces the label lines.
            val lineHeight = Utils.calcTextHeight(mValuePaint, "Q")
            for (j in 0 until set.entryCount) {
                val e = set.getEntryForIndex(j)
                prepareBarHighlight(e.x, e.y, 0f, half, mChart.getTransformer(set.axisDependency))
                // Only the bar's centre must be in bounds here, and out-of-bounds bars are
                // skipped, never ending the loop.
                if (!mViewPortHandler.isInBoundsX(mBarRect.centerX())) continue
                val lines = labelFormatter(e).split("\n")
                // The first line is raised so the last line's baseline sits 4dp above the bar.
                // Example: 3 lines, lineHeight 30, top 200 and 4dp = 12 give baselines 128, 158
                // and 188.
                var y = mBarRect.top - Utils.convertDpToPixel(4f) - lineHeight * (lines.size - 1)
                for (line in lines) {
                    // Every line uses the set's value text colour.
                    drawValue(c, line, mBarRect.centerX(), y, set.valueTextColor)
                    y += lineHeight
                }
            }
        }
    }
}
