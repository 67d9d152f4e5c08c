/*
 * Builds a Drawable that fills its bounds with a linear gradient and can round its corners,
 * alongside HSV-based color helpers. The shader and outline path live in fields that
 * updateGradient rebuilds from the bounds, called from onBoundsChange and again from draw when the
 * bounds differ from the last ones used. draw then only reuses the cached paint and path. The
 * class is private, so callers get instances through the two top-level factories, and the Context
 * extension simply forwards to the plain one.
 */
package cool.dingstock.running.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

private class GradientDrawableCompat(
    private val colors: IntArray,
    private val positions: FloatArray,
    private val cornerRadius: Float,
    private val orientation: GradientDrawable.Orientation
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    /**
     * Rebuilt by updateGradient on each bounds change, then installed as the paint's shader.
     */
    private var gradient: LinearGradient? = null
    private var lastBounds: Rect? = null

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateGradient(bounds)
    }

    private fun updateGradient(bounds: Rect) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        val left = bounds.left.toFloat()
        val top = bounds.top.toFloat()
        val right = left + width
        val bottom = top + height

        // Maps the orientation to start and end points of the gradient line; TL_BR, for example,
        // runs from the top-left corner to the bottom-right corner of the bounds.
        val points = when (orientation) {
            GradientDrawable.Orientation.TOP_BOTTOM -> floatArrayOf(left, top, left, bottom)
            GradientDrawable.Orientation.BOTTOM_TOP -> floatArrayOf(left, bottom, left, top)
            GradientDrawable.Orientation.LEFT_RIGHT -> floatArrayOf(left, top, right, top)
            GradientDrawable.Orientation.RIGHT_LEFT -> floatArrayOf(right, top, left, top)
            GradientDrawable.Orientation.TL_BR -> floatArrayOf(left, top, right, bottom)
            GradientDrawable.Orientation.TR_BL -> floatArrayOf(right, top, left, bottom)
            GradientDrawable.Orientation.BR_TL -> floatArrayOf(right, bottom, left, top)
            GradientDrawable.Orientation.BL_TR -> floatArrayOf(left, bottom, right, top)
        }

        // CLAMP extends the first and last colors beyond the line's ends, and the colors and
        // positions arrays must be the same length, or Android's LinearGradient throws.
        gradient = LinearGradient(
            points[0], points[1], points[2], points[3],
            colors, positions, Shader.TileMode.CLAMP
        )
        paint.shader = gradient

        // 创建圆角路径或矩形路径
        path.reset()
        // With a zero or negative radius the path is a plain rectangle, which draw ignores in
        // favor of drawRect.
        if (cornerRadius > 0) {
            path.addRoundRect(
                RectF(bounds),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        } else {
            path.addRect(RectF(bounds), Path.Direction.CW)
        }

        lastBounds = bounds
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds

        // Rebuilds only when the bounds have changed and have a positive width and height, so an
        // empty drawable never gets a degenerate gradient.
        if (lastBounds != bounds && bounds.width() > 0 && bounds.height() > 0) {
            updateGradient(bounds)
        }

        // 根据是否有圆角选择不同的绘制方式
        if (cornerRadius > 0) {
            canvas.drawPath(path, paint)
        } else {
            canvas.drawRect(bounds, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        // Alpha is set on the paint, so it scales the gradient's own color alpha rather than
        // replacing it.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * 扩展函数，将 dp 转换为像素
     */
    fun Float.dpToPx(context: Context): Float {
        // Scales dp by screen density, so 16 dp becomes 48 px at density 3.0.
        return this * context.resources.displayMetrics.density
    }

    /**
     * 创建自定义梯度渐变
     */
    fun createCustomGradient(context: Context, color: Int): Drawable {
        // The color is transparent up to 25%, fades in until 85%, then stays solid to the end,
        // with a 16 dp corner radius.
        return createGradientDrawable(
            context,
            intArrayOf(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                color,
                color
            ),
            floatArrayOf(0f, 0.25f, 0.85f, 1f),
            16f.dpToPx(context)  // 使用 dp 转换
        )
    }

    // Shifts the hue by the given degrees, wrapping into [0, 360)
    fun adjustHue(color: Int, hueShift: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Kotlin's % keeps the sign of the dividend, so 350 + 30 gives 20, while 10 - 40 gives -30
        // and the check below turns it into 330.
        hsv[0] = (hsv[0] + hueShift) % 360f
        if (hsv[0] < 0f) {
            hsv[0] += 360f
        }
        return Color.HSVToColor(Color.alpha(color), hsv)
    }

    fun adjustSaturation(color: Int, saturation: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // The saturation is multiplied rather than set, so 0.8 times 1.5 is clamped to 1.
        hsv[1] = (hsv[1] * saturation).coerceIn(0f, 1f)
        return Color.HSVToColor(Color.alpha(color), hsv)
    }

    // Spreads `count` hues evenly over `range` degrees centred on the given color
    fun getAnalogousColors(color: Int, count: Int = 5, range: Float = 60f): IntArray {
        if (count <= 0) {
            throw IllegalArgumentException("Count must be positive")
        }
        if (count == 1) {
            return intArrayOf(color)
        }
        val result = IntArray(count)
        // With count 5 and range 60, step is 15 and start is -30, giving hue shifts of -30, -15,
        // 0, 15 and 30.
        val step = range / (count - 1)
        val start = -range / 2
        for (i in 0 until count) {
            result[i] = adjustHue(color, i * step + start)
        }
        return result
    }

    fun getComplementaryColor(color: Int): Int {
        return adjustHue(color, 180f)
    }

    fun getContrastColor(color: Int): Int {
        // Returns black when ColorUtils.isColorLight reports the color as light, otherwise white.
        if (ColorUtils.isColorLight(color)) {
            return Color.BLACK
        }
        return Color.WHITE
    }

    // Interpolates between the two neighbouring colors at the given offset in [0, 1]
    fun multiGradientColor(colors: IntArray, offset: Float): Int {
        if (colors.isEmpty()) {
            throw IllegalArgumentException("Colors array cannot be empty")
        }
        if (colors.size == 1) {
            return colors[0]
        }
        val clamped = offset.coerceIn(0f, 1f)
        val segment = 1f / (colors.size - 1)
        // With three colors the segment is 0.5, and an offset of 0.75 gives index 1 with fraction
        // 0.5. An offset of 1 would give index 2, so it is capped at size minus 2, and the pair
        // becomes the last two colors with fraction 1.
        val index = (clamped / segment).toInt().coerceAtMost(colors.size - 2)
        return ColorUtils.gradientColor(colors[index], colors[index + 1], (clamped - index * segment) / segment)
    }

}

/**
 * A linear gradient of [gradientColors] at [gradientPositions] (0..1) along [orientation], with
 * corners rounded by [cornerRadius] px.
 */
fun createGradientDrawable(
    context: Context,
    gradientColors: IntArray,
    gradientPositions: FloatArray,
    cornerRadius: Number = 0f,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
): Drawable = GradientDrawableCompat(gradientColors, gradientPositions, cornerRadius.toFloat(), orientation)

/**
 * The JvmName keeps this extension's JVM signature distinct from the plain factory, which takes
 * the same parameters.
 */
@JvmName("createGradientDrawableOn")
fun Context.createGradientDrawable(
    gradientColors: IntArray,
    gradientPositions: FloatArray,
    cornerRadius: Number = 0f,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
): Drawable = createGradientDrawable(this, gradientColors, gradientPositions, cornerRadius, orientation)
