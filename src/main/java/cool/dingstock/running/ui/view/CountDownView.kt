/*
 * A button that shows a seconds countdown. startCountDown disables clicks and starts a
 * CountDownTimer; each tick shows the remaining seconds, and the finish restores the label,
 * clickability and theme color before calling the registered listener. setTotalTime and
 * setOnCountDownListener must be called before startCountDown to affect that run. Detaching from
 * the window cancels the running timer.
 */
package cool.dingstock.running.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.resources.ColorRes
import cool.dingstock.running.utils.getCompatColor

class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
) : AppCompatButton(context, attrs, defStyleAttr) {



    companion object {
        /**
         * Tick period in milliseconds, so onTick fires about once per second.
         */
        private const val COUNT_DOWN_INTERVAL: Long = 1000
        private const val DEFAULT_TOTAL_TIME: Long = 60
        private const val NORMAL_TEXT = "发送验证码"

    }


    private var countDownTimer: CountDownTimer? = null
    private var onCountDownListener: OnCountDownListener? = null

    /**
     * Countdown length in seconds. startCountDown multiplies it by 1000, so the default 60 gives a
     * 60000 ms timer.
     */
    private var totalTime: Long = DEFAULT_TOTAL_TIME

    interface OnCountDownListener {
        fun onFinish()
    }

    init {
        text = NORMAL_TEXT
        isClickable=true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks and onFinish from updating this view or calling the listener after it leaves
        // the window.
        countDownTimer?.cancel()
    }

    fun setOnCountDownListener(onCountDownListener: OnCountDownListener) {
        this.onCountDownListener = onCountDownListener
    }

    fun setTotalTime(totalTime:Long){
        this.totalTime=totalTime
    }

    fun startCountDown() {
        isClickable = false

        val totalMillis = totalTime * 1000

        countDownTimer = object : CountDownTimer(totalMillis,COUNT_DOWN_INTERVAL) {
            override fun onFinish() {

                text = NORMAL_TEXT
                isClickable = true
                setTextColor(context.getCompatColor(ColorRes.color_theme_color))
                onCountDownListener?.onFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so 59500 ms left shows 59.
                val secondsRemaining = millisUntilFinished / 1000
                setTextColor(context.getCompatColor(ColorRes.text_1))
                text = "重新发送($secondsRemaining)"
            }
        }
        countDownTimer?.start()
    }



}
