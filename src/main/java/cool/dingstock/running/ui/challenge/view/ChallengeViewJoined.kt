/*
 * Shows how many people joined a challenge along with a row of their avatars, and hides the whole
 * view when the entity reports no joins. setupData takes visibility from joinCount and the label
 * from joinedCount, tints the icon and label, then passes the avatar URLs to layoutAvatar and
 * recolors it.
 */
package cool.dingstock.running.ui.challenge.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.running.data.model.challenge.ChallengeDetailEntity
import cool.dingstock.running.databinding.ChallengeViewLayoutJoinedBinding
import cool.dingstock.running.ui.challenge.ColorUtil
import cool.dingstock.running.ui.challenge.setTintColor

import app.resources.ColorRes
import app.resources.LayoutRes

class ChallengeViewJoined @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.challenge_view_layout_joined, this, true)
    val binding = ChallengeViewLayoutJoinedBinding.bind(view)

    @SuppressLint("SetTextI18n")
    fun setupData(entity: ChallengeDetailEntity) {
        if (entity.joinCount != 0) {
            visibility = View.VISIBLE
            // A joinedCount of 0 shows a fixed label with no number; 5 gives "5" followed by a
            // different, longer label that starts with a space.
            binding.tvJoinedCount.text = if (entity.joinedCount == 0) "挑战者" else
                entity.joinedCount.toString() + " 名挑战者"
            entity.color?.let { color ->
                val blendColor =
                    ColorUtil.overlayBlend(context.getColor(ColorRes.color_ffffff_a90), Color.parseColor(color))
                binding.ivIconJoined.setTintColor(blendColor)
                binding.tvJoinedCount.setTextColor(blendColor)
            }
            // The second argument is true only above 12 joins: 13 passes true, 12 passes false.
            binding.layoutAvatar.setAvatarResources(entity.avatarUrls, (entity.joinedCount > 12))
            // layoutAvatar gets the raw parsed color, not the blended one used above, and the
            // string is parsed a second time.
            entity.color?.let { binding.layoutAvatar.updateColor(Color.parseColor(it)) }
        } else {
            visibility = View.GONE
        }

    }
}
