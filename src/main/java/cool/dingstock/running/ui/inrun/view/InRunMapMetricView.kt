/*
 * Shows the average pace, distance and duration of a run. Pace and distance come from a
 * RunPointData, and duration is set separately.
 */
package cool.dingstock.running.ui.inrun.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import cool.dingstock.running.R
import cool.dingstock.running.databinding.ViewInrunMapMetricBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.manager.run.model.RunPointData

/**
 * 运动地图指标视图
 * 负责显示运动数据指标。
 */
class InRunMapMetricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val viewBinding =
        ViewInrunMapMetricBinding.bind(View.inflate(context, R.layout.view_inrun_map_metric, this))

    init {
        setupView()
    }

    private fun setupView() {

    }

    /**
     * For null, pace shows "0'00" and distance is formatted from 0f. Otherwise the already
     * formatted text fields of data are copied. Duration is not touched in either case.
     */
    fun updateInRunData(data: RunPointData?) {
        if (data == null) {
            viewBinding.tvPaceAvg.text = "0'00"
            viewBinding.tvDistance.text = RunDataFormatHelper.formatDistance(0f)
            return
        }
        viewBinding.tvPaceAvg.text = data.paceAvgText
        viewBinding.tvDistance.text = data.distance
    }

    /**
     * Called separately from updateInRunData, so duration can refresh on its own schedule.
     */
    fun updateInRunDuration(duration: Long) {
        viewBinding.tvDuration.text = RunDataFormatHelper.formatDuration1(duration)
    }
}
