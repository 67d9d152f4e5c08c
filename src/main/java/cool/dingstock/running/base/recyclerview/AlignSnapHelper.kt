/*
 * Decides where a horizontal RecyclerView settles after a scroll. findSnapView picks the item to
 * settle on, and calculateDistanceToFinalSnap returns the x scroll that puts that item's edge on
 * the padding edge. Both use one cached OrientationHelper.
 */
package cool.dingstock.running.base.recyclerview

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so an item's start (Gravity.START) or end (Gravity.END) edge lines up
 * with the list's padding edge. Unless [snapLastItem], a list scrolled to its end stays there.
 */
class AlignSnapHelper(private val gravity: Int, private val snapLastItem: Boolean = false) : LinearSnapHelper() {

    private var helper: OrientationHelper? = null

    /**
     * The cached helper is reused only when it belongs to this same layout manager instance (an
     * identity check); otherwise a new horizontal helper is built and stored.
     */
    private fun helperFor(lm: RecyclerView.LayoutManager): OrientationHelper =
        helper?.takeIf { it.layoutManager === lm } ?: OrientationHelper.createHorizontalHelper(lm).also { helper = it }

    private val isStart get() = gravity == Gravity.START || gravity == Gravity.LEFT

    override fun calculateDistanceToFinalSnap(lm: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (lm.canScrollHorizontally()) {
            val h = helperFor(lm)
            // With start gravity, an item whose start is at 40 and a padding of 16 give a scroll
            // of 24. A layout manager that cannot scroll horizontally gets 0.
            out[0] = if (isStart) h.getDecoratedStart(targetView) - h.startAfterPadding
            else h.getDecoratedEnd(targetView) - h.endAfterPadding
        }
        return out
    }

    override fun findSnapView(lm: RecyclerView.LayoutManager): View? {
        val llm = lm as? LinearLayoutManager ?: return super.findSnapView(lm)
        val h = helperFor(lm)
        if (isStart) {
            val lastComplete = llm.findLastCompletelyVisibleItemPosition()
            // When the last item is fully visible the list is at its end, and returning null stops
            // a snap from pulling it back.
            if (!snapLastItem && lastComplete == llm.itemCount - 1) return null
            val first = llm.findFirstVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION) return null
            val view = llm.findViewByPosition(first) ?: return null
            val visible = h.getDecoratedEnd(view)
            // The first item is kept if at least half its width is on screen. For example, a 200
            // px item whose end is at 80 gives way to the next item, or stays if the next item has
            // no view.
            return if (visible >= h.getDecoratedMeasurement(view) / 2 && visible > 0) view
            else llm.findViewByPosition(first + 1) ?: view
        }
        val firstComplete = llm.findFirstCompletelyVisibleItemPosition()
        if (!snapLastItem && firstComplete == 0) return null
        val last = llm.findLastVisibleItemPosition()
        if (last == RecyclerView.NO_POSITION) return null
        val view = llm.findViewByPosition(last) ?: return null
        val visible = h.totalSpace - h.getDecoratedStart(view)
        return if (visible >= h.getDecoratedMeasurement(view) / 2) view
        else llm.findViewByPosition(last - 1) ?: view
    }
}
