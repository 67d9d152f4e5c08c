/*
 * An image view that acts as a checkbox by swapping between a selected and an unselected drawable
 * whenever setSelected is called. Until the first call it shows the select_check_box drawable.
 */
package cool.dingstock.running.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.resources.DrawableResources

class DcCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageResource(DrawableResources.select_check_box)
    }

    override fun isSelected(): Boolean {
        return super.isSelected()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The super call keeps the View selected state in step with the image shown.
        if (selected) {
            setImageResource(DrawableResources.common_svg_checkbox_selected)
        } else {
            setImageResource(DrawableResources.common_svg_checkbox_unselected)
        }
    }
}
