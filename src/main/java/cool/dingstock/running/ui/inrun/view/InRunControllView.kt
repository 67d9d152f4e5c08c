/*
 * A control bar for a run in progress. It inflates the controller layout and forwards the play,
 * stop, long-press stop and long-press lock buttons to an optional RunActionDelegate. It redraws
 * itself when a new state arrives through onRunStateChange. That method sends each state to a
 * transition method and only then stores it in currentState, so each transition compares the
 * incoming state with the previous one to decide whether the play and stop buttons slide together
 * or apart. visibleLockView swaps those two buttons for the lock view.
 */
package cool.dingstock.running.ui.inrun.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.View
import android.animation.ObjectAnimator

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.running.R
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.dao.OperationLogger
import cool.dingstock.running.databinding.ViewRunningControllerBinding
import cool.dingstock.running.manager.run.InRunLogger
import cool.dingstock.running.manager.run.RunningState
import cool.dingstock.running.utils.Log

import kotlinx.coroutines.MainScope

/**
 * 运动中控制器视图
 * 负责显示运动控制按钮（开始、暂停、结束、锁定）
 *
 * 实现 [RunningUIChange] 接口以响应运动状态变化
 */
@SuppressLint("ClickableViewAccessibility")
class InRunControllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RunningUIChange {

    companion object {
        const val TRANSLATE_DURATION = 300L
        const val SCALE_DURATION = 1000L
        const val LONG_PRESS_TIME = 1200L
        /**
         * Log tag used by onRunStateChange.
         */
        const val TAG = "InRunController"
    }


    /**
     * Because this view is passed as the parent, the layout is attached to it, and inflate returns
     * this same view, which binding then binds to.
     */
    val root: View = inflate(context, R.layout.view_running_controller, this)
    val binding = ViewRunningControllerBinding.bind(root)

    /**
     * On API 31 (S) and later the default vibrator comes from VibratorManager; older releases use
     * the deprecated VIBRATOR_SERVICE lookup.
     */
    private val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Called by onLongPressComplete after vibrating and resetting the press state; onShortPress is
     * called by shortPress.
     */
    var onLongPress: (() -> Unit)? = null

    var onShortPress: (() -> Unit)? = null

    /**
     * Receives run, stop and lock actions; while it is null, taps and completed long presses do
     * nothing.
     */
    var actionListener: RunActionDelegate? = null

    private var timer: CountDownTimer? = null

    private var pressTime: Long = 0

    private var isLongPressing = false

    private var scaleYAnimator: ObjectAnimator? = null
    private var scaleXAnimator: ObjectAnimator? = null
    /**
     * Starts as IDLE and is updated only at the end of onRunStateChange, so during a transition it
     * still holds the previous state.
     */
    private var currentState = RunningState.IDLE

    init {
        setupViewAndEvent()
    }

    /**
     * 变换为运动中状态
     */
    private fun changeRunning() {
        // The icon is set first. Only when coming from IDLE or PAUSE do the buttons move: play
        // slides from 200 px right and stop from 200 px left back to 0 over 500 ms, so they meet
        // in the middle. A repeated RUNNING only refreshes the icon.
        binding.viewPlay.changeState(RunningState.RUNNING)

        if (currentState == RunningState.IDLE || currentState == RunningState.PAUSE) {
            ObjectAnimator.ofFloat(binding.viewPlay, "translationX", 200f, 0f)
                .setDuration(500)
                .start()

            ObjectAnimator.ofFloat(binding.viewStop, "translationX", -200f, 0f)
                .setDuration(500)
                .start()
        }
    }

    private fun changeInit() {
    }

    /**
     * 变换为暂停状态
     */
    private fun changePause() {
        binding.viewPlay.changeState(RunningState.PAUSE)

        // Slides the buttons apart only from RUNNING. From IDLE or PAUSE the buttons stay where
        // they are and only the play icon changes.
        if (currentState == RunningState.RUNNING) {
            pauseAnimator()
        }
    }

    /**
     * Vibrates, clears the long-press flag and cancels any scale animation before handing control
     * to onLongPress.
     */
    private fun onLongPressComplete() {
        vibrate()
        userCancelLongPress()
        onLongPress?.invoke()
    }


    private fun pauseAnimator() {
        runningAnimator()
    }

    /**
     * Reverses the motion of changeRunning: play moves 0 to 200 px and stop moves 0 to -200 px
     * over 500 ms. The listener re-applies the PAUSE icon on the frame where the value is exactly
     * 200f, which is the last frame at fraction 1.
     */
    private fun runningAnimator() {
        ObjectAnimator.ofFloat(binding.viewPlay, "translationX", 0f, 200f)
            .setDuration(500)
            .apply {
                addUpdateListener {
                    if ((it.animatedValue as Float) == 200f) {
                        binding.viewPlay.changeState(RunningState.PAUSE)

                    }
                }
            }
            .start()

        ObjectAnimator.ofFloat(binding.viewStop, "translationX", 0f, -200f)
            .setDuration(500)
            .start()
    }

    /**
     * Stop can be reached two ways: a completed long press on longPressStop (logged through
     * InRunLogger) or a plain tap on viewStop. Both call onClickStop. Releasing either long-press
     * button early only shows a toast.
     */
    private fun setupViewAndEvent() {
        binding.longPressStop.apply {

            setOnLongPressCompleteListener {
                InRunLogger.drcLogger.log(MainScope(),"InRun", "长按结束运动")
                actionListener?.onClickStop()
            }

            setOnLongPressNotCompleteListener {
                ToastUtil.shortMsg("长按3秒结束运动")
            }
        }
        binding.longPressLock.apply {
            setOnLongPressCompleteListener {
                actionListener?.onClickLock()
            }
            setOnLongPressNotCompleteListener {
                ToastUtil.shortMsg("长按3秒解锁")
            }
        }

        binding.viewPlay.setOnClickListener {
            actionListener?.onClickRun()
        }

        binding.viewStop.setOnClickListener {
            actionListener?.onClickStop()
        }
    }


    /**
     * Safe calls make this a no-op for animators that were never created.
     */
    private fun userCancelLongPress() {
        isLongPressing = false
        scaleYAnimator?.cancel()
        scaleXAnimator?.cancel()
    }

    /**
     * Gives a 500 ms one-shot vibration at default amplitude through VibrationEffect on API 26 and
     * later, and uses the deprecated duration overload below that.
     */
    private fun vibrate() {
        // 震动效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    500,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(500)
        }
    }


    /**
     * Drops the references to the timer and the scale animators once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer = null
        scaleXAnimator = null
        scaleYAnimator = null
    }

    /**
     * IDLE, STOP and FINISH all go to changeInit. Example: RUNNING then PAUSE makes changePause
     * see RUNNING and slide the buttons apart; a later RUNNING makes changeRunning see PAUSE and
     * slide them back.
     */
    override fun onRunStateChange(state: RunningState) {
        Log.d(TAG, "targetControll $state")
        when (state) {
            RunningState.IDLE -> {
                changeInit()
            }
            RunningState.RUNNING -> {
                changeRunning()
            }
            RunningState.PAUSE -> {
                changePause()
            }

            RunningState.STOP -> {
                changeInit()
            }

            RunningState.FINISH -> {
                changeInit()
            }
        }

        currentState = state
    }

    /**
     * 短按事件处理
     */
    fun shortPress() {
        Log.d("RunningControllerView", "短按")
        ToastUtil.shortMsg("长按结束运动")
        onShortPress?.invoke()
    }

    /**
     * GONE rather than INVISIBLE, so the hidden buttons take no layout space; false restores play
     * and stop and hides the lock view.
     */
    fun visibleLockView(lock: Boolean) {
        if (lock) {
            binding.viewLock.visibility = View.VISIBLE
            binding.viewPlay.visibility = View.GONE
            binding.viewStop.visibility = View.GONE
        } else {
            binding.viewLock.visibility = View.GONE
            binding.viewPlay.visibility = View.VISIBLE
            binding.viewStop.visibility = View.VISIBLE

        }
    }
}
