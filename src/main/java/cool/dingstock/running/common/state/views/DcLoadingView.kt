/*
 * Default loading-state view: it inflates the loading layout into itself and sets its own
 * background to the app background color.
 */
package cool.dingstock.running.common.state.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.running.databinding.CommonLayoutViewLoadingBinding

import app.resources.ColorRes
import app.resources.LayoutRes

/**
 * 加载页，背景色为color_bg_app
 */
class DcLoadingView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the binding below wraps this view and its new children.
     */
    val view: View = LayoutInflater.from(context).inflate(LayoutRes.common_layout_view_loading, this, true)
    val binding: CommonLayoutViewLoadingBinding
    init {
        binding = CommonLayoutViewLoadingBinding.bind(view)
        // Context.getColor(Int) needs API level 23 or newer.
        setBackgroundColor(context.getColor(ColorRes.color_bg_app))
    }

}
