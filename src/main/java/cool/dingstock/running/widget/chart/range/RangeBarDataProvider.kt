/*
 * RangeBarDataProvider defines what a range bar renderer can ask its chart for: typed range data,
 * axis inversion, visible x bounds, transformers, chart extents, content geometry and sizing.
 * Several members redeclare base-interface methods. RangeBarChart overrides only getRangeBarData,
 * so inherited chart and view members satisfy the rest.
 */
package cool.dingstock.running.widget.chart.range

import android.graphics.RectF

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer

interface RangeBarDataProvider : BarLineScatterCandleBubbleDataProvider {

    /**
     * Declared nullable here, although RangeBarChart narrows its implementation to a non-null
     * return.
     */
    fun getRangeBarData(): RangeBarData?

    override fun getMaxVisibleCount(): Int

    override fun isInverted(axis: YAxis.AxisDependency?): Boolean

    override fun getLowestVisibleX(): Float

    override fun getHighestVisibleX(): Float

    override fun getTransformer(axis: YAxis.AxisDependency?): Transformer?

    override fun getData(): BarLineScatterCandleBubbleData<*>?

    override fun getMaxHighlightDistance(): Float

    fun getXChartMax(): Float

    fun getXChartMin(): Float

    /**
     * Width of the x axis range, in chart value units.
     */
    fun getXRange(): Float

    override fun getYChartMax(): Float
    override fun getYChartMin(): Float

    fun getContentRect(): RectF

    fun getCenterOffsets(): MPPointF

    fun getCenterOfView(): MPPointF

    fun getDefaultValueFormatter(): ValueFormatter

    fun getWidth(): Int

    fun getHeight(): Int
}
