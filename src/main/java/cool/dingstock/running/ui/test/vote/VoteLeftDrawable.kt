/*
 * Draws a bar with a round left end and a curved, slanted right end, filled with one color and
 * outlined with another. Each bounds change rebuilds the shared path. draw then paints that path
 * twice, fill first and stroke on top. Until bounds are set the path is empty and nothing shows.
 * Alpha and color filter go to both paints alike.
 */
package cool.dingstock.running.ui.test.vote

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.resources.ColorRes
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.ui.workout.view.heart.dpToPx
import cool.dingstock.running.utils.getCompatColor

class VoteLeftDrawable : Drawable() {

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = DCLib.application.getCompatColor(ColorRes.color_ffffff_a75)
        style = Paint.Style.FILL
    }

    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = DCLib.application.getCompatColor(ColorRes.color_ffffff_a15)
        style = Paint.Style.STROKE
        strokeWidth = 1.dpToPx().toFloat()
    }

    private val path = Path()

    // 固定右斜切宽度（像素）
    private val fixedBevelWidth = 18f

    /**
     * With h = 60 the left end is a half circle of radius 30; the slanted end keeps
     * fixedBevelWidth = 18 px of width at any height, while its curve heights scale with h.
     */
    private fun createPath(bounds: Rect) {

        val w = bounds.width().toFloat()
        val h = bounds.height().toFloat()
        val r = h / 2f

        // 右边起点
        val fixedBevelEndX = w - r

        // 右侧斜切部分起点
        val bevelRightStartX = fixedBevelEndX - fixedBevelWidth + r
        path.reset()

        // 起点（左圆角切线起点）
        path.moveTo(0f, r)

        // 左边圆角上半圆线
        path.cubicTo(0f, 0.448f * r, 0.448f * r, 0f, r, 0f)

        // 连接到右侧斜切起点
        path.lineTo(bevelRightStartX, 0f)

        // 开始绘制右侧斜切区域曲线弧线
        val scaleX = fixedBevelWidth / 7.119995f
        // scaleY maps the vertical coordinates below so that 50 units span the full height h.
        val scaleY = h / 50f

        path.cubicTo(
            bevelRightStartX + scaleX * 2.77f, 0f,
            bevelRightStartX + scaleX * 4.16f, 0f,
            bevelRightStartX + scaleX * 5.11f, scaleY * 0.57f
        )
        path.cubicTo(
            bevelRightStartX + scaleX * 5.94f, scaleY * 1.08f,
            bevelRightStartX + scaleX * 6.57f, scaleY * 1.87f,
            bevelRightStartX + scaleX * 6.86f, scaleY * 2.79f
        )
        path.cubicTo(
            bevelRightStartX + scaleX * 7.19f, scaleY * 3.85f,
            bevelRightStartX + scaleX * 6.87f, scaleY * 5.2f,
            bevelRightStartX + scaleX * 6.23f, scaleY * 7.89f
        )
        // The straight slant: with w = 200 and h = 60, scaleX is about 2.53 and scaleY 1.2, so it
        // runs from about (197.7, 9.5) down to about (175.2, 54.1).
        path.lineTo(
            bevelRightStartX - scaleX * 2.7f, scaleY * 45.09f
        )
        path.cubicTo(
            bevelRightStartX - scaleX * 3.12f, scaleY * 46.85f,
            bevelRightStartX - scaleX * 3.33f, scaleY * 47.72f,
            bevelRightStartX - scaleX * 3.82f, scaleY * 48.38f
        )
        path.cubicTo(
            bevelRightStartX - scaleX * 4.24f, scaleY * 48.95f,
            bevelRightStartX - scaleX * 4.81f, scaleY * 49.4f,
            bevelRightStartX - scaleX * 5.47f, scaleY * 49.68f
        )
        // The bottom edge ends at about 182 - 8.93 × 2.53 ≈ 159.4 for w = 200, so the slant eats
        // about 23 px more at the bottom than at the top.
        path.cubicTo(
            bevelRightStartX - scaleX * 6.22f, h,
            bevelRightStartX - scaleX * 7.12f, h,
            bevelRightStartX - scaleX * 8.93f, h
        )

        // 回到左下角圆角起点
        path.lineTo(r, h)

        // 左下角圆角弧线闭合
        path.cubicTo(0.448f * r, h, 0f, h - 0.448f * r, 0f, r)

        path.close()
    }


    /**
     * The stroke goes second so the outline stays visible over the fill.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        createPath(bounds)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
    }

    /**
     * The fill and stroke colors come from resources and setAlpha can lower them, so the result is
     * reported as translucent.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
