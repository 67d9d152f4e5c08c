/*
 * Shows a challenge's winners: all their names as one string, their avatars in a single line, and
 * color tints on two side images, the icon and the title. setupData hides the whole view and stops
 * when the winner list is null or empty.
 */
package cool.dingstock.running.ui.challenge.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.running.data.model.challenge.ChallengeDetailEntity
import cool.dingstock.running.databinding.ChallengeViewLayoutWinnerBinding
import cool.dingstock.running.ui.challenge.ColorUtil
import cool.dingstock.running.ui.challenge.setTintColor

import app.resources.ColorRes
import app.resources.LayoutRes

class ChallengeViewWinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.challenge_view_layout_winner, this, true)
    val binding = ChallengeViewLayoutWinnerBinding.bind(view)

    fun setupData(entity: ChallengeDetailEntity) {
        val winners = entity.winners
        if (winners.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        // Reset to visible because an earlier call may have hidden this view.
        visibility = View.VISIBLE
        binding.tvValueTarget.text = entity.allWinnerName
        // Each winner contributes its avatar field in list order, so the avatar count equals the
        // winner count.
        binding.stackedAvatar.setAvatarResourcesSingleLine(winners.map { it.avatar })
        val color = entity.color ?: return
        val blendColor =
            ColorUtil.overlayBlend(context.getColor(ColorRes.color_ffffff_a90), Color.parseColor(color))
        binding.ivLeft.setTintColor(blendColor)
        binding.ivRight.setTintColor(blendColor)
        binding.ivIconTarget.setTintColor(blendColor)
        binding.tvTitleTarget.setTextColor(blendColor)

    }

}
