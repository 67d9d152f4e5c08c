/*
 * Wraps a bar chart for heart-rate zone entries in an inflated layout and exposes its binding, so
 * callers can reach the chart directly.
 */
package cool.dingstock.running.ui.record.view.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.resources.LayoutRes

import cool.dingstock.running.data.model.run.detail.DetailHeartZone
import cool.dingstock.running.databinding.RecordViewZoneBarBinding

class RecordZoneBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val view = LayoutInflater.from(context).inflate(LayoutRes.record_view_zone_bar, this, true)
    val binding: RecordViewZoneBarBinding = RecordViewZoneBarBinding.bind(view)

    /**
     * Forwards the list as is; what an empty list shows depends on the chart's own setData.
     */
    fun setupData(data: List<DetailHeartZone>) {
        binding.chartView.setData(data)
    }
}
