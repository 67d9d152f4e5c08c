package cool.dingstock.running.ui.view.heatmap

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The year page of the run heat map (view_run_heatmap_view, beside the month and week views). No code
 * gives it data, so it holds only what its binding needs: a view of its own type.
 */
class HeatmapYearView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
