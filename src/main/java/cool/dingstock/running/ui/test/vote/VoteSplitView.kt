/*
 * Shows two vote options side by side. After the user has voted, it moves the dividing guideline
 * toward the left option's share. updateVoteData takes the first and last options as the two
 * sides, sizes the split, animates the guideline from its last target and hands each side to
 * VoteContentView. A tap on either half reports the current item and that side's option to the
 * listener set with setupListener. Both halves use the same VoteLeftDrawable shape, the right one
 * turned around.
 */
package cool.dingstock.running.ui.test.vote

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.LayoutRes
import cool.dingstock.running.data.model.vote.VoteEntity
import cool.dingstock.running.data.model.vote.VoteOptionEntity
import cool.dingstock.running.databinding.ViewLayoutVoteGroupBinding

class VoteSplitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onVoteClickListener: OnVoteClickListener? = null

    fun setupListener(listener: OnVoteClickListener) {
        this.onVoteClickListener = listener
    }

    /**
     * Holds the target left share from the last update and is the next animation's start; the
     * split starts centered.
     */
    private var currentLeftPercent: Float = 0.5f
    private var item: VoteEntity? = null

    private var leftOption: VoteOptionEntity? = null
    private var rightOption: VoteOptionEntity? = null


    private val view =
        LayoutInflater.from(context).inflate(LayoutRes.view_layout_vote_group, this, true)

    private val binding: ViewLayoutVoteGroupBinding = ViewLayoutVoteGroupBinding.bind(view)

    fun updateVoteData(item: VoteEntity) {

        this.item = item

        // options needs at least one entry; with a single one, both sides show it.
        val left = item.options.first()
        val right = item.options.last()
        val selectId = item.selectId
        // With no selection, the split stays at the middle and both sides show plain titles
        // instead of percentages.
        val isUseGray = selectId == null || selectId.isEmpty()


        leftOption = left
        rightOption = right

        val totalCount = left.count + right.count

        var percent: Float = if (totalCount == 0L || selectId == null || selectId.isEmpty()) {
            0.5f
        } else {
            (left.count.toFloat() / totalCount)
        }


        // Clamped to 0.25 to 0.75 so neither side gets too narrow: 9 votes to 1 gives 0.9, drawn
        // as 0.75.
        percent = percent.coerceAtLeast(0.25f)
        percent = percent.coerceAtMost(0.75f)

        val animator = ValueAnimator.ofFloat(currentLeftPercent, percent).apply {
            duration = 200
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.guidelineCenter.setGuidelinePercent(value)
            }
        }
        animator.start()

        // Stores the target at once, so the next update animates from this value even if this
        // animation is still running.
        currentLeftPercent = percent

        binding.apply {

            voteLeft.setupData(left, isUseGray, totalCount)
            voteRight.setupData(right, isUseGray, totalCount)

        }


    }


    init {
        binding.bgLeft.background = VoteLeftDrawable()
        binding.bgRight.background = VoteLeftDrawable()
        // The right side is the left shape turned half round: its slant faces the left one's.
        binding.bgRight.rotation = 180f

        // The item and options stay null until the first updateVoteData, and nothing is reported
        // while no listener is set.
        binding.layoutRight.setOnClickListener {
            onVoteClickListener?.onVoteClick(item, rightOption)
        }

        binding.layoutLeft.setOnClickListener {
            onVoteClickListener?.onVoteClick(item, leftOption)
        }


    }

    interface OnVoteClickListener {
        fun onVoteClick(item: VoteEntity?, optionEntity: VoteOptionEntity?)
    }
}
