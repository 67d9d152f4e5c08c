/*
 * Chart entry for a range bar: an x plus min and max, with y fixed at their midpoint when built.
 */
package cool.dingstock.running.widget.chart.range

import com.github.mikephil.charting.data.Entry

/**
 * 区间条形图数据
 */
data class RangeBarEntry(private val xPosition: Float, var min: Float, var max: Float): Entry(xPosition, (min + max) / 2) {

    override fun copy(): RangeBarEntry {
        return copy(xPosition, min, max)
    }
}
