/*
 * Shows one vote option, either as its plain title alone or as its title beside its share of the
 * votes, drawn as a large number with a smaller percent sign.
 */
package cool.dingstock.running.ui.test.vote

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.resources.LayoutRes
import cool.dingstock.running.data.model.vote.VoteOptionEntity
import cool.dingstock.running.databinding.ViewLayoutVoteContentBinding
import cool.dingstock.running.ui.workout.view.heart.spToPx
import cool.dingstock.running.utils.span.SpanUtils

class VoteContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val view = LayoutInflater.from(context).inflate(
        LayoutRes.view_layout_vote_content, this, true
    )

    private val binding = ViewLayoutVoteContentBinding.bind(view)

    /**
     * showTitle true shows only the plain title; false hides it and shows the percentage with the
     * left title instead.
     */
    fun setupData(option: VoteOptionEntity, showTitle: Boolean = true, totalCount: Long) {

        // A zero on either side gives 0 and avoids dividing by zero; otherwise 3 of 4 votes gives
        // 0.75.
        val percent: Float = if (option.count == 0L || totalCount == 0L) {
            0f
        } else {
            option.count.toFloat() / totalCount
        }

        binding.apply {
            tvPercentLeft.text = "$percent%"

            // This replaces the text set just above; percent is a fraction, so 0.75 becomes "75"
            // at 20sp followed by "%" at 12sp.
            SpanUtils.with(tvPercentLeft)
                .append(String.format("%.0f", percent * 100))
                .setFontSize(20.spToPx(), false)
                .append("%")
                .setFontSize(12.spToPx(), false)
                .create()

            tvTitleLeft.text = option.title
            tvNormalTitle.text = option.title

            tvNormalTitle.isVisible = showTitle
            tvPercentLeft.isVisible = !showTitle
            tvTitleLeft.isVisible = !showTitle
        }

    }

}
