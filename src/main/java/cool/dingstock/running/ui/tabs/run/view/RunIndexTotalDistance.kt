/*
 * Shows a total distance that counts up from the previous value to the new one, and hides itself
 * when no distance is given. The last value shown is kept in cacheDistance, so each setupDistance
 * call animates onward from where the previous one ended.
 */
package cool.dingstock.running.ui.tabs.run.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.resources.LayoutRes
import cool.dingstock.running.databinding.LayoutRunTotalDistanceBinding
import cool.dingstock.running.ui.tabs.run.util.AutoIncrementUtil

class RunIndexTotalDistance @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var view: View
    private val viewBinding: LayoutRunTotalDistanceBinding
    private var cacheDistance = 0f

    init {
        view = View.inflate(context, LayoutRes.layout_run_total_distance, this)
        viewBinding = LayoutRunTotalDistanceBinding.bind(view)
    }

    fun setupDistance(distance: Float?) {

        if (distance != null) {
            visibility = View.VISIBLE
            // Input is in metres; for example 5230 becomes 5.23, the value animated with the km
            // suffix and then cached.
            val distanceKM = distance / 1000
            AutoIncrementUtil.startAnimation(
                "FloatType",
                viewBinding.tvDistance,
                cacheDistance,
                distanceKM,
                false,
                "km",
                300
            ) {
                cacheDistance = distanceKM
            }

        } else {
            visibility = GONE
        }

    }
}
