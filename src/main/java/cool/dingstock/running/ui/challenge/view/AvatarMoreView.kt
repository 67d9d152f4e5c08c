/*
 * Inflates a fixed layout into this FrameLayout and tints its ivMore image with a color derived
 * from a caller-supplied color; the tint changes only once setupData is called.
 */
package cool.dingstock.running.ui.challenge.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cool.dingstock.running.databinding.LayoutAvatarMoreBinding
import cool.dingstock.running.ui.challenge.ColorUtil
import cool.dingstock.running.ui.challenge.setTintColor

import app.resources.ColorRes
import app.resources.LayoutRes

class AvatarMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot true, inflate returns this view itself, so binding looks up the children
     * just added to it.
     */
    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.layout_avatar_more, this, true)
    val binding = LayoutAvatarMoreBinding.bind(view)

    fun setupData(color: Int) {
        val blendColor =
            ColorUtil.overlayBlend(context.getColor(ColorRes.color_ffffff_a90), color)
        binding.ivMore.setTintColor(blendColor)
    }
}
