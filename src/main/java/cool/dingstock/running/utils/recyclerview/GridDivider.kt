package cool.dingstock.running.utils.recyclerview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 网格分隔线
 */
class GridDivider(private val verticalSize: Int,
                  private val horizontalSize: Int,
                  private val edgeSize: Int = 0,
                  @ColorInt private val color: Int = 0) : RecyclerView.ItemDecoration() {

    /**
     * A color of 0 is fully transparent, so the default draws no visible divider.
     */
    private val paint: Paint = Paint()

    init {
        paint.color = color
        paint.style = Paint.Style.FILL
    }

    @CallSuper
    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        (parent.layoutManager as? GridLayoutManager)?.also { layoutManager ->
            val spanCount = layoutManager.spanCount
            val position = parent.getChildAdapterPosition(view)
            // The column comes from position modulo spanCount, so each item is treated as one span
            // wide.
            val columnIndex = position % spanCount

            // 左右间隔
            outRect.left = if (columnIndex == 0) edgeSize else horizontalSize / 2
            // Inner gaps are split in two halves: horizontalSize 8 gives 4 + 4 between neighbours.
            // An odd size such as 9 gives 4 + 4 = 8.
            outRect.right = if (columnIndex == spanCount - 1) edgeSize else horizontalSize / 2
            // 上下间隔
            outRect.top = if (position < spanCount) edgeSize else verticalSize / 2
            outRect.bottom = verticalSize / 2

            // 处于最后一行
            if (position >= ((parent.adapter?.itemCount ?: 0) - 1) / spanCount * spanCount) {
                // Last-row test: with 10 items and 3 columns, positions from 9 ((10 - 1) / 3 * 3)
                // onward get edgeSize below.
                outRect.bottom = edgeSize
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        (parent.layoutManager as? GridLayoutManager)?.also { layout ->
            val spanCount = layout.spanCount
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)

                // 绘制右间隔
                if (position % spanCount < spanCount - 1) {
                    // Paints the whole gap to the right of this child. With horizontalSize 8
                    // this runs from child.right to child.right + 8, this child's right half and
                    // the next column's left half.
                    val left = child.right
                    val right = left + horizontalSize / 2 + horizontalSize / 2
                    c.drawRect(left.toFloat(), child.top.toFloat(), right.toFloat(), child.bottom.toFloat(), paint)
                }
                // 绘制底间隔
                if (position < ((parent.adapter?.itemCount ?: 0) - 1) / spanCount * spanCount) {
                    val left = child.left
                    val right = child.right
                    // The same scheme applies vertically: this paints the whole gap below the
                    // child, from bottom to bottom + both halves of verticalSize.
                    val top = child.bottom
                    val bottom = top + verticalSize / 2 + verticalSize / 2
                    c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                }
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }
}
