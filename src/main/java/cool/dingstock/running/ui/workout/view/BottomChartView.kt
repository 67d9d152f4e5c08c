/*
 * Shows a run's pace as a line chart, with an optional ascent line on the right axis, above
 * summary texts that switch to per-point details when a point is selected. updateData fills the
 * summary views and stores the item list in dataList. It builds pace entries whose x is the list
 * index and ascent entries whose x is the map iteration position, installs a
 * SegmentLineChartRenderer driven by the pace thresholds, then either reuses the chart's existing
 * data sets or creates new ones. On selection, the entry's x indexes dataList, highlightCallback
 * receives that item and the mask layout shows its values; the lambda given to
 * SimpleChartGestureListener undoes this. The x-label formatter and the selection listener read
 * start and dataList, so both only have meaning after updateData has run.
 */
package cool.dingstock.running.ui.workout.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import cool.dingstock.running.R
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.data.model.RunWrapItemData
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.databinding.RunDetailBottomChartViewBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.ui.setting.pace.PaceZone
import cool.dingstock.running.ui.view.chart.DrcLineDataSet
import cool.dingstock.running.ui.view.chart.SegmentLineChartRenderer
import cool.dingstock.running.ui.workout.SimpleChartGestureListener
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.createGradientDrawable
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.Log

import java.util.ArrayList

import kotlin.math.max

class BottomChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr){
    val view = LayoutInflater.from(context).inflate(R.layout.run_detail_bottom_chart_view, this, true);
    val binding = RunDetailBottomChartViewBinding.bind(view)
    /**
     * Receives the selected RunWrapItemData, or null when clearHighlight runs.
     */
    var highlightCallback : ((RunWrapItemData?) -> Unit)? = null
    /**
     * Copied from data.start in updateData. updateHighlight subtracts it from item.timestamp *
     * 1000, so it is treated as milliseconds. It stays 0 until the first updateData call.
     */
    private var start: Long = 0
    init {
        setupView()
    }
    /**
     * Reverses updateHighlight: removes the chart highlight, hides the detail mask, shows the
     * overall summary again and sends null to the callback.
     */
    private fun clearHighlight(){
        binding.chartView.highlightValue(null)
        binding.layoutMask.visibility = View.GONE
        binding.layoutAll.visibility = View.VISIBLE
        highlightCallback?.invoke(null)
    }
    private fun setupView(){
        // Gradient stops at 0, 0.5 and 1 run from transparent, through color_121212 at 75% alpha,
        // to opaque color_121212.
        binding.layoutInfomation.background = createGradientDrawable(context,intArrayOf(
            Color.TRANSPARENT,
            ColorUtils.withAlpha(context.getCompatColor(R.color.color_121212), 0.75f),
            context.getCompatColor(R.color.color_121212)
        ), floatArrayOf(
            0f,
            0.5f,
            1f)
        )
        binding.chartView.apply {
            // Scaling and scrolling are off, so the whole dataList range stays in view and x
            // positions line up with list indices.
            setScaleEnabled(false)
            isScaleYEnabled = false
            isScaleXEnabled = false
            disableScroll()
            setDrawGridBackground(false)
            setBackgroundColor(Color.TRANSPARENT)
            description.isEnabled = false
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setLabelCount(5)
                textColor= context.getColor(R.color.text_3)
                textSize = 10f
                gridColor = Color.TRANSPARENT
                gridLineWidth = 0f
                isEnabled = true
                setAvoidFirstLastClipping(true)
                axisLineColor = context.getColor(R.color.text_3)
                // The axis value is treated as an index into dataList. A timestamp below
                // 10,000,000,000 counts as seconds and is multiplied by 1000; for example,
                // 1,000,000 becomes 1,000,000,000 ms. Larger values are used as milliseconds.
                valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        return try {
                            formatTime(dataList[value.toInt()].timestamp.let {
                                if (it < 10000000000L){
                                    it * 1000L
                                } else {
                                    it
                                }
                            },"HH:mm")
                        }catch (e: Exception){
                            return ""
                        }
                    }
                }
            }
            //设置左侧坐标轴
            axisLeft.apply {
                isEnabled = true
                setLabelCount(4)
                enableGridDashedLine(10f, 16f, 10f)
                textColor = context.getColor(R.color.text_3)
                textSize = 10f
                axisLineColor = Color.TRANSPARENT
                zeroLineColor = Color.TRANSPARENT
                gridColor = Color.TRANSPARENT
                gridLineWidth = 0f
                setDrawZeroLine(true)
                // Left-axis values are paces. They are truncated to Long before formatPace, so
                // both axis labels and formatted values drop the fraction.
                valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        return RunDataFormatHelper.formatPace(value.toLong())
                    }

                    override fun getFormattedValue(value: Float): String {
                        return RunDataFormatHelper.formatPace(value.toLong())
                    }
                }
            }
            //设置右侧坐标轴
            axisRight.apply {
                setDrawZeroLine(false)
                isEnabled = true
                setLabelCount(4)
                enableGridDashedLine(10f, 16f, 10f)
                textColor = context.getColor(R.color.text_3)
                textSize = 10f
                axisLineColor = Color.TRANSPARENT
                zeroLineColor = Color.TRANSPARENT
                gridColor = Color.TRANSPARENT
                gridLineWidth = 0f
                // This is only the starting floor. When ascent data exists, fitAscentAxis
                // overwrites both the minimum and the maximum.
                axisMinimum = 0f
                valueFormatter = object : ValueFormatter() {

                    override fun getFormattedValue(value: Float): String {
                        return "${value}"
                    }
                }
            }
            legend.apply {
                isEnabled = false
            }
            // The lambda clears any highlight and reports null through highlightCallback.
            setOnChartGestureListener(SimpleChartGestureListener{
                clearHighlight()
            })
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener{
                // The entry's x is used as a dataList index for both pace and ascent entries.
                // Ascent x values come from map position, not list position. Index errors are
                // caught and logged, so a bad selection leaves the current display unchanged.
                override fun onValueSelected(it: Entry?, h: Highlight?) {
                    it?.let {
                        val x = it.x
                        val y = it.y
                        try {
                            if (dataList.isEmpty()){
                                Log.e("HIGHLIGHT","空数据")
                                return
                            }
                            highlightCallback?.invoke(dataList[x.toInt()])
                            updateHighlight(dataList[x.toInt()])
                        }catch (e: Exception){
                            Log.e("HIGHLIGHT",e.localizedMessage)
                        }

                    }
                }
                // Left empty, so the mask stays visible until clearHighlight runs.
                override fun onNothingSelected() {

                }
            })
        }

    }

    /**
     * Replaced by niceItemList on each non-empty updateData. Position i matches the pace entry at
     * x = i.
     */
    private var dataList: List<RunWrapItemData> = ArrayList()

    @SuppressLint("SetTextI18n")
    private fun updateHighlight(item: RunWrapItemData) {
        binding.layoutAll.visibility = View.GONE
        binding.layoutMask.visibility = View.VISIBLE
        binding.tvAvgPace.text = RunDataFormatHelper.formatPace(item.pace.toLong())
        binding.tvDistance.text = RunDataFormatHelper.formatDistance(item.distance)
        binding.tvDuration.text = RunDataFormatHelper.formatDuration1((item.timestamp * 1000 - start) / 1000)
        binding.tvAscent.text = item.ascent?.toString()
    }
    /**
     * Filled only on the first updateData call. Later calls keep these thresholds even if the
     * entity's segment values differ.
     */
    private val paceSegment = mutableListOf<Float>()
    @SuppressLint("SetTextI18n")
    fun updateData(data: WorkoutDetailEntity){
        if (paceSegment.isEmpty()){
            paceSegment.addAll(data.getPaceSegmentValue())
        }
        start = data.start
        binding.tvAllDuration.text = RunDataFormatHelper.formatDuration1(data.activeDuration)
        binding.tvTotalDistance.text = RunDataFormatHelper.formatDistance(data.summary?.distance)
        binding.tvAllAvgPace.text = RunDataFormatHelper.formatPace((data.summary?.paceAvg ?: 0f).toLong())
        binding.chartView.axisRight.isEnabled = data.haveAscentData()
        val niceList = data.niceItemList
        // An empty list hides the whole view and returns before the chart, dataList or renderer
        // are touched.
        if (niceList.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        dataList = niceList
        val values = ArrayList<Entry>()
        val ascentEntries: MutableList<Entry> = ArrayList()
        niceList.forEachIndexed { index, runDataWrapsEntity ->
            val pace = runDataWrapsEntity.pace
            values.add(Entry(index.toFloat(), pace))

        }
        // Ascent x runs 0, 1, 2… in the map's iteration order; the map keys are ignored.
        if (data.haveAscentData()){
            var i = 0f
            data.ascentMap.forEach{
                entry ->
                val value = entry.value
                ascentEntries.add(Entry((i), value))
                i++
            }
        }
        // A new renderer is created on every call. Its thresholds are the paceSegment list and its
        // colors come from PaceZone.colorList.
        val renderer = SegmentLineChartRenderer(binding.chartView, binding.chartView.animator, binding.chartView.viewPortHandler)
        // 设置阈值和颜色
        renderer.segmentThresholds = paceSegment
        renderer.segmentColors = PaceZone.colorList // 设置颜色

        binding.chartView.renderer = renderer
        binding.chartView.animateY(500)
        if (!data.haveAscentData()){
            // A chart holding exactly one set is updated in place. Any other state, including one
            // left with two sets from an earlier call that had ascent data, gets a new LineData
            // with only pace.
            if (binding.chartView.data != null && binding.chartView.data.dataSetCount == 1) {
                (binding.chartView.data.getDataSetByIndex(0) as LineDataSet).apply {
                    this.values = values
                    this.setDrawCircles(false)
                    this.setDrawValues(false)
                }
                // Both notifications are needed: the first recomputes the data's min and max, the
                // second recomputes the chart's axes and offsets.
                binding.chartView.data.notifyDataChanged()
                binding.chartView.notifyDataSetChanged()
            } else {
                val paceDataSet = DrcLineDataSet(values, "pace").apply {
                    // 禁用全局颜色，启用分段颜色
                    lineType = DrcLineDataSet.LineType.SEGMENT
                    color = context.getColor(R.color.text_1) // 全局颜色可设为透明或默认
                    lineWidth = 2f
                    mode = LineDataSet.Mode.LINEAR
                    setDrawValues(false)
                    setDrawCircleHole(false)
                    setDrawCircles(false)
                    setDrawFilled(false)
                    highLightColor = context.getColor(R.color.text_1)
                    highlightLineWidth = 1f
                }
                val lineData = LineData(paceDataSet)
                binding.chartView.data = lineData
            }
        }
        else {
            // Both existing sets are reused in index order: 0 is pace and 1 is ascent. The axis is
            // refit before the notifications so the new range applies.
            if (binding.chartView.data != null && binding.chartView.data.dataSetCount > 1) {
                (binding.chartView.data.getDataSetByIndex(0) as LineDataSet).apply {
                    this.values = values
                    this.setDrawCircles(false)
                    this.setDrawValues(false)
                }
                (binding.chartView.data.getDataSetByIndex(1) as LineDataSet).apply {
                    this.values = ascentEntries
                    this.setDrawCircles(false)
                    this.setDrawValues(false)
                }
                fitAscentAxis(ascentEntries)
                binding.chartView.data.notifyDataChanged()
                binding.chartView.notifyDataSetChanged()
            } else {
                val paceDataSet = DrcLineDataSet(values, "pace").apply {
                    // 禁用全局颜色，启用分段颜色
                    lineType = DrcLineDataSet.LineType.SEGMENT
                    color = Color.RED // 全局颜色可设为透明或默认
                    lineWidth = 2f
                    mode = LineDataSet.Mode.LINEAR
                    setDrawValues(false)
                    setDrawCircleHole(false)
                    setDrawCircles(false)
                    setDrawFilled(false)
                    highLightColor = context.getColor(R.color.text_1)
                    highlightLineWidth = 1f
                }
                val ascentDataSet = DrcLineDataSet(ascentEntries, "ascent").apply {
                    lineType = DrcLineDataSet.LineType.NORMAL
                    // This acts on the chart's right axis, not on the data set being built.
                    fitAscentAxis(ascentEntries)
                    color = Color.WHITE
                    setLineWidth(2f)
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                    setDrawValues(false)
                    setDrawCircleHole(false)
                    setDrawCircles(false)
                    setDrawFilled(false)
                    highLightColor = context.getColor(R.color.text_1)
                    highlightLineWidth = 1f
                    setDrawHorizontalHighlightIndicator(false)
                    setDrawVerticalHighlightIndicator(true)
                    // Plots ascent against the right axis, leaving the left axis for pace.
                    axisDependency = YAxis.AxisDependency.RIGHT
                }
                val lineData = LineData(paceDataSet, ascentDataSet)
                binding.chartView.data = lineData
            }
        }
        binding.chartView.invalidate()
    }

    /**
     * Pads the range by half its span on each side and clamps the bottom at 0. For example, min 20
     * and max 60 give delta 20, so the axis runs from 0 to 80. minOf throws on an empty list.
     */
    private fun fitAscentAxis(ascentEntries: List<Entry>) {
        val minVAlue = ascentEntries.minOf { it.y }
        val maxValue = ascentEntries.maxOf { it.y }
        val delta = (maxValue - minVAlue) / 2f
        binding.chartView.axisRight.apply {
            axisMinimum = max(0f,minVAlue - delta)
            axisMaximum = maxValue + delta
        }
    }

}
