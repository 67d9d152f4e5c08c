@file:JvmName("GridSpacingItemDecorationKt")

package cool.dingstock.running.utils.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * 扩展函数：给RecyclerView添加网格间距装饰器
 * @param horizontalSpacing 水平方向间距
 * @param verticalSpacing 垂直方向间距（默认horizontalSpacing）
 * @param includeEdge 是否包含边缘间距（默认false）
 */
fun RecyclerView.addGridSpacing(
    horizontalSpacing: Int,
    verticalSpacing: Int = horizontalSpacing,
    includeEdge: Boolean = false
) {
    // Each call adds another decoration, and offsets from repeated calls add up.
    addItemDecoration(
        GridSpacingItemDecoration(horizontalSpacing, verticalSpacing, includeEdge)
    )
}

/**
 * 扩展函数：给RecyclerView添加网格间距装饰器（单个间距值）
 * @param spacing 水平和垂直间距
 * @param includeEdge 是否包含边缘间距（默认false）
 */
fun RecyclerView.addGridSpacing(
    spacing: Int,
    includeEdge: Boolean = false
) {
    // Uses one value for both directions through the secondary constructor.
    addItemDecoration(
        GridSpacingItemDecoration(spacing, includeEdge)
    )
}
