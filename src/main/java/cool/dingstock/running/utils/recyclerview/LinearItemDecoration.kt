/*
 * Draws solid divider lines between the items of a LinearLayoutManager list. getItemOffsets
 * reserves dividerHigh pixels below each item in a vertical list, or to its right in a horizontal
 * one. onDraw picks the matching draw method, which paints into that reserved space. When
 * drawLastEnd is false, the last adapter item gets no offset and drawing stops before the last
 * attached child. Both entry points throw IllegalStateException for other layout managers.
 */
package cool.dingstock.running.utils.recyclerview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * 描述：Linear Item Decoration
 */
class LinearItemDecoration(@ColorInt private var color: Int = 0,
                           private var horizontalStart: Int = 0,
                           private var dividerHigh: Int = 0,
                           private var drawLastEnd: Boolean = true,
                           private var horizontalEnd: Int = 0)
    : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = if (this@LinearItemDecoration.color == 0) 0 else this@LinearItemDecoration.color
        style = Paint.Style.FILL
    }
    
    /**
     * Scratch rect reused for every child; it is overwritten before each read to avoid allocating
     * during draw.
     */
    private val bounds = Rect()

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        // save/restore keeps the clip from affecting whatever else draws on this canvas.
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top,
                    parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }

        val childCount = parent.childCount
        val manager = parent.layoutManager
        var i = 0
        while (i < childCount) {
            val child = parent.getChildAt(i)
            // Decorated bounds include the offsets, so bounds.right is the far edge of the
            // reserved divider space.
            manager?.getDecoratedBoundsWithMargins(child, bounds)
            if (drawLastEnd || i < childCount - 1) {
                val translationX = bounds.right + child.translationX.roundToInt()
                // Thickness is at least 1 px. With bounds.right 300 and dividerHigh 2, the rect
                // spans x 298 to 300.
                val style = if (dividerHigh <= 0) 1 else dividerHigh
                canvas.drawRect((translationX - style).toFloat(), top.toFloat(),
                        translationX.toFloat(), bottom.toFloat(), paint)
            } else {
                break
            }
            ++i
        }
        canvas.restore()
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            // Insets shrink the line on both sides. With width 1080, no padding, horizontalStart
            // 32 and horizontalEnd 16, it spans x 32 to 1064.
            left = horizontalStart + parent.paddingLeft
            right = parent.width - parent.paddingRight - horizontalEnd
            canvas.clipRect(left, parent.paddingTop,
                    right, parent.height - parent.paddingBottom)
        } else {
            left = horizontalStart
            right = parent.width - horizontalEnd
        }
        val childCount = parent.childCount
        var i = 0
        while (i < childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (drawLastEnd || i < childCount - 1) {
                // Adding translationY keeps the line attached to a child that is being animated.
                val translationY = bounds.bottom + child.translationY.roundToInt()
                val style = if (dividerHigh <= 0) 1 else dividerHigh
                canvas.drawRect(left.toFloat(), (translationY - style).toFloat(),
                        right.toFloat(), translationY.toFloat(),
                        paint)
            } else {
                break
            }
            ++i
        }
        canvas.restore()
    }

    @Throws(IllegalStateException::class)
    private fun getOrientation(layoutManager: RecyclerView.LayoutManager): Int {
        return if (layoutManager is LinearLayoutManager) {
            layoutManager.orientation
        } else {
            throw IllegalStateException(
                    "LayoutManager must be LinearLayoutManager")
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {

        val layoutManager = parent.layoutManager ?: return

        // Matching state.itemCount - 1 targets the last adapter item, not the last child on
        // screen.
        val high = if (parent.getChildAdapterPosition(view) == state.itemCount - 1 && !drawLastEnd) {
            0
        } else {
            dividerHigh
        }

        if (getOrientation(layoutManager) == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, high)
        } else {
            outRect.set(0, 0, high, 0)
        }
    }

    /**
     * onDraw paints beneath the items, so dividers show only through the offset gaps.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        if (getOrientation(layoutManager) == RecyclerView.VERTICAL) {
            drawVertical(canvas, parent)
        } else {
            drawHorizontal(canvas, parent)
        }
    }
}
