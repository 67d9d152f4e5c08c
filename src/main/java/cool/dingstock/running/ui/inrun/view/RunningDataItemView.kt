/*
 * Title and value item inflated from view_running_data_item into this vertical LinearLayout.
 * setupData sets both texts, and setupViewColorAndSize restyles both lines.
 */
package cool.dingstock.running.ui.inrun.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import cool.dingstock.running.databinding.ViewRunningDataItemBinding
import app.resources.LayoutRes

class RunningDataItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val view: View
    private val binding: ViewRunningDataItemBinding


    init {
        // View.inflate with this as the root attaches the layout and returns this view, which the
        // binding is then bound to.
        view = inflate(context, LayoutRes.view_running_data_item, this)
        binding = ViewRunningDataItemBinding.bind(view)
        orientation = VERTICAL
        gravity = Gravity.START
    }

    /**
     * Must stay below init, because property initializers and init blocks run in source order and
     * binding is assigned there.
     */
    val tvTitleView = binding.tvTitle

    val tvValueView = binding.tvValue

    fun setupData(title: String, value: String) {
        binding.tvTitle.text = title
        binding.tvValue.text = value
    }

    /**
     * 设置颜色和字体大小
     */
    fun setupViewColorAndSize(
        valueColor: Int,
        titleColor: Int,
        valueSize: Float,
        titleSize: Float
    ) {
        // Sizes go through TextView.setTextSize(float), so they are in sp. The parameters take the
        // value color first and the title color second.
        tvTitleView.setTextColor(titleColor)
        tvValueView.setTextColor(valueColor)
        tvTitleView.textSize = titleSize
        tvValueView.textSize = valueSize
    }

}
