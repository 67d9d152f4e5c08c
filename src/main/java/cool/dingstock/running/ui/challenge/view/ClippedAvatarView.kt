/*
 * Shows an image cropped to a centered circle and, when drawClip is set, also erases a larger
 * circle centered past the right edge, biting a crescent out of the avatar's right side. onDraw
 * does all drawing inside an offscreen layer, so the erasing paint clears only the avatar's own
 * pixels and not what lies behind the view. setupDrawClip changes the flag and triggers a redraw.
 */
package cool.dingstock.running.ui.challenge.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import cool.dingstock.running.utils.Log

class ClippedAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var drawClip: Boolean = true
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private fun dpToPx(value: Float) = value * resources.displayMetrics.density

    var clipRadiusRatio: Float = 0.5f
        set(value) {
            // Values are clamped, so 0.05 becomes 0.1 and 0.9 becomes 0.4, and each assignment
            // requests a redraw.
            field = value.coerceIn(0.1f, 0.4f)
            invalidate()
        }

    private val clipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val clipPath = Path()

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // The CLEAR paint below needs this separate layer; without it the erased area could punch
        // through to the window instead of showing the parent.
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // Half the shorter side keeps the circle inside the view: a 100 by 80 view gives radius 40
        // around (50, 40).
        val radius = (width.coerceAtMost(height) / 2f)
        val cx = width / 2f
        val cy = height / 2f
        val circlePath = Path().apply {
            // The circle is shrunk by 1 px so its edge stays inside the view bounds.
            addCircle(cx, cy, radius - 1f, Path.Direction.CW)
        }

        canvas.clipPath(circlePath)
        super.onDraw(canvas)
        if (drawClip) {
            Log.d("ClippedAvatarView", "drawClip is true")
            clipPath.reset()
            // Cut a transparent circle overlapping the right edge of the avatar
            clipPath.addCircle(
                width.toFloat() + radius / 3, height / 2f,
                radius + 11,
                Path.Direction.CW
            )
            // Every pixel under this circle is set to transparent within the circular clip; with
            // width 80 and radius 40 the circle is centered near x 93.3 with radius 51, so erasing
            // starts near x 42.
            canvas.drawPath(clipPath, clipPaint)
        }else{
            Log.d("ClippedAvatarView", "drawClip is false")
        }

        // Restoring composites the layer back onto the canvas.
        canvas.restoreToCount(saveCount)
    }

    fun setupDrawClip(drawClip: Boolean) {
        this.drawClip = drawClip
        invalidate()
    }

}
