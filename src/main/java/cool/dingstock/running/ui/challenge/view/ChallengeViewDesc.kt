/*
 * Shows a challenge description and tints the description icon and title from the entity's color.
 * setupData sets the text first, so the description still appears when the color is missing.
 */
package cool.dingstock.running.ui.challenge.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.running.data.model.challenge.ChallengeDetailEntity
import cool.dingstock.running.databinding.ChallengeViewLayoutDescBinding
import cool.dingstock.running.ui.challenge.ColorUtil
import cool.dingstock.running.ui.challenge.setTintColor

import app.resources.ColorRes
import app.resources.LayoutRes

class ChallengeViewDesc @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.challenge_view_layout_desc, this, true)
    val binding = ChallengeViewLayoutDescBinding.bind(view)

    fun setupData(entity: ChallengeDetailEntity) {
        binding.tvDesc.text = entity.getDesc()
        // The tint is the overlay blend of the fixed resource color over entity.color. A null color
        // leaves the tint unchanged; a color Color.parseColor cannot parse throws.
        val color = entity.color ?: return
        // The same blended color goes to both the icon tint and the title text color, keeping them
        // matched; the base color comes from context.getColor, so it is resolved through this
        // view's context.
        val blendColor =
            ColorUtil.overlayBlend(context.getColor(ColorRes.color_ffffff_a90), Color.parseColor(color))
        binding.ivIconDesc.setTintColor(blendColor)
        binding.tvTitleDesc.setTextColor(blendColor)

    }
}
