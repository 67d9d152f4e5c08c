/*
 * A small marker view that shows the date and value of a highlighted chart point, along with a
 * title.
 */
package cool.dingstock.running.ui.workout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cool.dingstock.running.databinding.ViewWorkoutDetailUpgradeMarkerBinding

import app.resources.LayoutRes

class UpgradeDataMarkerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val view = LayoutInflater.from(context).inflate(LayoutRes.view_workout_detail_upgrade_marker, this, true)
    val binding = ViewWorkoutDetailUpgradeMarkerBinding.bind(view)

    fun setupHighlightData(x: Float, y: Float, unit: String, tvDate: String) {
        binding.tvDate.text = tvDate
        // Float text followed by the unit; y = 5.5 with unit "km" gives "5.5km", and y = 5 gives
        // "5.0km".
        binding.tvValue.text = "$y$unit"
    }

    /**
     * Only the title text is set here.
     */
    fun updateIconAndTitle(svgDrawable: String, title: String) {
        binding.tvPaceTitle.text = title
    }
}
