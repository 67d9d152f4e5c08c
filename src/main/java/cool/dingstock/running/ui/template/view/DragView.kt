package cool.dingstock.running.ui.template.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * A canvas of template pieces. Each piece is a layout placed at a position and size in px; a
 * piece that isn't fixed can be dragged around inside the canvas.
 */
class DragView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Adds [layoutId] at ([left], [top]) sized [width]×[height]. [fixed] pins it in place;
     * [selected] shows it picked (activated) from the start.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun addDragView(
        layoutId: Int, left: Int, top: Int, width: Int, height: Int,
        fixed: Boolean, selected: Boolean
    ): View {
        val piece = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(piece, LayoutParams(width, height))
        piece.x = left.toFloat()
        piece.y = top.toFloat()
        piece.isActivated = selected
        if (!fixed) {
            var lastX = 0f
            var lastY = 0f
            piece.setOnTouchListener { v, e ->
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = e.rawX
                        lastY = e.rawY
                        v.isActivated = true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        v.x = (v.x + e.rawX - lastX).coerceIn(0f, (this.width - v.width).coerceAtLeast(0).toFloat())
                        v.y = (v.y + e.rawY - lastY).coerceIn(0f, (this.height - v.height).coerceAtLeast(0).toFloat())
                        lastX = e.rawX
                        lastY = e.rawY
                    }
                }
                true
            }
        }
        return piece
    }
}
