/*
 * Shows a chart marker with the highlighted value and its date. The host chart passes the point
 * list through setupData and the current metric through updateType. refreshContent then uses the
 * entry's x as an index into that list to format the date, and formats the y value for the metric,
 * adding a km suffix only for distance. Zero values clear both labels.
 */
package cool.dingstock.running.ui.record.view

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import cool.dingstock.running.R
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.data.model.run.WorkoutChartPoint
import cool.dingstock.running.ui.record.GraphMetricEntity
import cool.dingstock.running.ui.record.RecordDataUtil
import cool.dingstock.running.utils.ColorUtils

class RecordSummaryMarker(context: Context): MarkerView(context, R.layout.view_record_summary_marker) {

    private var mOffset: MPPointF? = null
    private val tvHighLighted: TextView = findViewById(R.id.tv_highlighed)

    private val tvHighLightedDate: TextView = findViewById(R.id.tv_highlighed_date)

    // Centers the marker horizontally above the selected point
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        if (entry != null) {
            // Empty bars show no label
            if (entry.y == 0f) {
                tvHighLighted.text = ""
                tvHighLightedDate.text = ""
                return
            }
            val unit = if (graphMetricEntity == GraphMetricEntity.Distance) {
                "km"
            } else ""
            tvHighLighted.text = RecordDataUtil.getYAxis(entry.y, graphMetricEntity) + unit
            // The entry's x is used directly as an index into pointData, so setupData must be
            // given the same list the bars were built from; for example, x = 3.0 reads
            // pointData[3].
            tvHighLightedDate.text = pointData[entry.x.toInt()].time.formatTime("MM/dd")
        }
        super.refreshContent(entry, highlight)
    }

    private var pointData: List<WorkoutChartPoint> = mutableListOf()
    fun setupData(points: List<WorkoutChartPoint>) {
        this.pointData = points
    }

    companion object {
        const val TAG = "RecordSummaryMarker"
    }

    private var graphMetricEntity: GraphMetricEntity = GraphMetricEntity.Distance

    /**
     * Stores the metric used by the next refreshContent, then tints the value text with the metric
     * colour and the date text with that colour at half alpha.
     */
    fun updateType(entity: GraphMetricEntity) {
        this.graphMetricEntity = entity

        //更新文本颜色
        tvHighLightedDate.setTextColor(
            ColorUtils.adjustAlpha(
                entity.color,
                0.5f
            )
        )
        tvHighLighted.setTextColor(entity.color)
    }
}
