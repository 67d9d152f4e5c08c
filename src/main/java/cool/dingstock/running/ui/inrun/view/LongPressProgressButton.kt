/*
 * Draws a filled circle and, while a finger is held down, a ring that fills clockwise from 12
 * o'clock over a set duration. ACTION_DOWN starts a linear ValueAnimator whose updates write
 * progress and redraw. Reaching 100 vibrates, resets progress and fires the complete callback;
 * ACTION_UP or ACTION_CANCEL before that cancels the animation and fires the not-complete
 * callback. The animator, the touch handling and onDraw share isLongPressing and isCompleted,
 * which decide whether the ring is drawn. Sizes and colors are read from XML attributes in init
 * and then copied into the paints.
 */
package cool.dingstock.running.ui.inrun.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import app.resources.ColorRes
import app.resources.Styleable

/**
 * 圆形长按进度按钮视图：
 * - 进度宽度默认 3dp
 * - 进度从顶部开始顺时针绘制
 * - 绘制区域居中
 * - 长按完成时震动
 * - 未完成松开时进度清零
 */
class LongPressProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // ================== Paint ==================
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    /**
     * Draws the filled part of the ring; the round cap gives both ends of the arc a rounded tip.
     */
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Draws the full 360° track under the progress arc, with the same stroke width.
     */
    private val progressBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    // 动画
    private var progressAnimator: ValueAnimator? = null
    /**
     * Progress runs from 0 to maxProgress, and onDraw maps it linearly to 0–360°, so 50 gives a
     * 180° sweep.
     */
    private val maxProgress = 100f
    private var progress = 0f

    // 状态
    private var isLongPressing = false
    /**
     * Stays true after a completed press until the next ACTION_DOWN. This keeps onDraw drawing the
     * ring and keeps stopProgress from firing the not-complete callback.
     */
    private var isCompleted = false
    private var onLongPressCompleteListener: (() -> Unit)? = null
    private var onLongPressNotCompleteListener: (() -> Unit)? = null

    // 中心点
    private var centerX = 0f
    private var centerY = 0f

    // 尺寸
    private val DEFAULT_BG_RADIUS = dpToPx(45.toFloat(), context) // 45dp
    private val DEFAULT_PROGRESS_WIDTH =
        dpToPx(3.toFloat(), context) // 进度宽度3dp
    private val DEFAULT_PROGRESS_MARGIN =
        dpToPx(1.toFloat(), context) // 进度边距1dp
    private val DEFAULT_BG_COLOR = context.getColor(ColorRes.color_ffffff_a8)
    private val DEFAULT_PROGRESS_COLOR =
        context.getColor(ColorRes.color_ffffff)      // 白色
    private val DEFAULT_PROGRESS_BG_COLOR =
        context.getColor(ColorRes.color_ffffff_a8) // 半透明白色

    /**
     * These start at the defaults and are overwritten by the XML read in init. progressBgColor
     * keeps its default because init reads no attribute for it.
     */
    private var bgColor = DEFAULT_BG_COLOR
    private var progressColor = DEFAULT_PROGRESS_COLOR
    private var progressBgColor = DEFAULT_PROGRESS_BG_COLOR
    private var progressWidth = DEFAULT_PROGRESS_WIDTH
    private var bgRadius = DEFAULT_BG_RADIUS
    private var progressMargin = DEFAULT_PROGRESS_MARGIN

    // 按压时长 (默认3秒，可配置)
    private var progressDuration: Int = 3000

    // 绘制区域
    private val circleRect = RectF()

    init {
        // The TypedArray is recycled in finally, so it is released even if a getter throws.
        context.theme.obtainStyledAttributes(
            attrs,
            Styleable.LongPressProgressButton,
            0,
            0
        ).apply {
            try {
                // 优先读取 XML，未声明则使用默认值
                bgColor = getColor(
                    Styleable.LongPressProgressButton_lppb_bg_color,
                    DEFAULT_BG_COLOR
                )
                progressColor =
                    getColor(
                        Styleable.LongPressProgressButton_lppb_progress_color,
                        DEFAULT_PROGRESS_COLOR
                    )
                progressWidth =
                    getDimension(
                        Styleable.LongPressProgressButton_lppb_progress_width,
                        DEFAULT_PROGRESS_WIDTH
                    )
                // Milliseconds, used as the animator duration: 3000 fills the ring in 3 seconds.
                progressDuration =
                    getInt(Styleable.LongPressProgressButton_lppb_press_duration, 3000)
                // lppb_bg_width is halved into a radius, so 90dp gives 45dp. The 45dp default is
                // halved as well, so with no attribute the circle's radius is 22.5dp.
                val legacyRadiusPx =
                    getDimension(
                        Styleable.LongPressProgressButton_lppb_bg_width,
                        DEFAULT_BG_RADIUS
                    )
                // bg_width 取一半作为背景半径
                bgRadius = (legacyRadiusPx / 2)
                progressMargin =
                    getDimension(
                        Styleable.LongPressProgressButton_lppb_progress_margin,
                        DEFAULT_PROGRESS_MARGIN
                    )
            } finally {
                recycle()
            }
        }

        // Runs after the attributes are read so the paints get the final colors and stroke width.
        // Nothing else calls setupView, so later changes to these fields do not reach the paints.
        setupView()
    }

    /**
     * Example: 3dp at density 2.0 gives 6px.
     */
    private fun dpToPx(dp: Float, context: Context): Float =
        dp * context.resources.displayMetrics.density

    /**
     * Called from the animator's last update. After vibrating, it cancels the animator and zeroes
     * progress, so only the track remains, and then it notifies the listener. isCompleted stays
     * true, so the ACTION_UP that follows reports no not-complete.
     */
    private fun onProgressComplete() {
        // 震动
        vibrate()

        // 重置并回调
        progressAnimator?.cancel()
        progress = 0f
        invalidate()
        onLongPressCompleteListener?.invoke()
    }

    /**
     * 设置按钮外观
     */
    private fun setupView() {

        // 背景绘制
        backgroundPaint.color = bgColor

        // 进度绘制
        progressPaint.color = progressColor
        progressPaint.strokeWidth = progressWidth


        progressBgPaint.color = progressBgColor
        progressBgPaint.strokeWidth = progressWidth
    }

    /**
     * 开始长按进度动画
     */
    private fun startProgress() {
        this.isLongPressing = true
        this.isCompleted = false
        progress = 0f
        // The previous animator is cancelled before a new one is built, so a repeated ACTION_DOWN
        // restarts the fill from zero instead of running two animations.
        progressAnimator?.cancel()

        progressAnimator = ValueAnimator.ofFloat(0f, maxProgress).apply {
            duration = progressDuration.toLong()
            interpolator = LinearInterpolator()
            // Runs every frame. isLongPressing is cleared before onProgressComplete, so completion
            // fires only once.
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
                if (progress >= maxProgress && isLongPressing) {
                    isCompleted = true
                    isLongPressing = false
                    onProgressComplete()
                }
            }
            start()
        }
    }


    /**
     * 停止长按进度
     */
    private fun stopProgress() {
        this.isLongPressing = false


        // Cancelling stops further updates, so a release just short of 100 can no longer complete.
        progressAnimator?.cancel()
        // After a finished press isCompleted is true and this branch is skipped, so a completed
        // press does not also report not-complete.
        if (!isCompleted) {
            progress = 0f
            invalidate()
            onLongPressNotCompleteListener?.invoke()
        }
    }

    /**
     * 提供短震动反馈
     */
    private fun vibrate() {
        // Any exception from the vibrator service, such as a SecurityException when the VIBRATE
        // permission is missing, is printed and swallowed, so the completion callback still runs.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vm =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                // Gives one 200 ms pulse at the default amplitude (-1 is
                // VibrationEffect.DEFAULT_AMPLITUDE). API 31+ goes through VibratorManager, API
                // 26–30 through Vibrator with an effect, and older levels through a plain
                // duration.
                vm.defaultVibrator.vibrate(VibrationEffect.createOneShot(200, -1))
            } else {
                @Suppress("DEPRECATION")
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, -1))
                } else {
                    vibrator.vibrate(200)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator, so it no longer redraws or fires the complete callback for a view
        // that has left the window.
        progressAnimator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = centerX
        val cy = centerY

        // 背景圆
        canvas.drawCircle(cx, cy, bgRadius, backgroundPaint)

        // 进度描边 - 从顶部开始顺时针（-90° 为12点钟方向）
        if (isLongPressing || isCompleted) {
            // The ring shows only while pressing or after completion. After completion progress is
            // 0, so the sweep is zero and only the track appears.
            canvas.drawArc(circleRect, -90f, 360f, false, progressBgPaint)
            // Example: progress 25 gives 90°, a quarter ring ending at 3 o'clock.
            val sweepAngle = (360 * (progress / maxProgress))
            canvas.drawArc(circleRect, -90f, sweepAngle, false, progressPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 居中配置
        centerX = w / 2f
        centerY = h / 2f

        // The ring's centerline sits two margins outside the background. With bgRadius 45dp and
        // margin 1dp it is at 47dp, and the 3dp stroke covers 45.5–48.5dp, so a view smaller than
        // about 97dp clips it.
        val progressRadius = bgRadius + progressMargin * 2

        // 计算圆形区域
        circleRect.set(
            centerX - progressRadius,
            centerY - progressRadius,
            centerX + progressRadius,
            centerY + progressRadius
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true on ACTION_DOWN claims the gesture, so UP and CANCEL arrive here. MOVE and
        // other actions go to View's default handling.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startProgress()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stopProgress()
                return true
            }
        }

        return super.onTouchEvent(event)
    }

    /** 长按完成回调 */
    fun setOnLongPressCompleteListener(listener: () -> Unit) {
        // Holds one listener; a later call replaces the earlier one. It is invoked from the
        // animator update.
        this.onLongPressCompleteListener = listener
    }

    /** 长按未完成回调 */
    fun setOnLongPressNotCompleteListener(listener: () -> Unit) {
        this.onLongPressNotCompleteListener = listener
    }
}
