/*
 * Shows a challenge's award: its name, an optional count, the prize image and, when the entity
 * carries a color string, a tint on the award icon and title. setupData fills the views from a
 * ChallengeDetailEntity, and a click on the join-method area calls DrcRepository().loadCommonAndGo
 * with CommonUrl.Challenge.
 */
package cool.dingstock.running.ui.challenge.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import cool.dingstock.running.common.extension.load
import cool.dingstock.running.data.model.challenge.ChallengeDetailEntity
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.ChallengeViewLayoutAwardBinding
import cool.dingstock.running.ui.challenge.ColorUtil
import cool.dingstock.running.ui.challenge.setTintColor
import cool.dingstock.running.ui.login.CommonUrl

import app.resources.ColorRes
import app.resources.LayoutRes

class ChallengeViewAward @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val view: View = LayoutInflater.from(context).inflate(
        LayoutRes.challenge_view_layout_award, this, true
    )
    val binding = ChallengeViewLayoutAwardBinding.bind(view)

    fun setupData(entity: ChallengeDetailEntity) {
        binding.tvAwardName.text = entity.awardName
        // A count below 1, such as 0, hides the count view; 1 or more shows awardCountStr.
        if (entity.awardCount < 1) {
            binding.tvAwardCount.visibility = View.GONE
        } else {
            binding.tvAwardCount.visibility = View.VISIBLE
            binding.tvAwardCount.text = entity.awardCountStr
        }
        binding.ivAward.load(entity.prizeImageUrl)
        // The fields set above stay filled when color is null; only the tint steps are skipped, so
        // an earlier tint stays in place.
        val color = entity.color ?: return
        val blendColor =
            ColorUtil.overlayBlend(context.getColor(ColorRes.color_ffffff_a90), Color.parseColor(color))
        binding.ivIconAward.setTintColor(blendColor)
        binding.tvTitleAward.setTextColor(blendColor)
    }

    /**
     * Kotlin runs initializers in textual order, so binding is ready here; each click builds a new
     * DrcRepository.
     */
    init {
        binding.layoutJoinMethod.setOnClickListener {
            DrcRepository().loadCommonAndGo(CommonUrl.Challenge)
        }
    }

}
