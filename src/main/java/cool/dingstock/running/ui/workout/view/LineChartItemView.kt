/*
 * Draws one workout sample series as a line chart with a highlight readout and an average/max
 * summary. The public updateData taking UpgradeSampleData picks a color and icon from the sample
 * id, then passes the points to the list overload. That overload fills timeList and chart entries
 * in the same order, so an entry's x value is its index into timeList. Selecting a point shows the
 * highlight mark and hides the average zone; any chart gesture calls clearHighlight, which
 * reverses that.
 */
package cool.dingstock.running.ui.workout.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import cool.dingstock.running.common.extension.load
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.data.model.run.detail.UpgradeSampleData
import cool.dingstock.running.databinding.RunDetailViewItemLineChartBinding
import cool.dingstock.running.ui.view.chart.SegmentLineChartRenderer
import cool.dingstock.running.ui.workout.SimpleChartGestureListener
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.createGradientDrawable
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.widget.chart.ChartContainerLayout

import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.LayoutRes

class LineChartItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChartContainerLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true returns this container, so bind finds the layout's children
     * inside it.
     */
    private val view = LayoutInflater.from(context).inflate(LayoutRes.run_detail_view_item_line_chart, this, true)
    private val binding = RunDetailViewItemLineChartBinding.bind(view)

    /**
     * Kept in the same order as the chart entries: entry x is the index used by the axis formatter
     * and by updateHighlight.
     */
    private val timeList = mutableListOf<Long>() // 时间戳
    private val lineChart = binding.lineChart
    private var dataList: List<Pair<Long, Float>>? = null
    /**
     * Read by updateHighlight when a point is selected.
     */
    private var unit = ""
    /**
     * Read when a new data set or segment renderer is built, so it must be set before the data
     * arrives.
     */
    private var chartColor = Color.WHITE


    /**
     * Any id not listed here falls back to white.
     */
    private fun getUpgradeChartColor(type: String): Int {
        return when (type) {
            "cadence" -> { // 步频
                Color.parseColor("#CEFF04")
            }
            "strideLength" -> { // 步幅
                Color.parseColor("#01FFF7")
            }
            "power" -> { // 跑步功率
                Color.parseColor("#FF3860")
            }
            "verticalOscillation" -> { // 垂直振幅
                Color.parseColor("#FFD703")
            }
            "altitude" -> { // 海拔
                Color.parseColor("#FF8002")
            }
            "groundContact" -> { // 触地时间
                Color.parseColor("#02AAFF")
            }
            else -> {
                Color.WHITE
            }
        }
    }

    /**
     * The chart animates every time data is applied, including reloads.
     */
    private fun setLineChartData(chart: LineChart, values: List<Entry>, avg: Float) {
        chart.animateY(500)
        // When a data set already exists, only its entries are replaced. Its line color, fill and
        // average line keep the values they were first built with.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val set = chart.data.getDataSetByIndex(0) as LineDataSet
            set.values = values
            set.setDrawCircles(false)
            set.setDrawValues(false)
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val set = LineDataSet(values, "")
            set.color = chartColor
            set.lineWidth = 2f
            // Draws the series average as a reference line in a secondary text color.
            set.currentLineValue = avg
            set.currentLineColor = context.getCompatColor(ColorRes.text_2)
            set.setMode(LineDataSet.Mode.LINEAR)
            // The fill fades from the line color at 30% alpha down to transparent.
            set.fillDrawable = context.createGradientDrawable(
                intArrayOf(ColorUtils.withAlpha(chartColor, 0.3f), Color.TRANSPARENT),
                floatArrayOf(0f, 1f)
            )
            set.setDrawValues(false)
            set.setDrawCircleHole(false)
            set.setDrawCircles(false)
            set.setDrawFilled(true)
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER)
            set.highLightColor = Color.parseColor("#FFFFFF")
            set.setDrawHorizontalHighlightIndicator(false)
            set.setDrawVerticalHighlightIndicator(true)
            set.highlightLineWidth = 1f
            chart.data = LineData(set)
            chart.notifyDataSetChanged()
        }
        chart.invalidate()
    }

    /**
     * Configures the chart for horizontal zoom only, with labels on the right axis and the left
     * axis hidden.
     */
    private fun setupView() {
        lineChart.apply {
            setHardwareAccelerationEnabled(true)
            setScaleEnabled(false)
            setScaleYEnabled(false)
            setScaleXEnabled(true)
            setDrawGridBackground(false)
            setBackgroundColor(Color.TRANSPARENT)
            this.description.isEnabled = false
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setLabelCount(5) // 设置 X 轴标签的数量
                textColor = context.getColor(ColorRes.text_a30)
                textSize = 10f // 设置文本大小
                axisLineColor = Color.TRANSPARENT
                axisLineWidth = 0f
                isEnabled = true
                gridColor = context.getColor(ColorRes.text_a30)
                setAvoidFirstLastClipping(true)

            }
            axisLeft.apply {
                isEnabled = false
            }
            // 采样文字展示在右侧
            val rightAxis = axisRight
            rightAxis.apply {
                isEnabled = true
                enableGridDashedLine(10f, 16f, 10f)
                textColor = context.getColor(ColorRes.text_a30)
                textSize = 10f
                gridColor = Color.TRANSPARENT
                zeroLineColor = Color.TRANSPARENT
                axisLineColor = Color.TRANSPARENT
                axisLineWidth = 0f

            }
            legend.isEnabled = false

            // 时间格式化
            xAxis.valueFormatter = object : ValueFormatter() {
                // The axis value is an entry index, so it maps back to a timestamp. Values below
                // 10000000000 are taken as seconds and scaled, so 3600 becomes 3600000 ms. An
                // index outside timeList throws and yields an empty label.
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return try {
                        val time = timeList[value.toInt()]
                        val millisecond = if (time < 10000000000L) time * 1000 else time
                        millisecond.formatTime("HH:mm")
                    } catch (e: Exception) {
                        ""
                    }
                }
            }
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                // A null entry is ignored, so the highlight keeps its last state.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    e ?: return
                    val x = e.x
                    val y = e.y
                    updateHighlight(x, y)
                }

                override fun onNothingSelected() {

                }
            })
            // Any chart gesture drops the current selection and restores the average zone.
            setOnChartGestureListener(SimpleChartGestureListener {
                clearHighlight()
            })

        }
    }

    /**
     * Shows the selected value with the unit and a month/day time, and hides the average zone
     * while the mark is visible. The x value is used as the timeList index, so this relies on
     * entries being indexed from zero.
     */
    private fun updateHighlight(x: Float, y: Float) {
        binding.viewHighlightMark.isVisible = true
        binding.viewHighlightMark.setupHighlightData(
            x,
            y,
            unit,
            timeList[x.toInt()].let { if (it < 10000000000L) it * 1000 else it }.formatTime("MM/dd HH:mm")
        )

        binding.layoutAvgZone.isVisible = false
    }

    /**
     * Undoes updateHighlight and also clears the chart's own highlight, so the mark and the chart
     * selection stay in sync.
     */
    override fun clearHighlight() {
        lineChart.highlightValue(null)
        binding.layoutAvgZone.isVisible = true
        binding.viewHighlightMark.isVisible = false
    }

    /**
     * Returns -1 for unknown ids; updateData uses that value to hide the icon instead of loading
     * it.
     */
    fun getUpgradeSamplesIcon(string: String): Int = when (string) {
            "cadence" -> {
                DrawableResources.icon_workout_upgrade_cadence
            }
            "strideLength" -> {
                DrawableResources.icon_workout_upgrade_stride
            }
            "power" -> {
                DrawableResources.icon_workout_upgrade_power
            }
            "verticalOscillation" -> {
                DrawableResources.icon_workout_upgrade_glossary
            }
            "altitude" -> {
                DrawableResources.icon_workout_upgrade_height
            }
            "groundContact" -> {
                DrawableResources.icon_workout_upgrade_gcc
            }
            else -> {
                -1
            }
        }


    /**
     * The color is chosen before the list overload runs, so a newly built data set and renderer
     * use it.
     */
    fun updateData(data: UpgradeSampleData) {
        binding.tvChartTitle.text = data.name
        val imgIcon = binding.ivTypeIcon
        val resIcon = getUpgradeSamplesIcon(data.id)
        chartColor = getUpgradeChartColor(data.id)
        if (resIcon == -1) {
            imgIcon.isVisible = false
        } else {
            imgIcon.isVisible = true
            imgIcon.load(resIcon)
        }
        updateIconAndTitle(data.icon, data.name)
        // Null or empty data hides the whole view; the summary text is still written below.
        updateData(data.getData())
        unit = data.unit
        // 第一项为平均值，最后一项为最大值
        val avg = data.summary?.firstOrNull()
        binding.tvValueAvg.text = avg?.value
        binding.tvTitleAvg.text = avg?.title
        val max = data.summary?.lastOrNull()
        binding.tvValueMax.text = max?.value
        binding.tvTitleMax.text = max?.title
    }

    fun updateIconAndTitle(svgDrawable: String, title: String) {
        binding.viewHighlightMark.updateIconAndTitle("", title)
    }
    /**
     * A renderer is optional; without one the chart keeps whatever renderer it already has.
     */
    fun updateData(data: List<Pair<Long, Float>>?, lineChartRenderer: SegmentLineChartRenderer? = null) {
        // Cleared even on empty input so stale timestamps can't label a new series.
        timeList.clear()
        dataList = data
        if (!data.isNullOrEmpty()) {
            visibility = View.VISIBLE
            val valueList = mutableListOf<Entry>()
            var sum = 0f
            var max = 0f
            data.forEach {
                sum += it.second
                if (it.second > max) {
                    max = it.second
                }
            }
            // The size is non-zero here because of the empty check; values 2, 4, 6 give an average
            // of 4.
            val avg = sum / data.size
            // Index i becomes entry x i and timeList position i, which keeps labels and highlights
            // aligned.
            dataList!!.forEachIndexed { index, pair ->
                timeList.add(pair.first)
                valueList.add(Entry(index.toFloat(), pair.second))
            }
            lineChartRenderer?.apply {
                // 根据数据集的最大值和最小值计算阈值
                val maxValue = valueList.maxOf { it.y }
                val minValue = valueList.minOf { it.y }
                // Thresholds split the range into quarters below the top: with min 10 and max 50,
                // range is 10 and thresholds are 10, 20, 30, 50.
                val range = (maxValue - minValue) / 4 // 计算四个区间的大小
                val lineChart = this@LineChartItemView.lineChart
                segmentThresholds = (
                    listOf(
                        minValue,
                        minValue + range,
                        minValue + range * 2,
                        maxValue
                    )
                )
                // 设置每个区间的颜色
                val colors = arrayListOf(
                    chartColor
                )
                segmentColors = colors
                lineChart.renderer = lineChartRenderer
            }
            setLineChartData(lineChart, valueList, avg)
        } else {
            visibility = View.GONE
        }

    }

    /**
     * Runs after the property initializers above, so lineChart and the binding already exist when
     * the chart is configured.
     */
    init {
        setupView()
    }
}
