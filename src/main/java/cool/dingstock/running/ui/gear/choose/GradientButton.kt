/*
 * A text view whose background is a rounded, single-color fill at 70% alpha, chosen between two
 * colors by progress. setProgressGradient clamps progress to 0..1, snaps it to 0, 0.5 or 1, blends
 * fromColor toward toColor by that step and passes the result to setSolidColor, which builds the
 * drawable. The last colors, snapped progress and direction are cached so repeated calls with the
 * same inputs skip the rebuild. resetCache clears the cache, and a size change calls it so the
 * next call rebuilds the background.
 */
package cool.dingstock.running.ui.gear.choose

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.createGradientDrawable
import kotlin.math.abs

class GradientButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, // 属性集合
    defStyle: Int = 0 // 默认样式
) : AppCompatTextView(context, attrs, defStyle) {

    private val cornerRadius = 12.dpToPx(context) // 设置圆角半径
    /**
     * -1 matches none of the snapped values 0, 0.5 and 1, so after a reset the progress check
     * always reports a change.
     */
    private var lastProgress = -1f
        set
    private var lastFromColor = 0
        set
    private var lastToColor = 0
        set
    private var lastDirection: ProgressDirection? = null
        set

    // 预定义的值，用于边框对齐
    private val progressThresholds = floatArrayOf(0f, 0.5f, 1f) // 设置档位

    /**
     * Picks the nearest threshold, and on a tie the strict comparison keeps the earlier one: 0.25
     * becomes 0, 0.75 becomes 0.5 and 0.8 becomes 1.
     */
    private fun getThresholdProgress(progress: Float): Float {
        var closestThreshold = progressThresholds[0]
        var minDiff = Float.MAX_VALUE
        for (i in progressThresholds.indices) {
            val diff = abs(progress - progressThresholds[i])
            if (diff < minDiff) {
                minDiff = diff
                closestThreshold = progressThresholds[i]
            }
        }
        return closestThreshold
    }

    private fun shouldUpdateDrawable(
        fromColor: Int,
        toColor: Int,
        progress: Float,
        direction: ProgressDirection
    ): Boolean {
        // Compares the snapped progress, so a move from 0.6 to 0.7 (both snap to 0.5) counts as no
        // change when the colors and direction match.
        return fromColor != lastFromColor ||
                toColor != lastToColor ||
                direction != lastDirection ||
                getThresholdProgress(progress) != lastProgress
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetCache() // 重置缓存
    }

    fun resetCache() {
        lastProgress = -1f
        lastFromColor = 0
        lastToColor = 0
        lastDirection = null
    }

    enum class ProgressDirection {
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT
    }

    fun setProgressGradient(
        fromColor: Int,
        toColor: Int,
        progress: Float = 1f,
        direction: ProgressDirection = ProgressDirection.LEFT_TO_RIGHT
    ) {
        // 确保进度值在有效范围内
        val clampedProgress = progress.coerceIn(0f, 1f)
        if (!shouldUpdateDrawable(fromColor, toColor, clampedProgress, direction)) return

        // 进行边框对齐
        val alignedProgress = getThresholdProgress(clampedProgress)

        // 根据进度设置渐变背景
        val progressColor = ColorUtils.gradientColor(fromColor, toColor, alignedProgress)
        // Direction is only cached; the drawable is the same for both directions because the fill
        // is a single color.
        setSolidColor(progressColor)

        // These overwrite the values setSolidColor just stored, so the cache holds the caller's
        // inputs rather than the blended color.
        lastFromColor = fromColor
        lastToColor = toColor
        lastProgress = alignedProgress
        lastDirection = direction
    }

    fun setSolidColor(color: Int) {
        // Guards direct callers; lastProgress equal to 1 together with both cached colors equal to
        // color means this solid fill is already applied.
        if (lastFromColor == color && lastToColor == color && lastProgress == 1f) return
        // Both stops carry the same color at 70% alpha, so the drawable renders as a flat rounded
        // fill.
        val gradientDrawable = createGradientDrawable(
            context,
            intArrayOf(
                ColorUtils.adjustAlpha(
                    color,
                    0.7f
                ), ColorUtils.adjustAlpha(color, 0.7f)
            ),
            floatArrayOf(1f, 1f),
            cornerRadius,
            GradientDrawable.Orientation.LEFT_RIGHT
        )
        setBackgroundDrawable(gradientDrawable)

        lastFromColor = color
        lastToColor = color
        lastProgress = 1f // 固二色为纯色
        lastDirection = ProgressDirection.LEFT_TO_RIGHT
    }
}
