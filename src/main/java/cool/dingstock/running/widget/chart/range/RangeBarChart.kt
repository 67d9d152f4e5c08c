/*
 * RangeBarChart reuses the bar/line chart base for RangeBarData. It also acts as its own
 * RangeBarDataProvider and installs RangeBarChartRenderer while the base constructor initializes
 * it.
 */
package cool.dingstock.running.widget.chart.range

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.BarLineChartBase

class RangeBarChart @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet? = null,
                                         defStyleAttr: Int = 0) : BarLineChartBase<RangeBarData>(context, attrs, defStyleAttr) ,
    RangeBarDataProvider{

    /**
     * Returns the base chart's stored data, already typed as RangeBarData through the generic
     * parameter.
     */
    override fun getRangeBarData(): RangeBarData {
        return mData
    }


    override fun init() {
        super.init()

        // This runs after super.init(), so it replaces the default renderer; the renderer gets
        // this chart as its data provider.
        mRenderer =  RangeBarChartRenderer(this, animator, viewPortHandler)

        xAxis.run {
            // Half a unit of x padding on each side keeps bars at the extreme x values off the
            // axis edges.
            spaceMin = 0.5f
            spaceMax = 0.5f
        }
    }
}
