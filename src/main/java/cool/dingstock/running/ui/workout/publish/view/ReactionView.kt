/*
 * Shows one emoji reaction as an icon and a count, and on click hands the bound item to a delegate
 * to add or remove the reaction. setupReaction must run first, because until it sets data a click
 * does nothing. The view never changes the item's reacted flag or count itself. The shown number
 * only changes when setupReaction or update is called again, and update and most clicks replay a
 * short pop animation on the count.
 */
package cool.dingstock.running.ui.workout.publish.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout

import cool.dingstock.running.data.model.ReactionItem
import cool.dingstock.running.databinding.WorkoutViewReactionBinding

/**
 * 表情回应视图：显示图标与计数，点击时切换回应状态
 */
class ReactionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var data: ReactionItem? = null
    /**
     * Kept so that a new animation can cancel the running one and detaching can stop it.
     */
    private var currentAnimator: AnimatorSet? = null

    interface OnEmojiDelegate {
        fun addReaction(reaction: ReactionItem)
        fun deleteReaction(reaction: ReactionItem)
    }

    var onEmojiDelegate: OnEmojiDelegate? = null

    private val binding: WorkoutViewReactionBinding =
        WorkoutViewReactionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A reacted item asks the delegate to delete the reaction, and any other item asks it to
        // add one. The animation only replays the item's stored count, and it is skipped when a
        // reacted item's count is 0.
        setOnClickListener {
            data?.let { reaction ->
                if (reaction.reacted) {
                    if (reaction.count > 0) {
                        updateCountWithAnimation(reaction.count)
                    }
                    onEmojiDelegate?.deleteReaction(reaction)
                } else {
                    updateCountWithAnimation(reaction.count)
                    onEmojiDelegate?.addReaction(reaction)
                }
            }
        }
    }

    private fun updateCount(count: Int) {
        binding.tvReactionCount.text = count.toString()
    }

    private fun updateCountWithAnimation(newCount: Int) {
        // Cancelling first stops two animator sets from driving the same scale and alpha
        // properties at once.
        currentAnimator?.cancel()
        
        binding.tvReactionCount.text = newCount.toString()
        
        val scaleX = ObjectAnimator.ofFloat(binding.tvReactionCount, "scaleX", 1f, 1.3f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.tvReactionCount, "scaleY", 1f, 1.3f, 1f)
        val alpha = ObjectAnimator.ofFloat(binding.tvReactionCount, "alpha", 1f, 0.7f, 1f)
        
        currentAnimator = AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha)
            duration = 300
            interpolator = OvershootInterpolator(1.5f)
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentAnimator?.cancel()
        currentAnimator = null
    }

    /**
     * 绑定回应数据
     *
     * @param reaction
     */
    fun setupReaction(reaction: ReactionItem) {
        this.data = reaction
        binding.ivReaction.setImageResource(reaction.resId)
        binding.tvReactionCount.text = reaction.geCountStr()
    }

    /**
     * Text that is not a whole number falls back to 0: "12" shows 12, while "abc" shows 0.
     */
    fun update(count: String) {
        val newCount = count.toIntOrNull() ?: 0
        updateCountWithAnimation(newCount)
    }
}
