/*
 * A single segment cell showing a title and a tag icon, restyled by its selected state. The parent
 * calls setupData and updateStyle before it sets isSelected, because setSelected reads the stored
 * sizes and color resource ids. A selected cell shows the icon at full alpha with a bold title in
 * the selected color. An unselected cell sets the icon's alpha to 0 and uses the normal size and
 * color.
 */
package cool.dingstock.running.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cool.dingstock.running.R
import cool.dingstock.running.databinding.DcViewSegmentItemBinding
import cool.dingstock.running.ui.record.PeriodType
import cool.dingstock.running.utils.getCompatColor

class SegmentIconItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var textColorNormalRes: Int = 0
    private var textColorSelectedRes: Int = 0
    private val view: View =
        LayoutInflater.from(context).inflate(
            R.layout.dc_view_segment_item,
            this,
            true
        )
    private val binding: DcViewSegmentItemBinding = DcViewSegmentItemBinding.bind(view)
    private var textSizeNormal = 14f
    private var textSizeSelected = 14f

    fun setupData(string: String) {
        binding.tvTitle.text = string
    }

    /**
     * This only stores the values. They take effect on the next setSelected call, not immediately.
     */
    fun updateStyle(
        textSizeNormal: Float,
        textSizeSelected: Float,
        textColorNormalRes: Int,
        textColorSelectedRes: Int
    ) {
        this.textSizeNormal = textSizeNormal
        this.textSizeSelected = textSizeSelected
        this.textColorNormalRes = textColorNormalRes
        this.textColorSelectedRes = textColorSelectedRes
    }

    fun showDatePicker(type: PeriodType) {

    }

    /**
     * GONE removes the icon from the layout. setSelected only changes the icon's alpha, so it does
     * not undo this.
     */
    fun hideIcon() {
        binding.ivTag.visibility = View.GONE
    }

    /**
     * Both branches set size, color and typeface, so switching state fully replaces the previous
     * style.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            binding.ivTag.alpha = 1f
            binding.tvTitle.setTextSize(textSizeSelected)
            binding.tvTitle.setTextColor(getCompatColor(context, textColorSelectedRes))
            binding.tvTitle.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.ivTag.alpha = 0f
            binding.tvTitle.setTextSize(textSizeNormal)
            binding.tvTitle.setTextColor(getCompatColor(context, textColorNormalRes))
            binding.tvTitle.typeface = Typeface.DEFAULT
        }
    }
}
