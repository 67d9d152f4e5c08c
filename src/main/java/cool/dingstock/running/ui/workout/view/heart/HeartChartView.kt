/*
 * Shows a workout's heart-rate data as a range-bar chart with one bar per sample, spanning that
 * sample's min to max. It also shows average and maximum statistics, and embeds a heart-zone
 * section. setupData is the entry point and its order matters: it stores the detail and the
 * average heart rate before the data set is built, because the zone colours and the current line
 * read them. heartDataList is shared by the x-axis label formatter and the highlight panel, which
 * both map an entry's x value back to a list index. Tapping a bar swaps the average panel for a
 * time and range readout; the lambda passed to the gesture listener swaps it back.
 */
package cool.dingstock.running.ui.workout.view.heart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import cool.dingstock.running.data.model.RangePointData
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.databinding.RunDetailViewHeartChartBinding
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
import app.resources.ColorRes
import app.resources.LayoutRes

/**
 * 心率图表视图
 * 显示心率数据的范围条形图、统计信息和心率区间分布
 */
class HeartChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChartContainerLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "HeartChartView"
        /**
         * Bar width in x-axis units; entries sit one unit apart, so 0.9 leaves a small gap between
         * adjacent bars.
         */
        private const val BAR_WIDTH_NORMAL = 0.9f
    }

    // 布局视图
    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.run_detail_view_heart_chart, this, true)
    val binding = RunDetailViewHeartChartBinding.bind(view)
    
    // 数据属性
    private var isExpanded = true
    /**
     * Read by createHeartRateZoneColors, so it has to be set before the data set is created.
     */
    private var workoutDetail: WorkoutDetailEntity? = null
    /**
     * Set from the summary's average heart rate and drawn as the data set's current line value.
     */
    private var averageHeartRate = 0f
    /**
     * Index-aligned with the chart entries, whose x values are list indices.
     */
    private var heartDataList: List<RangePointData> = mutableListOf()

    init {
        initializeView()
    }

    // ================================
    // 初始化方法
    // ================================
    
    private fun initializeView() {
        setupClickListeners()
        configureRangeBarChart()
    }

    /**
     * Builds one colour band per heart zone, spanning that zone's min to max value, with the
     * colour taken by zone index. With no detail or no zones it returns no bands.
     */
    private fun createHeartRateZoneColors(): List<ZoneColor> {
        val heartZones = workoutDetail?.heartZone
        if (heartZones.isNullOrEmpty()) return emptyList()
        
        return heartZones.mapIndexed { index, zone ->
            ZoneColor(zone.getMin().toFloat(), zone.getMax().toFloat(), RunningUIConfig.getColor(index))
        }
    }
    
    private fun setupClickListeners() {
        binding.layoutTitleZone.setOnClickListener { toggleExpandState() }
    }

    // ================================
    // 图表配置
    // ================================
    
    private fun configureRangeBarChart() {
        binding.rangeBar.apply {
            // 基本设置
            setScaleEnabled(false)
            setDrawGridBackground(false)
            setBackgroundColor(Color.TRANSPARENT)
            isScaleYEnabled = false
            isScaleXEnabled = false
            description.setEnabled(false)
            legend.setEnabled(false)
            
            // 配置坐标轴
            configureXAxis()
            configureYAxis()

            // 设置监听器
            setupChartListeners()
        }
    }
    
    /**
     * Called again on each data load; this resets the label count to 5 before setupHeartRangeChart
     * overrides it.
     */
    private fun configureXAxis() {
        binding.rangeBar.xAxis.apply {
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setLabelCount(5)
            setTextColor(context.getColor(ColorRes.text_a30))
            setTextSize(10f)
            setGridColor(0)
            setGridLineWidth(0f)
            setEnabled(true)
            setAxisLineColor(context.getColor(ColorRes.text_a30))
            setValueFormatter(createTimeFormatter())
        }
    }
    
    /**
     * Only the right axis is shown, which matches the data set's RIGHT axis dependency and the
     * range applied in configureChartAxis.
     */
    private fun configureYAxis() {
        binding.rangeBar.apply {
            axisLeft.setEnabled(false)
            axisRight.apply {
                setEnabled(true)
                setGridLineWidth(0.5f)
                setLabelCount(5)
                setGridColor(getCompatColor(context, ColorRes.text_a30))
                enableGridDashedLine(10f, 16f, 10f)
                setTextColor(context.getColor(ColorRes.text_a30))
                setTextSize(10f)
                setAxisLineColor(0)
                setZeroLineColor(0)
                setDrawAxisLine(true)
            }
        }
    }
    
    /**
     * Turns an x value into the start time of the sample at that index; values past the end of the
     * list get an empty label.
     */
    private fun createTimeFormatter(): ValueFormatter {
        return object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                val index = value.toInt()
                if (index < heartDataList.size) {
                    var time = heartDataList[index].start
                    // 秒级时间戳转为毫秒
                    if(time < 10000000000) time *= 1000
                    return formatTime(time, "HH:mm")
                }
                return ""
            }
        }
    }
    
    private fun setupChartListeners() {
        binding.rangeBar.apply {
            // 手势监听
            setOnChartGestureListener(SimpleChartGestureListener {
                // Any gesture passed to this listener ends the highlight and brings back the
                // average panel.
                clearHighlight()
            })
            
            // 数值选择监听
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    showHighlightInfo(e)
                    Log.d(TAG, "onValueSelected")
                }

                override fun onNothingSelected() {
                    Log.d(TAG, "onNothingSelected")
                }
            })
        }
    }
    
    /**
     * Pads the y range by a fifth of the data span on each side, with the floor clamped to 0. For
     * example, mins down to 90 and maxes up to 170 give an offset of 16 and an axis of 74 to 186.
     */
    private fun configureChartAxis(dataList: List<RangePointData>) {
        val maxValue = dataList.maxOf { it.max }.toFloat()
        val minValue = dataList.minOf { it.min }.toFloat()
        val offset = (maxValue - minValue) / 5
        val maxAxis = max(maxValue + offset, maxValue)
        var minAxis = minValue - offset
        minAxis = max(minAxis, 0f)
        binding.rangeBar.axisRight.apply {
            setAxisMinimum(minAxis)
            setAxisMaximum(maxAxis)
        }
    }
    
    /**
     * 配置数据集外观
     */
    private fun configureDataSetAppearance(dataSet: RangeBarDataSet) {
        dataSet.apply {
            // 颜色设置
            color = RunningUIConfig.colorList[0]
            
            // 柱子宽度
            val dataLength = heartDataList.size
            barWidth = BAR_WIDTH_NORMAL

            
            // 高亮相关
            setHighLightColor(getCompatColor(context, ColorRes.text_1))
            setCurrentLineColor(getCompatColor(context, ColorRes.text_2))
            // Depends on updateHeartRateStatistics having already run for this detail.
            setCurrentLineValue(averageHeartRate)
        }
    }
    
    private fun configureDataSetBehavior(dataSet: RangeBarDataSet) {
        dataSet.apply {
            isHighlightEnabled = true
            setDrawValues(false)
            valueTextSize = 12f
            // Binds the bars to the right axis, the only one that is enabled and given a range.
            axisDependency = YAxis.AxisDependency.RIGHT
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return ""
                }
            }
        }
    }

    // ================================
    // 数据处理方法
    // ================================
    
    private fun setupHeartRangeChart(dataList: List<RangePointData>) {
        // An empty list keeps whatever the chart already showed; the guard also keeps maxOf and
        // minOf in configureChartAxis from throwing on an empty list.
        if (dataList.isEmpty()) return
        
        // 保存数据列表
        heartDataList = dataList
        
        // 配置坐标轴
        configureChartAxis(dataList)
        configureXAxis()
        
        // 创建数据集并更新图表
        updateChartData(dataList)
        
        // 设置动态标签数量和可见范围
        val labelCount = max(1, (dataList.size * 4 / 100f).toInt())
        binding.rangeBar.xAxis.setLabelCount(labelCount) // 动态标签数量
        
        // 设置可见范围：最小100个点，最多显示全部
        val minVisibleRange = max(100f, dataList.size.toFloat())
        // The maximum visible x range is the larger of 100 and the point count, so the whole list
        // fits; with 40 points the view can span up to 100 units.
        binding.rangeBar.setVisibleXRange(0f, minVisibleRange)
        
        // 重置到起始位置
        binding.rangeBar.moveViewToX(0f)
    }
    
    private fun createRangeBarDataSet(dataList: List<RangePointData>): RangeBarDataSet {
        // 创建数据点
        val entries = createRangeBarEntries(dataList)
        
        // 创建数据集
        val dataSet = RangeBarDataSet(entries, "RangeBar")
        
        // 配置外观
        configureDataSetAppearance(dataSet)
        
        // 配置行为
        configureDataSetBehavior(dataSet)

        // Uses the stored workoutDetail, so these bands follow whichever detail setupData stored
        // last.
        dataSet.zoneColors = createHeartRateZoneColors()
        
        return dataSet
    }
    
    private fun createRangeBarEntries(dataList: List<RangePointData>): List<RangeBarEntry> {
        // Each entry's x is its list index, which the label formatter and showHighlightInfo rely
        // on to look the sample back up.
        return dataList.mapIndexed { index, data -> RangeBarEntry(index.toFloat(), data.min.toFloat(), data.max.toFloat()) }
    }

    private fun updateChartData(dataList: List<RangePointData>) {
        val dataSet = createRangeBarDataSet(dataList)
        binding.rangeBar.apply {
            data = RangeBarData(dataSet)
            notifyDataSetChanged()
            invalidate()
        }
    }

    // ================================
    // UI更新方法
    // ================================
    
    private fun updateHeartRateStatistics(data: WorkoutDetailEntity) {
        // Missing summary values are shown as 0.
        val avgPace = (data.summary.hrAvg ?: 0L).toInt()
        val maxPace = (data.summary.hrMax ?: 0L).toInt()
        
        binding.apply {
            tvAvgPace.text = "$avgPace"
            tvValueMax.text = "$maxPace"
        }
        
        // Must come before setupHeartRangeChart, because the data set copies this value into its
        // current line when it is created.
        averageHeartRate = (data.summary.hrAvg ?: 0L).toFloat()
    }

    private fun toggleExpandState() {
        isExpanded = !isExpanded
        binding.layoutChartZone.visibility = if (isExpanded) VISIBLE else GONE
        // The expand icon rotates by 180 degrees between the two states.
        binding.ivExpand.rotation = if (isExpanded) 0f else -180f
    }

    // ================================
    // 交互方法
    // ================================
    
    override fun clearHighlight() {
        binding.rangeBar.highlightValue(null)
        binding.layoutValueAvg.visibility = VISIBLE
        binding.layoutHighlight.visibility = GONE
    }
    
    private fun showHighlightInfo(e: Entry?) {
        if (e == null) return
        
        // The entry's x is the index that createRangeBarEntries assigned; entries past the list
        // are ignored.
        val index = e.x.toInt()
        if (index < heartDataList.size) {
            val data = heartDataList[index]
            var startTime = data.start
            // 秒级时间戳转为毫秒
            if (startTime < 10000000000) startTime *= 1000
            binding.apply {
                layoutValueAvg.visibility = GONE
                layoutHighlight.visibility = VISIBLE
                tvDate.text = formatTime(startTime, "MM/dd HH:mm")
                tvValue.text = "${data.min}~${data.max}"
            }
        }
    }

    // ================================
    // 公共方法
    // ================================
    
    fun hideSetting() {
        // Passes the call to the embedded zone section, which decides whether to hide itself or
        // only its setting prompt.
        binding.viewHeartZone.hideSetting()
    }
    
    /**
     * Stores the detail first, then the statistics and average, then builds the chart, because the
     * chart's zone colours and current line read the first two.
     */
    fun setupData(detail: WorkoutDetailEntity) {
        // 保存详情数据
        workoutDetail = detail
        
        // 更新UI
        updateHeartRateStatistics(detail)
        setupHeartRangeChart(detail.heartPoint)
        
        // 设置心率区间
        binding.viewHeartZone.setupData(detail)
    }
}
