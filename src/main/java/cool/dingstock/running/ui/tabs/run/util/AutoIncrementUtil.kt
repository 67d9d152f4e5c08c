/*
 * Runs a ValueAnimator from from to to and rewrites the text on every frame, then calls onEnd.
 */
package cool.dingstock.running.ui.tabs.run.util

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.core.animation.doOnEnd

/**
 * 数字自增动画：从 from 滚动到 to，"FloatType" 按小数显示，其余按整数显示，末尾接单位
 */
object AutoIncrementUtil {

    fun startAnimation(
        type: String,
        textView: TextView,
        from: Float,
        to: Float,
        useNewImpl: Boolean,
        unit: String,
        duration: Long,
        onEnd: () -> Unit
    ) {
        // A negative from/to range simply counts down.
        val animator = ValueAnimator.ofFloat(from, to).setDuration(duration)
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            // "FloatType" is an exact string match, and any other type gets the integer format.
            val text = if (type == "FloatType") NumUtil.FormatFloat(value) else NumUtil.FormatRoundUp(useNewImpl, value)
            textView.text = text + unit
        }
        // doOnEnd also runs if the animation is cancelled.
        animator.doOnEnd { onEnd() }
        animator.start()
    }
}
