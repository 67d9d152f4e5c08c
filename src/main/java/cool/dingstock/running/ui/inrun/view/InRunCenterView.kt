/*
 * Shows one big value with its caption, both taken from a RunningItemData.
 */
package cool.dingstock.running.ui.inrun.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cool.dingstock.running.databinding.InrunShowViewBinding

/**
 * 运动中页面中间的大号数据（距离、配速、平均配速、时长之一）
 */
class InRunCenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class TextType { Distance, Pace, PaceAvg, Duration }

    /**
     * Passing true attaches the inflated layout directly to this FrameLayout.
     */
    private val binding = InrunShowViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The text is shown as given, with no formatting.
     */
    fun updateValue(data: RunningItemData) {
        binding.tvValue.text = data.value
        binding.tvDesc.text = data.title
    }
}
