/*
 * Draws one run-type chip: a title and an icon from a DrcRunType on a rounded light background.
 * When selected, the background gets extra styling in the type's colour and a tinted state icon
 * appears. setupData should run before selection is set, since selectedColor stays 0 until then.
 */
package cool.dingstock.running.ui.tabs.run

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cool.dingstock.running.R
import cool.dingstock.running.common.extension.CornerType
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.setBackground
import cool.dingstock.running.config.DrcRunType
import cool.dingstock.running.databinding.ViewItemRunTypeBinding
import cool.dingstock.running.utils.getCompatColor

class RunTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val view: View
    val binding: ViewItemRunTypeBinding
    /**
     * Resolved from the type's colorRes in setupData; 0 before that.
     */
    var selectedColor: Int = 0

    override fun setSelected(selected: Boolean) {
        if (selected) {
            // Same fill and 27 dp value as the plain state, plus CornerType.ALL, half of one dp in
            // pixels and selectedColor.
            binding.iconLayout.setBackground(context.getCompatColor(R.color.color_ffffff_a4), dpToPx(27, context), CornerType.ALL, dpToPx(1, context) / 2, selectedColor)
            binding.stateView.imageTintList = ColorStateList.valueOf(selectedColor)
            binding.stateView.visibility = View.VISIBLE
        } else {
            binding.iconLayout.setBackground(context.getCompatColor(R.color.color_ffffff_a4), dpToPx(27, context))
            binding.stateView.visibility = View.GONE
        }
        // Runs after the restyling so the view's own selected state still changes.
        super.setSelected(selected)
    }


    fun setupData(type: DrcRunType) {
        binding.tvTitle.text = type.title
        binding.ivType.setImageResource(type.icon)
        binding.iconLayout.setBackground(context.getCompatColor(R.color.color_ffffff_a4), dpToPx(27, context))
        selectedColor = context.getCompatColor(type.colorRes)
    }

    init {
        // Inflates the item layout straight into this LinearLayout, and the binding is taken from
        // that result.
        view = LayoutInflater.from(context).inflate(R.layout.view_item_run_type, this, true)
        binding = ViewItemRunTypeBinding.bind(view)
    }
}
