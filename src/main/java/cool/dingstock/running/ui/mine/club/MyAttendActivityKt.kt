/*
 * Configures the ViewPager2 carousel used by MyAttendActivity. updateItemMargin installs a page
 * transformer that shifts every page toward the centre, pads the inner RecyclerView by peekWidth
 * with clipping off so neighbours show at the edges, and replaces all item decorations with one
 * that spaces pages by itemMargin. toViewPager2Adapter hands back the MultiTypeAdapter itself.
 */
@file:JvmName("MyAttendActivityKt")

package cool.dingstock.running.ui.mine.club

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.math.abs

fun ViewPager2.updateItemMargin(itemMargin: Int, peekWidth: Int) {
    setPageTransformer { page, position ->
        val previous = -(2 * itemMargin + peekWidth) * position
        when {
            position < -1f -> {
                page.translationX = previous
            }

            position <= 1f -> {
                val scaleFactor = abs(0.15f * position)
                val scale: Float = MyAttendActivity.MIN_SCALE.coerceAtLeast(1f - scaleFactor)
                val alphaFactor = abs(position * 0.4f)
                val alpha: Float = MyAttendActivity.MIN_ALPHA.coerceAtLeast(1f - alphaFactor)
                page.translationX = previous
                page.scaleX = scale
                page.scaleY = scale
                page.alpha = alpha
            }

            else -> {
                page.translationX = previous
            }
        }
    }
    (getChildAt(0) as RecyclerView).let { recyclerView ->
        recyclerView.setPadding(peekWidth, 0, peekWidth, 0)
        recyclerView.clipToPadding = false

        val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(child)
                // The first page gets no left gap and the last no right gap.
                if (position != 0) {
                    outRect.left = itemMargin
                }
                if (position != state.itemCount - 1) {
                    outRect.right = itemMargin
                }
            }
        }

        // Clearing old decorations keeps repeated calls from stacking margins.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(itemDecoration)
    }
}

fun MultiTypeAdapter.toViewPager2Adapter(): RecyclerView.Adapter<*> {
    return this
}
