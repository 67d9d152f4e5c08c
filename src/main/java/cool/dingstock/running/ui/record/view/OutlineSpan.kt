/*
 * A span that replaces its text range with the same text drawn twice at one origin, using the
 * paint supplied by the layout. The stroke is drawn first in strokeColor, then the fill in the
 * paint's original color, so the fill sits over the inner half of the outline.
 */
package cool.dingstock.running.ui.record.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class OutlineSpan(private val strokeColor: Int, private val strokeWidth: Float) :
    ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // 保存原始颜色
        val originalColor = paint.color

        // 1. 绘制描边
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        canvas.drawText(text, start, end, x, y.toFloat(), paint)

        // 2. 绘制填充
        paint.color = originalColor
        paint.style = Paint.Style.FILL
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The width is measured from the plain glyphs and does not include the stroke. fm is left
        // untouched.
        return paint.measureText(text.toString().substring(start until end)).toInt()
    }
}
