package cool.dingstock.running.widget.chart

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Root of a chart card (chart, title, average and highlight panels). Each card clears its own
 * chart highlight and restores its average panel in clearHighlight.
 */
abstract class ChartContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract fun clearHighlight()
}
