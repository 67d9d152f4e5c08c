/*
 * Shows a pre-run countdown in which each number pops in with a scale and fade animation.
 * startCountDown, which works only after the view is attached, sets the first number and posts a
 * Choreographer frame callback. On every frame with no number animating, that callback runs
 * checkTimeUpdate. checkTimeUpdate runs on the main handler, decrements once at least 1000 ms have
 * passed and replays the animation. At zero it calls onFinish and onViewFinish, which stops the
 * handler, the frame callback and the animation.
 */
package cool.dingstock.running.ui.inrun.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import cool.dingstock.running.R
import cool.dingstock.running.databinding.ViewRunningCountdownBinding

/**
 * 运动倒计时视图
 * 负责在运动开始前的倒计时显示与动画
 */
class InRunCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Built once in initAnimations and restarted for each new number.
     */
    private val animatorSet = AnimatorSet()
    /**
     * Bound to the main looper, so every posted check touches the views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val choreographer = Choreographer.getInstance()

    private val viewBinding =
        ViewRunningCountdownBinding.bind(View.inflate(context, R.layout.view_running_countdown, this))

    /**
     * Wall-clock milliseconds of the last decrement; a new step starts once 1000 ms have passed
     * since then.
     */
    private var lastUpdateTime = 0L

    private var frameCallback: Choreographer.FrameCallback? = null

    private var remainingSeconds = 0

    /**
     * True from triggerAnimation until onAnimationEnd. While it is set, frame callbacks skip
     * checkTimeUpdate and triggerAnimation returns at once.
     */
    private var isAnimating = false

    // 视图生命周期标志
    private var isViewAttached = false

    init {
        initAnimations()
    }

    /**
     * Clears every pending post first, so calls from frames and from the 16 ms self-reschedule
     * collapse into one chain. Example with duration 3: after each 1000 ms step the text shows 2,
     * 1, then 0, and the next check after 0 runs onFinish and then onViewFinish.
     */
    private fun checkTimeUpdate(onFinish: () -> Unit) {
        // 确保在主线程更新 UI
        handler.removeCallbacksAndMessages(null)
        handler.post {
            if (remainingSeconds <= 0) {
                onFinish.invoke()
                onViewFinish()
                return@post
            }

            val currentTime = System.currentTimeMillis()
            if (currentTime - lastUpdateTime >= 1000) {
                // The prefix decrement means the text shows the new value.
                viewBinding.tvCountDown.text = (--remainingSeconds).toString()
                lastUpdateTime = currentTime

                // 重新触发动画
                triggerAnimation()
            }

            // 继续安排下一次检查
            handler.postDelayed({ checkTimeUpdate(onFinish) }, 16) // 约60fps
        }
    }

    /**
     * Each 500 ms linear animator takes the number from half size and transparent to full size and
     * opaque. 500 ms is shorter than the 1000 ms step, so each pop-in ends before the next
     * decrement.
     */
    private fun initAnimations() {
        // 缩放动画，数字从小变大
        val scaleXAnimator = ObjectAnimator.ofFloat(
            viewBinding.tvCountDown,
            View.SCALE_X,
            0.5f,
            1.0f
        ).apply {
            duration = 500
            interpolator = LinearInterpolator()
        }

        val scaleYAnimator = ObjectAnimator.ofFloat(
            viewBinding.tvCountDown,
            View.SCALE_Y,
            0.5f,
            1.0f
        ).apply {
            duration = 500
            interpolator = LinearInterpolator()
        }

        // 透明度动画，从完全透明（0.0）到完全不透明（1.0）
        val alphaAnimator = ObjectAnimator.ofFloat(
            viewBinding.tvCountDown,
            View.ALPHA,
            0f,
            1f
        ).apply {
            duration = 500
            interpolator = LinearInterpolator()
        }

        // 将动画组合到 AnimatorSet 中
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)

        // 添加监听器
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Android also calls onAnimationEnd after cancel, so the cancel in onViewFinish clears
            // the flag as well.
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    private fun triggerAnimation() {
        if (isAnimating) return // 如果动画正在进行，则不再触发新的动画

        isAnimating = true

        // 重置初始状态
        viewBinding.tvCountDown.scaleX = 0.5f
        // Reset before starting, so every number begins small and fully transparent, even if the
        // previous run was interrupted.
        viewBinding.tvCountDown.scaleY = 0.5f
        viewBinding.tvCountDown.alpha = 0f

        // 确保动画可以重新开始
        animatorSet.cancel() // 取消现有动画（如果有）
        animatorSet.start() // 开始新动画
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isViewAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onViewFinish()
    }

    /**
     * Runs on detach and after the countdown ends. Removing the frame callback stops doFrame from
     * re-posting itself, and removing the handler messages ends the check chain.
     */
    fun onViewFinish() {
        isViewAttached = false
        handler.removeCallbacksAndMessages(null)
        frameCallback?.let { choreographer.removeFrameCallback(it) }
        animatorSet.cancel() // 确保取消动画
    }

    @SuppressLint("SetTextI18n")
    fun startCountDown(duration: Int, onFinish: () -> Unit) {
        // Before attachment this returns without showing a number, and onFinish is never called.
        if (!isViewAttached) return

        remainingSeconds = duration
        viewBinding.tvCountDown.text = duration.toString()
        lastUpdateTime = System.currentTimeMillis()

        // 创建帧回调
        frameCallback = object : Choreographer.FrameCallback {
            // Re-posts itself every frame until onViewFinish removes it.
            override fun doFrame(frameTimeNanos: Long) {
                if (!isAnimating) {
                    checkTimeUpdate(onFinish)
                }
                choreographer.postFrameCallback(this)
            }
        }

        // 开始监听帧事件
        choreographer.postFrameCallback(frameCallback!!)
    }
}
