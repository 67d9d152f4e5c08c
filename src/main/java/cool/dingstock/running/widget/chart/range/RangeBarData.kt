/*
 * Container of range bar data sets that uses the shared bar/line base for bounds and entry
 * lookups.
 */
package cool.dingstock.running.widget.chart.range

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData

import java.util.ArrayList

class RangeBarData(dataSets: MutableList<RangeBarDataSet> = ArrayList()) : BarLineScatterCandleBubbleData<RangeBarDataSet>(dataSets) {

    /**
     * Wraps one data set in a one-element list.
     */
    constructor(dataSet: RangeBarDataSet) : this(arrayListOf(dataSet)){

    }
}
