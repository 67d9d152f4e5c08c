/*
 * Shows a workout summary as a grid of label/value items, three to a row, plus a row of selectable
 * metric buttons that drive the chart in binding.viewChart. setupData fills the grid, stores the
 * graph options and rebuilds the buttons. Clicking a button records its metric, updates which
 * button is selected and changes the chart's metric. updateDataPeriod pushes period and range
 * changes straight to the chart. Views are looked up by tag and reused, so repeated setupData
 * calls update existing items instead of adding duplicates.
 */
package cool.dingstock.running.ui.record.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import app.resources.ColorRes
import app.resources.LayoutRes
import com.google.android.flexbox.FlexboxLayout
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.model.run.GraphOptions
import cool.dingstock.running.data.model.run.WorkoutChartData
import cool.dingstock.running.data.model.run.WorkoutChartSummaryItem
import cool.dingstock.running.databinding.AdvanceViewSuminfoBinding
import cool.dingstock.running.ui.inrun.view.RunningDataItemView
import cool.dingstock.running.ui.record.DateUtils
import cool.dingstock.running.ui.record.GraphMetricEntity
import cool.dingstock.running.ui.record.PeriodType
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.ScreenUtils
import cool.dingstock.running.utils.getCompatColor

class AdvanceSumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "AdvanceSumView"
    }


    val view: View
    val binding: AdvanceViewSuminfoBinding

    private var range: DateUtils.DataRange? = null
    /**
     * The setter forwards every change to the chart, so assigning type is enough to change the
     * chart's period.
     */
    private var type: PeriodType = PeriodType.week
        set(value) {
            field = value
            binding.viewChart.updatePeriod(value)
        }

    /**
     * This stays null until an indicator is clicked. Until then the getter falls back to Distance,
     * so selection starts on Distance.
     */
    private var _graphMetricEntity: GraphMetricEntity? = null
    private val graphMetricEntity: GraphMetricEntity
        get() = _graphMetricEntity ?: GraphMetricEntity.Distance

    /**
     * Kept so that indicator clicks can look up options by index after setupData has returned.
     */
    private var chartData: List<GraphOptions>? = null

    init {
        // With attachToRoot set to true, inflate returns this layout itself, so view is this and
        // bind finds the children inside it.
        view = LayoutInflater.from(context).inflate(LayoutRes.advance_view_suminfo, this, true)
        binding = AdvanceViewSuminfoBinding.bind(view)
    }


    fun setupData(data: WorkoutChartData) {
        if (data.summary == null) {
            setupInitData()
        } else {
            updateGridData(data.summary)
        }
        // chartData must be assigned before updateChartData runs, because that method dereferences
        // it with !!.
        chartData = data.graphOptions
        updateChartData(data.graphOptions)
    }

    private fun updateGridData(dataList: List<WorkoutChartSummaryItem>) {
        dataList.forEach { summaryItem ->
            var item = binding.layoutSum.findViewWithTag<RunningDataItemView>(summaryItem.title)
            if (item == null) {
                item = RunningDataItemView(context).apply {
                    tag = summaryItem.title
                    setupViewColorAndSize(
                        context.getColor(ColorRes.text_1),
                        context.getColor(ColorRes.text_2),
                        20.0f,
                        12.0f
                    )
                    gravity = Gravity.START
                }
                // The width is MATCH_PARENT (-1) and the height WRAP_CONTENT (-2). With a 33% flex
                // basis, this lays the items out three per row.
                binding.layoutSum.addView(item, FlexboxLayout.LayoutParams(-1, -2).apply {
                    flexBasisPercent = 0.33f
                })
            }
            item.setupData(summaryItem.title, summaryItem.value)
        }
    }


    fun setupInitData() {
        HashMap<String, Pair<String, String>>().forEach { entry ->
            var item = binding.layoutSum.findViewWithTag<RunningDataItemView>(entry.key) as RunningDataItemView?
            if (item == null) {
                item = RunningDataItemView(context).apply {
                    tag = entry.key
                    setupViewColorAndSize(
                        context.getColor(ColorRes.text_1),
                        context.getColor(ColorRes.text_2),
                        20.0f,
                        12.0f
                    )
                    gravity = Gravity.START
                }
                binding.layoutSum.addView(item, FlexboxLayout.LayoutParams(-1, -2).apply {
                    flexBasisPercent = 0.32f
                })
            }
            item.setupData(entry.value.first, entry.value.second)
        }
    }

    fun updateDataPeriod(type: PeriodType, range: DateUtils.DataRange?) {
        // Assigning type runs its setter, which updates the chart period before the range is sent.
        this.type = type
        this.range = range
        binding.viewChart.updateRange(range)
    }


    private fun updateChartData(options: List<GraphOptions>?) {
        // Null or empty options leave the existing chart and indicators unchanged.
        if (options.isNullOrEmpty()) return
        binding.viewChart.setupData(options)
        val screenWidth = ScreenUtils.getScreenWidth(context)
        // Each indicator gets the screen width minus 88dp, divided by 4.5. For example, a 1080px
        // screen at density 3 gives (1080 - 264) / 4.5 ≈ 181px.
        val width = (screenWidth - 88.dpToPx(context)) / 4.5f
        options.forEachIndexed { index, item ->
            val entry = GraphMetricEntity.entries.firstOrNull { it.tag == item.id } ?: GraphMetricEntity.Distance
            var view = binding.layoutChartIndicator.findViewWithTag<TextView>(entry)
            if (view == null) {
                view = AppCompatTextView(context).apply {
                    tag = entry
                    text = item.name
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                    val colorBg = entry.color
                    // state_selected is listed first because ColorStateList uses the first state
                    // set that matches, and the empty set matches everything else.
                    setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                        intArrayOf(
                            context.getCompatColor(ColorRes.text_1),
                            context.getCompatColor(ColorRes.text_a32))))

                    val defColor = context.getCompatColor(ColorRes.color_ffffff_a4)
                    val selected = context.getCompatColor(ColorRes.color_ffffff_a8)
                    val pStroke = context.getCompatColor(ColorRes.color_ffffff_a8)
                    val nStroke = context.getCompatColor(ColorRes.color_divider)
                    background = createSelectableBackgroundDrawable(defColor, selected, pStroke, nStroke, 0.5f, 8, context)
                    tag = entry
                    // The listener captures this option's index. chartData is read at click time,
                    // so it reflects the latest setupData.
                    setOnClickListener {
                        _graphMetricEntity = entry
                        updateChartData(graphMetricEntity, index, chartData?.getOrNull(index))
                    }
                }
                binding.layoutChartIndicator.addView(view, LayoutParams(width.toInt(), 34.dpToPx(context)))
                Log.d(TAG, "add item $entry")
            }
            // Reused indicators also get their text refreshed, so a renamed option shows its new
            // name.
            view.text = item.name
        }
        // Last indicator tagged with the current metric, 0 if none
        var selectedIndex = 0
        // If no child carries the current metric as its tag, index 0 stays selected.
        binding.layoutChartIndicator.children.forEachIndexed { i, child ->
            if (child.tag == graphMetricEntity) {
                selectedIndex = i
            }
        }
        // If the current metric has no option in chartData, the selection and the chart metric are
        // left as they were.
        val firstOrNull = chartData!!.firstOrNull { it.id == graphMetricEntity.tag } ?: return
        updateChartData(graphMetricEntity, selectedIndex, firstOrNull)
    }

    /**
     * Only the child at selectedIndex is marked selected, which switches its text color and
     * background. The chart is then told to show tag.
     */
    private fun updateChartData(tag: GraphMetricEntity, selectedIndex: Int, options: GraphOptions?) {
        binding.layoutChartIndicator.children.forEachIndexed { i, view ->
            view.isSelected = i == selectedIndex
        }
        binding.viewChart.metricChange(tag)
    }
}

/**
 * Builds a rounded-rectangle background whose look depends on the selected state. When selected it
 * uses selectedBgColor with strokeColor. Otherwise it uses normalBgColor with normalStrokeColor.
 * Corner radius and stroke width are given in dp and converted to pixels.
 */
fun View.createSelectableBackgroundDrawable(
    normalBgColor: Int,
    selectedBgColor: Int,
    normalStrokeColor: Int,
    strokeColor: Int,
    strokeWidthDp: Float,
    cornerRadiusDp: Int,
    context: Context
): StateListDrawable {
    val stateListDrawable = StateListDrawable()

    // 选中状态的背景
    val selectedDrawable = createDrawable(
        cornerRadiusDp,
        context,
        strokeWidthDp,
        strokeColor,
        selectedBgColor
    )

    // 正常状态的背景
    val normalDrawable = createUnSelectedDrawable(
        cornerRadiusDp,
        context,
        strokeWidthDp,
        normalStrokeColor,
        normalBgColor
    )

    // 添加状态
    stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
    // The empty state set matches any state, so it must be added after the selected state, or it
    // would always win.
    stateListDrawable.addState(intArrayOf(), normalDrawable)

    return stateListDrawable
}

private fun createDrawable(
    cornerRadiusDp: Int,
    context: Context,
    strokeWidthDp: Float,
    strokeColor: Int,
    bgColor: Int
): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // The radius is converted from dp to pixels here, so callers pass dp values.
        cornerRadius = cornerRadiusDp.dpToPx(context).toFloat()
        setColor(bgColor)
        setStroke(strokeWidthDp.dpToPx(context), strokeColor)
    }
}

private fun createUnSelectedDrawable(
    cornerRadiusDp: Int,
    context: Context,
    strokeWidthDp: Float,
    strokeColor: Int,
    bgColor: Int
): GradientDrawable {
   // Builds the same rectangle as createDrawable; only the colors passed in differ.
   return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = cornerRadiusDp.dpToPx(context).toFloat()
        setColor(bgColor)
        setStroke(strokeWidthDp.dpToPx(context), strokeColor)
    }
}
