/*
 * Draws the text itself in two passes at x = 0 on the view's baseline: first a fill whose paint
 * carries a vertical gradient, or the current text color when the gradient is off, then a stroke
 * on top. onDraw does not call super, so only these two passes appear. Each frame copies textSize
 * and typeface into both paints. The gradient shader is built only from a known width and height,
 * so it is rebuilt in onSizeChanged and again by the setters that change it.
 */
package cool.dingstock.running.ui.record.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ColorRes

/**
 * 带描边和渐变填充的文字
 */
class MetalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private var strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Pairs with the stops 0, 0.5 and 1 in updateGradient. setGradientColors copies into this
     * array in place, so it always keeps three entries.
     */
    private val gradientColors: IntArray = intArrayOf(
        context.getColor(ColorRes.text_1),
        context.getColor(ColorRes.text_1),
        context.getColor(ColorRes.color_999999)
    )
    private val strokeColor = context.getColor(ColorRes.text_1)
    /**
     * Stroke width in pixels. Changing it alone does nothing; setBorderWidth also pushes it into
     * strokePaint.
     */
    private var borderWidth = 2f
    private var enableGradient = true


    init {
        strokePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = strokeColor
            isDither = true
            isAntiAlias = true
        }
        fillPaint.apply {
            style = Paint.Style.FILL
            isDither = true
            isAntiAlias = true
        }
    }


    /**
     * 更新渐变效果
     */
    private fun updateGradient(w: Int, h: Int) {
        // Before layout, width or height is 0, so the fill keeps whatever shader it had, or none
        // at all.
        if (w > 0 && h > 0) {
            // The gradient runs from the top to the bottom of the whole view. With h = 100, the
            // middle stop falls at y = 50. By default the first two colors are equal, so the upper
            // half is solid and the lower half fades to the third color.
            val shader = LinearGradient(
                0f, 0f, 0f, h.toFloat(),
                gradientColors,
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
            fillPaint.shader = shader
        }
    }

    override fun onDraw(canvas: Canvas) {
        val content = text.toString()
        val x = 0f
        val y = baseline.toFloat()

        // 描边画笔
        strokePaint.textSize = textSize
        strokePaint.typeface = typeface
        // 填充画笔
        fillPaint.textSize = textSize
        fillPaint.typeface = typeface
        // This clears the shader. Turning the gradient back on therefore needs updateGradient,
        // which setEnableGradient calls.
        if (!enableGradient) {
            fillPaint.shader = null
            fillPaint.color = currentTextColor
        }
        // The fill is drawn first so the stroke outline stays visible over the glyph edges.
        canvas.drawText(content, x, y, fillPaint)
        canvas.drawText(content, x, y, strokePaint)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient(w, h)
    }

    /**
     * 设置描边颜色
     */
    fun setBorderColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    /**
     * 设置描边宽度
     */
    fun setBorderWidth(width: Float) {
        borderWidth = width
        strokePaint.strokeWidth = width
        invalidate()
    }

    /**
     * 启用/禁用渐变
     */
    fun setEnableGradient(enable: Boolean) {
        enableGradient = enable
        // This rebuilds the shader that onDraw nulled while the gradient was off.
        if (enable) updateGradient(width, height)
        invalidate()
    }

    /**
     * 更新渐变颜色
     */
    fun setGradientColors(colors: IntArray) {
        // Arrays with fewer than two colors are ignored, and at most three are copied. For
        // example, [a, b] gives [a, b, old third color].
        if (colors.size >= 2) {
            System.arraycopy(colors, 0, gradientColors, 0, minOf(colors.size, gradientColors.size))
            updateGradient(width, height)
            invalidate()
        }
    }
}
