/*
 * Line data set that carries a line type, NORMAL by default, which a renderer can read to choose
 * how to draw the set.
 */
package cool.dingstock.running.ui.view.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

class DrcLineDataSet(yVals: List<Entry>, label: String) : LineDataSet(yVals, label) {
    enum class LineType {
        NORMAL, SEGMENT
    }

    var lineType = LineType.NORMAL
}
