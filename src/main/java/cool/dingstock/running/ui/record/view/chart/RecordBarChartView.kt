/*
 * Wraps an MPAndroidChart bar chart that plots workout points for one metric and period. Callers
 * set the metric, period type and date range through the update methods, then call
 * changeChartData. updateChart fills or pads the points into chartRealData, and each point's index
 * there is also its bar's x value. The axis formatters, the round bar renderer's label callback
 * and the summary marker all read chartRealData, type and graphMetricEntity, so these must be set
 * before data is pushed. Selecting a bar refreshes the marker with the chosen entry.
 */
package cool.dingstock.running.ui.record.view.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import cool.dingstock.running.R
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.data.model.run.GraphOptions
import cool.dingstock.running.data.model.run.WorkoutChartPoint
import cool.dingstock.running.databinding.RecordViewBarChartBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.ui.record.DateUtils
import cool.dingstock.running.ui.record.GraphMetricEntity
import cool.dingstock.running.ui.record.PeriodType
import cool.dingstock.running.ui.record.RecordDataUtil
import cool.dingstock.running.ui.record.view.RecordSummaryMarker
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.Log
import cool.dingstock.running.widget.chart.bar.RoundBarRender

class RecordBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val view = LayoutInflater.from(context).inflate(R.layout.record_view_bar_chart, this, true)
    val binding: RecordViewBarChartBinding = RecordViewBarChartBinding.bind(view)
    private var _graphMetricEntity: GraphMetricEntity? = null
    /**
     * Falls back to Distance until updateMetricEntity is called.
     */
    internal val graphMetricEntity: GraphMetricEntity
        get() = _graphMetricEntity ?: GraphMetricEntity.Distance
    private var type: PeriodType = PeriodType.week
    private var range: DateUtils.DataRange? = null
    private var chartData: List<GraphOptions>? = null
    /**
     * Bar data in x order: index i holds the point drawn at x = i, and the formatters, renderer
     * labels and marker all read it back by that index.
     */
    private var chartRealData: MutableList<WorkoutChartPoint> = mutableListOf()
    /**
     * Lazy, so it is built once with this view's context; changeChartData attaches it as the chart
     * marker and updates its colours.
     */
    internal val summaryMarker: MarkerView by lazy { RecordSummaryMarker(context) }

    init {
        //设置bar
        setupChart()
    }

    private fun setupChart() {
        binding.chartView.apply {
            // Horizontal and vertical zoom are both disabled, so bars stay one per index at a
            // fixed scale.
            setHardwareAccelerationEnabled(true)
            setScaleXEnabled(false)
            setScaleYEnabled(false)
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                textColor = context.getColor(R.color.text_a30)
                textSize = 10F
                gridColor = 0
                gridLineWidth = 0F
                isEnabled = true
                axisLineColor = context.getColor(R.color.text_a30)
            }
            axisRight.apply {
                spaceMax = 10F
                spaceMin = 1F
                isEnabled = true
                granularity = 0F
                gridLineWidth = 0.5F
                gridColor = context.getColor(R.color.color_divider)
                textColor = context.getColor(R.color.text_a30)
                textSize = 10F
                axisLineColor = 0
                zeroLineColor = context.getColor(R.color.text_a30)
            }
            axisLeft.isEnabled = false
            val animator = this.animator
            val viewPortHandler = this.viewPortHandler
            // Label text for the round bar renderer: the distance in km for every period, plus the
            // MM/dd date on a second line only in week mode; the entry's x indexes chartRealData.
            val labelFormatter: (Entry) -> String = {
                val x = it.x.toInt()
                val date = chartRealData[x].time
                val value = it.y
                val title: String = if (type == PeriodType.week) {
                    val distance = RunDataFormatHelper.formatDistance(value).toString()
                    "${distance}km\n${date.formatTime("MM/dd")}"
                } else {
                    val distance = RunDataFormatHelper.formatDistance(value).toString()
                    "${distance}km"
                }
                title
            }
            renderer = RoundBarRender(this, animator, viewPortHandler, labelFormatter)
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    try {
                        val willShow = chartRealData[value.toInt()]
                        val time = willShow.time

                        // Padding points added in updateChart have time 0, so their bars get no x
                        // label.
                        if (time == 0L) {
                            return ""
                        }
                        return RecordDataUtil.getXAxis(time, type)
                    } catch (e: Exception) {
                        return ""
                    }
                }
            }
            axisRight.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    try {
                        return RecordDataUtil.getYAxis(value, graphMetricEntity)
                    } catch (e: Exception) {
                        return ""
                    }
                }
            }
            // 添加选中数据监听器
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    h ?: return Log.d(
                        "AdvanceSumView",
                        "highLight is null"
                    )
                    e ?: return
                    // After changeChartData this chart marker is summaryMarker, so this call and
                    // the next one refresh the same view.
                    val marker = binding.chartView.marker
                    if (marker != null) {
                        marker.refreshContent(e, h)
                    }
                    summaryMarker.refreshContent(e, h)
                    val value = RecordDataUtil.getYAxis(e.y, graphMetricEntity)
                    Log.d("selectedValue", "data ${e.x.toLong().formatTime()} value $value")
                }

                override fun onNothingSelected() {
                }
            })
        }
    }

    private fun updateChart(list: List<WorkoutChartPoint>) {
        val values = arrayListOf<BarEntry>()
        // For every period except all, completedData builds the point list from the raw points,
        // range and type; for all, the raw list is copied into the existing list in place.
        if (type != PeriodType.all) {
            chartRealData =
                RecordDataUtil.completedData(list, range, type).toMutableList()
        } else {
            // Example for the padding below: 5 points get 7 zero points with time 0 appended, 12
            // bars in total; lists of 12 or more are left as they are.
            chartRealData.clear()
            chartRealData.addAll(list)
            // Pad with empty points so at least 12 bars are shown
            if (chartRealData.size < 12) {
                (0 until 12 - chartRealData.size).forEach { _ ->
                    chartRealData.add(WorkoutChartPoint(0, 0.0))
                }
            }
        }
        // Each point becomes one BarEntry, with its list index as x and its value as the bar
        // height.
        chartRealData.forEachIndexed { index, chartPoint ->
            val value = chartPoint.value
            values.add(BarEntry(index.toFloat(), value.toFloat()))
        }
        (summaryMarker as RecordSummaryMarker).setupData(chartRealData)
        // Bars use the metric colour at 0.3 alpha, shadows at 0.7, and the highlight at full
        // colour with alpha 255. All are plotted against the right axis, the only enabled y axis.
        val dataSet = BarDataSet(values, "DataSet 1").apply {
            barBorderWidth = 0F
            setHighLightColor(graphMetricEntity.color)
            highLightAlpha = 255
            setDrawValues(false)
            barBorderColor = 0
            isHighlightEnabled = true
            with(ColorUtils) {
                barShadowColor = graphMetricEntity.color.withAlpha(0.7F)
                color = graphMetricEntity.color.withAlpha(0.3F)
            }
            label = ""
            axisDependency = YAxis.AxisDependency.RIGHT
        }
        val barData = BarData(dataSet).apply {
            // Week bars are drawn narrower, at 0.4 of the x step, than bars for other periods at
            // 0.6.
            if (type != PeriodType.week) {
                barWidth = 0.6F
            } else {
                barWidth = 0.4F
            }
            setDrawValues(false)
        }
        binding.chartView.apply {
            description.isEnabled = false
            legend.isEnabled = false
            setFitBars(true)
            data = barData
            // notifyDataSetChanged makes the chart recompute its bounds from the new data, then
            // invalidate redraws it.
            notifyDataSetChanged()
            invalidate()
        }
    }

    fun emptyData() {
        binding.chartView.isVisible = false
    }

    fun changeChartData(options: GraphOptions?) {
        options ?: return
        // The old highlight is cleared first so that no selection refers to data that is about to
        // be replaced.
        clearHighlight()
        if (binding.chartView.marker == null) {
            binding.chartView.marker = summaryMarker
        }
        (summaryMarker as RecordSummaryMarker).updateType(graphMetricEntity)
        binding.chartView.isVisible = true
        val data = options.data
        // With no points the chart is only redrawn; its existing data and chartRealData stay as
        // they were.
        if (data.isEmpty()) {
            binding.chartView.apply { isEmpty }
            binding.chartView.notifyDataSetChanged()
            binding.chartView.invalidate()
            return
        }
        updateChart(data)
    }

    fun clearHighlight() {
        binding.chartView.highlightValue(null)
    }

    fun updateMetricEntity(metricEntity: GraphMetricEntity) {
        _graphMetricEntity = metricEntity
    }

    fun updatePeriodType(type: PeriodType) {
        this.type = type
    }

    fun updateRange(range: DateUtils.DataRange?) {
        this.range = range
    }

    /**
     * Sets how many x labels the chart tries to show and redraws without rebuilding the data.
     */
    fun updateXAxis(labelCount: Int) {
        binding.chartView.xAxis.labelCount = labelCount
        binding.chartView.invalidate()
    }
}
