package cool.dingstock.running.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.github.mikephil.charting.charts.Chart

/**
 * Root of a chart card (chart, title, average and highlight panels). clearHighlight clears the
 * highlight of the charts inside; cards add the restoring of their own panels.
 */
open class ChartContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    open fun clearHighlight() {
        clearChartHighlights(this)
    }

    private fun clearChartHighlights(group: ViewGroup) {
        group.children.forEach { child ->
            when (child) {
                is Chart<*> -> child.highlightValue(null)
                is ViewGroup -> clearChartHighlights(child)
            }
        }
    }
}
