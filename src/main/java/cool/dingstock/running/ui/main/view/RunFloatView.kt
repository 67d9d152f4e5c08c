/*
 * Inflates a floating panel with two mutually exclusive toggles, heatmap and location. Tapping the
 * unselected toggle selects it, deselects the other one and fires the matching callback.
 */
package cool.dingstock.running.ui.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import cool.dingstock.running.databinding.ViewRunFloatBinding

import app.resources.LayoutRes

class RunFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Because the layout is inflated with attachToRoot set to true, this returns the layout
     * itself, so bind works on its own children.
     */
    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.view_run_float, this, true)
    val binding = ViewRunFloatBinding.bind(view)

    var onClickHeatmap: (() -> Unit)? = null

    /**
     * Invoked when the location toggle changes from unselected to selected.
     */
    var onClickReset: (() -> Unit)? = null

    init {
        binding.layoutHeatmap.setOnClickListener {
            // Taps on a toggle that is already selected do nothing, so each callback fires only on
            // an actual change.
            if (!binding.layoutHeatmap.isSelected) {
                binding.layoutHeatmap.isSelected = true
                binding.layoutLocation.isSelected = false
                onClickHeatmap?.invoke()
            }
        }

        binding.layoutLocation.setOnClickListener {
            if (!binding.layoutLocation.isSelected) {
                binding.layoutLocation.isSelected = true
                binding.layoutHeatmap.isSelected = false
                onClickReset?.invoke()
            }
        }
    }

}
