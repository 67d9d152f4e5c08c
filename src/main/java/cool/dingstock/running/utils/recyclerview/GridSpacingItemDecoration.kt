/*
 * Sets grid item offsets so that the gaps between columns and rows equal the configured horizontal
 * and vertical spacing. getItemOffsets finds the item's column and row from its adapter position
 * and the span count, then passes them to one of two calculators chosen by includeEdge. With
 * includeEdge, the outer edges also get the full spacing; without it, only the inner gaps do.
 * Offsets are only reserved; nothing is drawn.
 */
package cool.dingstock.running.utils.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView网格布局间距装饰器
 * 用于在网格布局中添加水平和垂直方向的间距
 */
class GridSpacingItemDecoration(
    /**
     * 水平方向间距
     */
    private val horizontalSpacing: Int,
    verticalSpacing: Int = horizontalSpacing,
    /**
     * 是否包含边缘间距
     */
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    /**
     * 垂直方向间距
     */
    private val verticalSpacing: Int = verticalSpacing

    /**
     * 兼容原有的构造方法：单个spacing同时应用于水平和垂直
     */
    constructor(spacing: Int, includeEdge: Boolean = false) : this(
        spacing,
        spacing,
        includeEdge
    )

    /**
     * 计算项目偏移量
     * @param outRect 输出的偏移矩形
     * @param view 当前项目视图
     * @param parent RecyclerView父容器
     * @param state RecyclerView状态
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 获取RecyclerView的布局管理器
        val layoutManager = parent.layoutManager
        // Any layout manager other than GridLayoutManager gets zero offsets.
        val gridLayoutManager = layoutManager as? GridLayoutManager

        if (gridLayoutManager == null) {
            outRect.set(0, 0, 0, 0)
            return
        }

        // 获取每行列数
        val spanCount = gridLayoutManager.spanCount
        // 获取当前项目的位置
        val position = parent.getChildAdapterPosition(view)

        // 如果位置无效，设置为0偏移
        if (position < 0) {
            // getChildAdapterPosition returns -1 (NO_POSITION) when the view has no adapter
            // position, so no column can be computed.
            outRect.set(0, 0, 0, 0)
            return
        }

        // 计算当前项目所在的列和行
        val column = position % spanCount
        // Column and row assume every item fills exactly one span; span sizes are not consulted.
        val row = position / spanCount


        if (includeEdge) {
            // 包含边缘间距
            calculateOffsetsWithEdge(outRect, column, row, spanCount)
        } else {
            // 不包含边缘间距
            calculateOffsetsWithoutEdge(outRect, column, row, spanCount)
        }
    }

    /**
     * 计算包含边缘间距的偏移量
     */
    private fun calculateOffsetsWithEdge(outRect: Rect, column: Int, row: Int, spanCount: Int) {
        // 水平方向：每个项目左右都有间距，但相邻项目间的间距被平分
        outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
        // With spacing 12 and 3 columns: column 0 gets 12/4, column 1 gets 8/8, column 2 gets
        // 4/12. Each inner gap sums to 12, and each item loses the same 16.
        outRect.right = (column + 1) * horizontalSpacing / spanCount

        // 垂直方向：顶部有间距
        if (row == 0) {
            // 第一行顶部有间距
            outRect.top = verticalSpacing
        } else {
            // Only row 0 gets a top offset, and every row gets a bottom offset, so each gap
            // between rows is verticalSpacing once.
            outRect.top = 0
        }
        // 底部总是有间距
        outRect.bottom = verticalSpacing
    }

    /**
     * 计算不包含边缘间距的偏移量
     */
    private fun calculateOffsetsWithoutEdge(outRect: Rect, column: Int, row: Int, spanCount: Int) {
        // 水平方向：只有项目间有间距
        outRect.left = column * horizontalSpacing / spanCount
        // With spacing 12 and 3 columns: column 0 gets 0/8, column 1 gets 4/4, column 2 gets 8/0.
        // The outer edges get nothing and the inner gaps sum to 12.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount

        // 垂直方向：除第一行外都有顶部间距
        if (row > 0) {
            // A top offset from row 1 on, with no bottom offset, spaces the rows without touching
            // the outer top or bottom.
            outRect.top = verticalSpacing
        } else {
            outRect.top = 0
        }
        // 底部不添加间距
        outRect.bottom = 0
    }
}
