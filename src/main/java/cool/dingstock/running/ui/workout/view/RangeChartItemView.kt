/*
 * Draws a sample series as a range bar chart, one bar per point spanning a minimum to a maximum,
 * with average and maximum summary labels and a marker for the selected bar. updateData is the
 * entry point: it sets the title, icon, unit and bar color, transformData reduces the raw
 * time/value pairs to at most 100 RangePointData points, and setupHeartRangeChart stores them,
 * fits the right Y axis, rebuilds the data set and sets the X labels and visible window.
 * rangeDataList is shared state that the X axis formatter and showHighlightInfo index by bar x
 * value. Selecting a bar swaps the average row for the marker, and clearHighlight swaps them back.
 */
package cool.dingstock.running.ui.workout.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.toColorInt
import cool.dingstock.running.R
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.config.getUpgradeSamplesIcon
import cool.dingstock.running.data.model.RangePointData
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.data.model.run.detail.UpgradeSampleData
import cool.dingstock.running.databinding.WorkoutDetailViewItemRangeChartBinding
import cool.dingstock.running.ui.workout.RunningUIConfig
import cool.dingstock.running.ui.workout.SimpleChartGestureListener
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.widget.chart.ChartContainerLayout
import cool.dingstock.running.widget.chart.range.RangeBarData
import cool.dingstock.running.widget.chart.range.RangeBarDataSet
import cool.dingstock.running.widget.chart.range.RangeBarEntry
import cool.dingstock.running.widget.chart.range.ZoneColor
import kotlin.math.max
import kotlin.math.min

internal class RangeChartItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChartContainerLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout's views to this container, and bind then
     * looks up the child views.
     */
    private val binding: WorkoutDetailViewItemRangeChartBinding =
        WorkoutDetailViewItemRangeChartBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.workout_detail_view_item_range_chart, this, true)
        )

    private var unit: String = ""
    /**
     * Must match the entries last built, because each entry's x is an index into this list.
     */
    private var rangeDataList: List<RangePointData> = mutableListOf()
    private var averageValue: Float? = 0f
    /**
     * Fill color for every bar through the single zone from createHeartRateZoneColors; updateData
     * overwrites it for each sample type before the data set is built.
     */
    private var chartColor = getCompatColor(context, R.color.text_1)

    /**
     * Property initializers and init blocks run in declaration order, so binding already exists
     * when the chart is configured here.
     */
    init {
        initializeView()
    }

    /**
     * 1.配置范围Chart
     */
    private fun configureRangeBarChart() {
        // Scaling is disabled on both axes; the visible X window is set later by
        // setupHeartRangeChart.
        binding.rangeBar.apply {
            // 基础配置
            setScaleEnabled(false)
            setDrawGridBackground(false)
            setBackgroundColor(Color.TRANSPARENT)
            isScaleYEnabled = false
            isScaleXEnabled = false
            description.isEnabled = false
            legend.isEnabled = false

            // X轴配置
            configureXAxis()

            // Y轴配置
            configureYAxis()

            // 触摸事件
            setupChartListeners()
        }
    }

    // X轴
    private fun configureXAxis() {
        binding.rangeBar.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // Initial value only; setupHeartRangeChart replaces it with a count derived from the
            // number of points.
            setLabelCount(4)
            textColor = context.getColor(R.color.text_a30)
            textSize = 10f

            // 增加网格线配置
            setGridColor(Color.TRANSPARENT)
            gridLineWidth = 0f
            isEnabled = true
            setDrawLabels(true)
            axisLineColor = context.getColor(R.color.text_a30)
            // X values are bar indexes, not times, so the formatter maps each index back to
            // rangeDataList to print a start time.
            valueFormatter = createTimeFormatter()
        }
    }

    // Y轴
    private fun configureYAxis() {
        binding.rangeBar.apply {
            // Only the right axis is shown, matching the RIGHT axisDependency set in
            // configureDataSetBehavior; its range comes from configureChartAxis.
            axisLeft.isEnabled = false

            axisRight.apply {
                isEnabled = true
                gridLineWidth = 0.5f
                setLabelCount(5)
                setGridColor(getCompatColor(context, R.color.text_a30))
                enableGridDashedLine(10f, 16f, 10f)
                textColor = context.getColor(R.color.text_a30)
                textSize = 10f
                axisLineColor = Color.TRANSPARENT
                setZeroLineColor(Color.TRANSPARENT)
                setDrawAxisLine(true)
            }
        }
    }

    /**
     * 初始化视图
     */
    private fun initializeView() {
        configureRangeBarChart()
    }

    /**
     * 设置图表监听器
     */
    private fun setupChartListeners() {
        // Each callback this gesture listener forwards clears the current selection and brings the
        // average row back.
        binding.rangeBar.onChartGestureListener = SimpleChartGestureListener {
            clearHighlight()
        }
        binding.rangeBar.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Only selection updates the marker; onNothingSelected just logs, so the marker
                // stays until clearHighlight runs.
                showHighlightInfo(e)
                Log.d("HeartChartView", "onValueSelected")
            }

            override fun onNothingSelected() {
                Log.d("HeartChartView", "onNothingSelected")
            }
        })
    }

    /**
     * 配置Y轴
     */
    private fun configureChartAxis(dataList: List<RangePointData>) {
        // Scans every point for the largest max and smallest min; first() needs a non-empty list,
        // which setupHeartRangeChart checks before calling.
        val maxValue = binding.rangeBar.let {
            var max = dataList.first().max
            for (i in 1..<dataList.size) {
                max = Math.max(max, dataList[i].max)
            }
            max
        }
        val minValue = binding.rangeBar.let {
            var min = dataList.first().min
            for (i in 1..<dataList.size) {
                min = Math.min(min, dataList[i].min)
            }
            min
        }

        // 计算需要添加的间距
        var interval = (maxValue - minValue) / 5f
        // A flat series has no spread, so padding falls back to a fifth of the value: all points
        // at 150 give interval 30 and an axis from 120 to 180.
        if (interval == 0f) {
            interval = minValue / 5f
        }

        // y轴的最小值和最大值
        binding.rangeBar.axisRight.apply {
            // The lower bound is clamped at 0, so padding never makes the axis start below zero.
            axisMinimum = max(minValue - interval, 0f)
            axisMaximum = max(maxValue + interval, maxValue)
        }
    }

    /**
     * 创建心率区间颜色
     */
    private fun createHeartRateZoneColors(): List<ZoneColor> {
        val zoneColors = mutableListOf<ZoneColor>()
        // One zone from 0 to Float.MAX_VALUE, so every bar gets chartColor.
        zoneColors.add(ZoneColor(0f, Float.MAX_VALUE, chartColor))
        return zoneColors
    }

    /**
     * 创建数据集
     */
    private fun createRangeBarDataSet(dataList: List<RangePointData>): RangeBarDataSet {
        val entries = createRangeBarEntries(dataList)
        // The label string is never displayed because the legend is disabled in
        // configureRangeBarChart.
        return RangeBarDataSet(entries, "RangeBar").apply {
            configureDataSetAppearance(this)
            configureDataSetBehavior(this)
            zoneColors = createHeartRateZoneColors()
        }
    }

    /**
     * 创建Bar数据
     */
    private fun createRangeBarEntries(dataList: List<RangePointData>): List<RangeBarEntry> {
        val entries = ArrayList<RangeBarEntry>(dataList.size)
        for ((i, range) in dataList.withIndex()) {
            // x is the point's index, so bars sit at 0, 1, 2 and e.x converts straight back to a
            // rangeDataList index.
            entries.add(RangeBarEntry(i.toFloat(), range.min, range.max))
        }
        return entries
    }

    /**
     * 配置数据集外观
     */
    private fun configureDataSetAppearance(dataSet: RangeBarDataSet) {
        dataSet.apply {
            color = RunningUIConfig.colorList[0]
            // 0.9 of the one-unit spacing between indexes leaves a small gap between neighboring
            // bars.
            barWidth = 0.9f
            highLightColor = getCompatColor(context, R.color.text_1)
            currentLineColor = getCompatColor(context, R.color.text_2)
            currentLineValue = averageValue
        }
    }

    /**
     * 配置数据集
     */
    private fun configureDataSetBehavior(dataSet: RangeBarDataSet) {
        dataSet.apply {
            isHighlightEnabled = true
            // Values are not drawn, and the formatter returns an empty string, so no per-bar text
            // appears.
            setDrawValues(false)
            valueTextSize = 12f
            axisDependency = YAxis.AxisDependency.RIGHT
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return ""
                }
            }
        }
    }

    /**
     * 格式化时间标签
     */
    private fun createTimeFormatter(): ValueFormatter {
        return object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                val index = value.toInt()
                // Indexes outside the list, such as positions at the axis edges, get an empty
                // label.
                if (index >= 0 && index < rangeDataList.size) {
                    val timestamp = rangeDataList[index].start
                    // Start values below 10000000000 are treated as seconds and multiplied by
                    // 1000; larger values are used as milliseconds.
                    return formatTime(if (timestamp < 10000000000L) timestamp * 1000L else timestamp, "HH:mm")
                }
                return ""
            }
        }
    }

    /**
     * Maps a sample id to its bar color; any other id gives -1, which as an ARGB int is opaque
     * white.
     */
    private fun getUpgradeChartColor(string: String): Int {
        return when (string) {
            "verticalOscillation" -> "#FFD703".toColorInt()
            "power" -> "#FF3860".toColorInt()
            "cadence" -> "#CEFF04".toColorInt()
            "altitude" -> "#FF8002".toColorInt()
            "groundContact" -> "#02AAFF".toColorInt()
            "strideLength" -> "#01FFF7".toColorInt()
            else -> -1
        }
    }

    /**
     * 显示选中信息
     */
    private fun showHighlightInfo(e: Entry?) {
        if (e == null) return
        val index = e.x.toInt()
        // Stops when the entry has no matching point in the current list.
        if (index >= rangeDataList.size) return
        val data = rangeDataList[index]
        binding.layoutAvgZone.visibility = View.GONE
        binding.viewHighlightMark.visibility = View.VISIBLE
        // Same seconds-to-milliseconds rule as the axis labels, but with month and day added.
        binding.viewHighlightMark.setupHighlightData(
            e.x, e.y,
            unit, formatTime(if (data.start < 10000000000L) data.start * 1000L else data.start, "MM/dd HH:mm")
        )
    }

    /**
     * 设置心率区间图表
     */
    private fun setupHeartRangeChart(dataList: List<RangePointData>) {
        // An empty list leaves the previous chart, data and rangeDataList untouched.
        if (dataList.isNotEmpty()) {
            // 更新心率数据列表
            this.rangeDataList = dataList
            configureChartAxis(dataList)
            configureXAxis()
            // 更新图表
            updateChartData(dataList)

            // 计算标签数量
            val labelCount = when {
                dataList.size < 20 -> 1
                else -> max(1, (dataList.size * 4 / 100.0f).toInt())
            }
            Log.d("HeartChartView", "label count $labelCount")

            // 设置X轴标签数量
            binding.rangeBar.xAxis.setLabelCount(labelCount)

            // 处理特殊情况
            when {
                // A single bar is centered in a one-unit window from -0.5 to 0.5.
                dataList.size == 1 -> {
                    binding.rangeBar.xAxis.apply {
                        axisMinimum = -0.5f
                        axisMaximum = 0.5f
                        binding.rangeBar.setVisibleXRange(1f, 1f)
                    }
                }
                // Fewer than 100 points get a visible span capped at 100 units, scrolled to the
                // first bar; exactly 100, the most transformData returns, match neither branch.
                dataList.size < 100 -> {
                    val maxVisibleXRange = Math.max(100f, dataList.size.toFloat())
                    binding.rangeBar.setVisibleXRange(0f, 100f)
                    binding.rangeBar.moveViewToX(0f)
                }
            }
        }
    }

    /**
     * 更新图表数据
     */
    private fun updateChartData(dataList: List<RangePointData>) {
        // 准备新的数据
        val dataSet = createRangeBarDataSet(dataList)
        // notifyDataSetChanged recomputes the chart's bounds from the new data before invalidate
        // redraws.
        binding.rangeBar.data = RangeBarData(dataSet)
        // 刷新图表
        binding.rangeBar.notifyDataSetChanged()
        binding.rangeBar.invalidate()
    }

    /**
     * 转换心率数据
     */
    private fun transformData(pairs: List<Pair<Long, Float>>): List<RangePointData> {
        if (pairs.isEmpty()) {
            return mutableListOf()
        }
        val heartPoints = mutableListOf<RangePointData>()
        val pos = pairs.size
        // Above 100 samples, consecutive groups of ceil(size / 100) samples each become one bar
        // from the group's min to max, stamped with its first sample's time; e.g. 250 samples give
        // groups of 3 and 84 bars, the last holding one sample.
        if (pos > 100) {
            val count = 100
            val avgGroupSize = pos / count
            val groupSize = avgGroupSize + if (pos % count > 0) 1 else 0
            for (i in 0..<count) {
                val startIndex = i * groupSize
                val endIndex = min((i + 1) * groupSize, pos)
                // Rounded-up group sizes can run out before 100 groups, so the loop stops at the
                // first empty one.
                if (startIndex >= pos) break
                val hrInRange = pairs.subList(startIndex, endIndex).map { it.second }
                val maxHr = hrInRange.maxOrNull() ?: 0f
                val minHr = hrInRange.minOrNull() ?: 0f
                val timestamp = pairs[startIndex].first
                heartPoints.add(RangePointData(maxHr, minHr, timestamp, 0L))
            }
        } else {
            // Up to 100 samples map one to one, each a zero-height range at its own value.
            pairs.forEach { (time, value) ->
                heartPoints.add(RangePointData(value, value, time, time))
            }
        }
        return heartPoints
    }

    /**
     * 清除高亮
     */
    override fun clearHighlight() {
        // Passing null removes any selected bar before the average row replaces the marker.
        binding.rangeBar.highlightValue(null)
        binding.layoutAvgZone.visibility = View.VISIBLE
        binding.viewHighlightMark.visibility = View.GONE
    }

    fun updateData(data: UpgradeSampleData) {
        binding.tvChartTitle.text = data.name
        val ivIcon = binding.ivTypeIcon
        val drawableRes = getUpgradeSamplesIcon(data.id)
        // Set before setupHeartRangeChart, because the zone colors read chartColor when the data
        // set is built.
        this.chartColor = getUpgradeChartColor(data.id)
        // -1 from getUpgradeSamplesIcon means no icon, so the image view is hidden.
        if (drawableRes == -1) {
            ivIcon.visibility = GONE
        } else {
            ivIcon.visibility = VISIBLE
            ivIcon.load(drawableRes)
        }
        updateIconAndTitle(data.icon, data.name)
        this.unit = data.unit
        // The first summary entry fills the average slot and the last fills the maximum slot; with
        // one entry both show it, and a null or empty summary sets the texts to null.
        var itemData = data.summary?.firstOrNull()
        binding.tvValueAvg.text = itemData?.value
        binding.tvTitleAvg.text = itemData?.title
        itemData = data.summary?.lastOrNull()
        binding.tvValueMax.text = itemData?.value
        binding.tvTitleMax.text = itemData?.title

        val rangeDataList = transformData(data.getData())
        // An empty series leaves the previous chart in place.
        if (rangeDataList.isNotEmpty()) {
            setupHeartRangeChart(rangeDataList)
        }
    }

    fun updateIconAndTitle(svgDrawable: String, title: String) {
        // Only title is passed on; the marker gets an empty string for its icon.
        binding.viewHighlightMark.updateIconAndTitle("", title)
    }

}
