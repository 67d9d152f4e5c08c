/*
 * Shows a challenge's target text and, when the entity has a color string, tints the target icon
 * and title with a blend of a resource color over it.
 */
package cool.dingstock.running.ui.challenge.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.running.data.model.challenge.ChallengeDetailEntity
import cool.dingstock.running.databinding.ChallengeViewLayoutTargetBinding
import cool.dingstock.running.ui.challenge.ColorUtil
import cool.dingstock.running.ui.challenge.setTintColor

import app.resources.ColorRes
import app.resources.LayoutRes

class ChallengeViewTarget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.challenge_view_layout_target, this, true)
    val binding = ChallengeViewLayoutTargetBinding.bind(view)

    fun setupData(entity: ChallengeDetailEntity) {
        // The target text is set before the color check, so it appears even when color is null;
        // with a null color an earlier tint stays in place.
        binding.tvValueTarget.text = entity.target
        val color = entity.color ?: return
        val blendColor =
            ColorUtil.overlayBlend(context.getColor(ColorRes.color_ffffff_a90), Color.parseColor(color))
        binding.ivIconTarget.setTintColor(blendColor)
        binding.tvTitleTarget.setTextColor(blendColor)

    }
}
