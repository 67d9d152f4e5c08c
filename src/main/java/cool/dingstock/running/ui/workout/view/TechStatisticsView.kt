/*
 * Shows a collapsible stack of charts, one for each sample data item. updateData hides the whole
 * view when the list is null or empty. Otherwise it adds a chart to chartContent for each item, in
 * list order, choosing a range chart for type "bar" and a line chart for any other type. Each
 * chart is full width, 328 dp tall and has a 30 dp bottom margin. Tapping the title zone shows or
 * hides the charts and rotates the arrow.
 */
package cool.dingstock.running.ui.workout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible

import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.model.run.detail.UpgradeSampleData
import cool.dingstock.running.databinding.RunDetailViewTechStatisticsChartBinding

import app.resources.LayoutRes

class TechStatisticsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val view = LayoutInflater.from(context).inflate(LayoutRes.run_detail_view_tech_statistics_chart, this, true)
    val binding = RunDetailViewTechStatisticsChartBinding.bind(view)

    private var expand: Boolean = true

    init {
        binding.layoutTitleZone.setOnClickListener {
            toggleExpand()
        }
    }

    /**
     * Takes an UpgradeSampleData, so it is a private overload and does not override
     * ViewGroup.addView.
     */
    private fun addView(data: UpgradeSampleData) {
        when (data.type) {
            "bar" -> {
                val chart = RangeChartItemView(context)

                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(328, context))
                params.bottomMargin = dpToPx(30, context)
                // The chart is attached with its layout params before updateData fills it.
                binding.chartContent.addView(chart, params)

                chart.updateData(data)
            }
            else -> {
                val chart = LineChartItemView(context)

                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(328, context))
                params.bottomMargin = dpToPx(30, context)
                binding.chartContent.addView(chart, params)

                chart.updateData(data)            }
        }

    }

    /**
     * The expand flag starts true, so the first tap hides chartContent and turns the arrow to -180
     * degrees.
     */
    fun toggleExpand() {
        expand = !expand
        binding.chartContent.isVisible = expand
        binding.ivExpand.rotation = if (expand)
            0f
        else -180f
    }

    /**
     * For example, a list of one "bar" item and one "line" item adds a range chart followed by a
     * line chart.
     */
    fun updateData(data: List<UpgradeSampleData>?) {
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        for (upgradeSampleData in data) {
            addView(upgradeSampleData)
        }
    }
}
