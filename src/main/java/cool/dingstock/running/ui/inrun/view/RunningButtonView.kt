/*
 * Vertical, centered button that inflates view_running_button into itself and swaps its icon by
 * run state. At construction, setupView hides the gradient background and shows the IDLE icon.
 * changeState maps RUNNING to the running icon and every other state to the pause icon.
 * initStopState shows the stop icon instead and recolors the action button.
 */
package cool.dingstock.running.ui.inrun.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cool.dingstock.running.databinding.ViewRunningButtonBinding
import cool.dingstock.running.manager.run.RunningState
import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.LayoutRes

class RunningButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var viewBinding: ViewRunningButtonBinding

    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // With attachToRoot true, the layout's children are added to this view and this view is
        // returned, so the binding is bound to this layout itself.
        val viewBindInner =
            LayoutInflater.from(context).inflate(LayoutRes.view_running_button, this, true)


        viewBinding = ViewRunningButtonBinding.bind(viewBindInner)
        setupView()
    }

    private fun setupView() {
        viewBinding.bgGradient.visibility = View.GONE
        changeState(RunningState.IDLE)
    }

    fun changeState(state: RunningState) {
        if (state == RunningState.RUNNING) {
            viewBinding.ivIcon.setImageResource(DrawableResources.svg_inrun_running)
        } else {
            viewBinding.ivIcon.setImageResource(DrawableResources.svg_inrun_pause)
        }
    }

    fun initStopState() {
        viewBinding.ivIcon.setImageResource(DrawableResources.svg_inrun_stop)
        // Replaces btnAction's background with a plain color_FF382B color. changeState only swaps
        // the icon, so this background remains after later state changes.
        viewBinding.btnAction.setBackgroundColor(context.getColor(ColorRes.color_FF382B))
    }
}
