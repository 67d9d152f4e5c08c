/*
 * Shows a workout's pace as a line chart over time, together with the average pace, the
 * fastest-kilometre pace, a pace-zone view and a panel for a tapped point. setupData stores the
 * average pace and the zone thresholds. updateData keeps the RunWrapItemData list in chartData,
 * turns it into entries whose x is the list index, installs a renderer coloured by those
 * thresholds and passes the entries to setLineChartData. setupData should run before updateData,
 * because the renderer and the first data set read paceSegment and avgPace. The x-axis labels and
 * the highlight panel both map an entry's x back to its chartData item.
 */
package cool.dingstock.running.ui.workout.view.pace

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import cool.dingstock.running.data.model.RunWrapItemData
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.databinding.RunDetailViewPaceStatisticsBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.ui.setting.pace.PaceZone
import cool.dingstock.running.ui.view.chart.SegmentLineChartRenderer
import cool.dingstock.running.ui.workout.SimpleChartGestureListener
import cool.dingstock.running.widget.chart.ChartContainerLayout
import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.LayoutRes

class PaceStatisticsView : ChartContainerLayout {

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
    )

    private val view =
        LayoutInflater.from(context).inflate(LayoutRes.run_detail_view_pace_statistics, this, true)

    private val binding = RunDetailViewPaceStatisticsBinding.bind(view)
    /**
     * The list starts empty, so axis labels requested before updateData fall into the formatter's
     * catch and come back blank.
     */
    private var chartData: List<RunWrapItemData> = mutableListOf()

    //记录展开状态
    private var expand = true

    //配速区间
    private var paceSegment = mutableListOf<Float>()

    //平均配速，需要对数据进行赋值
    var avgPace: Float = 0f

    /**
     * This runs on any chart gesture and whenever a selection is cleared, and it swaps the
     * tapped-point panel back to the average-pace zone.
     */
    override fun clearHighlight() {
        binding.chartPaceLine.highlightValue(null)
        binding.layoutHighlight.isVisible = false
        binding.layoutAvgZone.isVisible = true
    }

    /**
     *初始化视图
     */
    init {
        setupView()
    }

    /**
     *配置View
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupView() {
        with(binding) {
            layoutTitle.setOnClickListener {    //展开收起
                toggleExpand()
            }

            //配速折叠图表
            chartPaceLine.apply {
                setHardwareAccelerationEnabled(true)
                // setScaleEnabled(false) turns off zoom on both axes, and the next two lines then
                // turn X zoom back on. The user can stretch time but not pace.
                setScaleEnabled(false)
                isScaleYEnabled = false // 禁用Y轴缩放
                isScaleXEnabled = true  //x轴缩放
                setDrawGridBackground(false)
                setBackgroundColor(Color.TRANSPARENT)
                description.isEnabled = false
                xAxis.apply {
                    position = XAxisPosition.BOTTOM
                    labelCount = 5
                    textColor = context.getColor(ColorRes.text_a30)
                    textSize = 10f
                    // A colour of 0 is fully transparent, so together with a zero width the axis
                    // line is not drawn. The right axis below does the same.
                    axisLineColor = 0
                    axisLineWidth = 0f
                    isEnabled = true
                    gridColor = context.getColor(ColorRes.text_a30)
                    setAvoidFirstLastClipping(true)
                }
                // Only the right axis is shown, which is why data sets are bound to
                // AxisDependency.RIGHT.
                axisLeft.isEnabled = false
                axisRight.apply {
                    setDrawZeroLine(true)
                    isEnabled = true
                    enableGridDashedLine(10f, 16f, 10f)
                    textColor = context.getColor(ColorRes.text_a30)
                    textSize = 10f
                    gridColor = 0
                    zeroLineColor = 0
                    axisLineColor = 0
                    axisLineWidth = 0f
                }
                legend.isEnabled = false
                xAxis.valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        return try {
                            // value is an entry's x, and updateData sets x to the list index, so
                            // it indexes chartData directly.
                            var timestamp = chartData[value.toInt()].timestamp
                            // 秒级时间戳转换为毫秒
                            if (timestamp < 10000000000) {
                                // For example, a timestamp of 1,700,000,000 is below the limit and
                                // becomes 1,700,000,000,000. A value at or above the limit is used
                                // as is.
                                timestamp *= 1000
                            }
                            timestamp.formatTime(pattern = "HH:mm")
                        } catch (e: Exception) {
                            //越界则返回空
                            ""
                        }
                    }
                }

                axisRight.valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        // Axis values are pace values, so toLong truncates them before pace
                        // formatting.
                        return RunDataFormatHelper.formatPace(value.toLong())
                    }
                }

                onChartGestureListener = SimpleChartGestureListener {
                    clearHighlight()
                }

                setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        // A null entry leaves the current panel as it is.
                        e ?: return

                        val x = e.x
                        val y = e.y
                        updateHighlight(x, y)
                    }

                    override fun onNothingSelected() {
                        clearHighlight()
                        binding.layoutHighlight.isVisible = false
                    }
                })
            }
        }
    }

    private fun updateHighlight(x: Float, y: Float) {
        binding.layoutHighlight.isVisible = true
        binding.layoutAvgZone.isVisible = false
        // x is the tapped entry's list index, so this reads its chartData item. The panel shows
        // month, day and time, while the axis labels show only the time.
        var timestamp = chartData[x.toInt()].timestamp
        // 秒级时间戳转换为毫秒
        if (timestamp < 10000000000) {
            timestamp *= 1000
        }
        binding.tvDate.text = timestamp.formatTime(pattern = "MM/dd HH:mm")
        // y is the pace stored in the entry, truncated by toLong before formatting.
        binding.tvValue.text = RunDataFormatHelper.formatPace(y.toLong())
    }


    //设置图表数据
    private fun setLineChartData(
        chart: LineChart,
        values: List<Entry>
    ) {
        chart.animateY(500)
        // When the chart already has a first data set, that set is reused and only gets new
        // values. The styling in the other branch, including the average-pace line taken from
        // avgPace, is applied only the first time the chart gets data.
        if (chart.data != null && chart.lineData.dataSetCount > 0) {
            val set = chart.lineData.getDataSetByIndex(0) as LineDataSet
            set.values = values
            set.setDrawCircles(false)
            set.setDrawValues(false)
            // The data object recomputes its value ranges first, and then the chart recomputes its
            // axes from them.
            chart.lineData.notifyDataChanged()
            set.axisDependency = AxisDependency.RIGHT
            chart.notifyDataSetChanged()
        } else {
            // On the first run this builds the single data set that the reuse branch later expects
            // at index 0.
            val set1 = LineDataSet(values, "").apply {
                //线条颜色
                color = context.getColor(ColorRes.text_1)
                //线宽
                lineWidth = 2.0f
                //平均线颜色
                setCurrentLineColor(context.getColor(ColorRes.text_1))
                //平均线值
                currentLineValue = avgPace
                //曲线模式
                mode = LineDataSet.Mode.LINEAR
                //填充背景
                fillDrawable =
                    context.getDrawable(DrawableResources.run_drawable_fill)
                setDrawValues(false)
                //绘制圆点
                setDrawCircleHole(false)
                setDrawCircles(false)
                //填充背景
                setDrawFilled(true)
                axisDependency = AxisDependency.RIGHT
                //长按后手指所在位置的交叉线的颜色
                highLightColor = context.getColor(ColorRes.text_1)
                setDrawHorizontalHighlightIndicator(false)
                // Only a vertical line marks the tapped point, so the selection reads as a moment
                // in time.
                setDrawVerticalHighlightIndicator(true)
                highlightLineWidth = 1.0f
            }

            // 创建 LineData 对象
            val lineData = LineData(set1)

            // 设置图表的数据
            chart.data = lineData
        }
        // The chart is redrawn after either branch.
        chart.invalidate()
    }

    /**
     * Toggle view expand
     * 切换展开或收起状态
     */
    fun toggleExpand() {
        //改变展开状态值
        expand = !expand
        //更新gone visible
        with(binding) {
            // expand starts true, so the first tap on the title hides the chart area and turns the
            // arrow to -180 degrees.
            layoutChartParent.isVisible = expand
            ivExpand.rotation = if (expand) 0f else -180f
        }
    }

    /**
     * 更新当前页面中图表数据
     * @param chartData 配速数据
     */
    fun updateData(chartData: List<RunWrapItemData>?) {
        // Null or empty data hides the whole view and keeps the previous chartData and chart
        // contents.
        if (chartData.isNullOrEmpty()) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }

        // The list is stored before the chart updates, so labels and highlights read the new
        // items.
        this.chartData = chartData

        // Each item becomes one entry at x = index and y = pace, so three items give x values 0, 1
        // and 2.
        val values = ArrayList<Entry>().apply {
            chartData.forEachIndexed { index, paceData ->
                add(Entry(index.toFloat(), paceData.pace))
            }
        }
        // 算出 列表values中，y的最大值
        val maxVal = values.maxOf { it.y }
        // 算出 列表values中，y的最小值
        val minVal = values.minOf { it.y }

        //按配速区间分段着色
        binding.chartPaceLine.apply {
            // A new renderer is built on every call. It takes its thresholds from paceSegment and
            // its colours from PaceZone.colorList, and paceSegment is still empty if setupData has
            // not run yet.
            renderer = SegmentLineChartRenderer(this, animator, viewPortHandler).apply {
                segmentThresholds = paceSegment
                segmentColors = PaceZone.colorList
            }
        }.also { setLineChartData(it, values) }
    }

    /**
     * 更新配速详情
     */
    fun setupData(data: WorkoutDetailEntity) {
        // This is read only when setLineChartData first creates a data set, so it must be set
        // before the first updateData for the average line to use it.
        avgPace = data.summary.paceAvg ?: 0f
        // A null average is shown as pace 0, and a null fastest kilometre on the next line is
        // handled the same way.
        binding.tvAvgPace.text = RunDataFormatHelper.formatPace((data.summary.paceAvg ?: 0).toLong())
        binding.tvSegment.text = RunDataFormatHelper.formatPace((data.summary.fast1km ?: 0f).toLong())
        binding.paceZoneView.setupData(data)
        // Thresholds are filled only once. Later calls keep the first values, unless the first
        // call added none.
        if (paceSegment.isEmpty()) {
            data.getPaceSegmentValue().let { paceSegment.addAll(it) }
        }
    }
}
