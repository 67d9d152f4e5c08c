/*
 * A container that inflates the empty-record layout into itself and paints it with the app
 * background color. The binding gives callers access to the inflated children.
 */
package cool.dingstock.running.ui.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cool.dingstock.running.databinding.LayoutRecordEmptyBinding
import app.resources.ColorRes
import app.resources.LayoutRes

class RecordEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val view: View = LayoutInflater.from(context)
        .inflate(LayoutRes.layout_record_empty, this, true)
    /**
     * With attachToRoot true, inflate returns this view, so the binding resolves the children that
     * were just added under it.
     */
    val binding = LayoutRecordEmptyBinding.bind(view)

    init {
        setBackgroundColor(context.getColor(ColorRes.color_bg_app))
    }
}
