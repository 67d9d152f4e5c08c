/*
 * Replaces the chart's default renderer with a MyLineChartRenderer built from the chart's own
 * animator and viewport handler. When the view leaves the window, it calls that renderer's
 * releaseBitmap before the base class runs its own detach handling.
 */
package cool.dingstock.running.ui.view.chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart

class DcLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LineChart(context, attrs, defStyleAttr) {

    init {
        var chartAnimator = animator
        val viewPortHandler = viewPortHandler
        mRenderer = MyLineChartRenderer(
            this,
            chartAnimator,
            viewPortHandler
        )
    }

    override fun getLineData() = mData

    override fun onDetachedFromWindow() {
        if (mRenderer != null && mRenderer is MyLineChartRenderer) {
            (mRenderer as MyLineChartRenderer).releaseBitmap()
        }
        super.onDetachedFromWindow()
    }

}
