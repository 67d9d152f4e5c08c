/*
 * Sends each data set to one of three drawing paths by its kind. DrcLineDataSet instances with the
 * NORMAL type go to a plain LineChartRenderer, and those with the SEGMENT type go to a
 * SegmentLineChartRenderer. Any other set uses this class's inherited drawing. All three share one
 * chart, animator and viewport handler, so they map values to the same pixels.
 */
package cool.dingstock.running.ui.view.chart

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class MultiRendererLineChartRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

    /**
     * This renderer is public, so its thresholds and colors can be changed from outside.
     */
    val segmentDataRenderer = SegmentLineChartRenderer(chart, animator, viewPortHandler)
    private val normalRenderer = LineChartRenderer(chart, animator, viewPortHandler)
    private val standardRenderer = this

    override fun drawDataSet(c: Canvas?, dataSet: ILineDataSet?) {
        if (dataSet == null) return
        if (dataSet is DrcLineDataSet) {
            when (dataSet.lineType) {
                DrcLineDataSet.LineType.NORMAL -> normalRenderer.drawDataSet(c, dataSet)
                DrcLineDataSet.LineType.SEGMENT -> segmentDataRenderer.drawDataSet(c, dataSet)
            }
        } else {
            super.drawDataSet(c, dataSet)
        }
    }
}
