/*
 * On down the parent is barred from intercepting; once a move passes the touch slop, the bar stays
 * only if the drag runs mostly along the pager's axis and the pager can scroll that way, and up or
 * cancel lifts it.
 */
package cool.dingstock.running.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Holds a ViewPager2 inside another scrolling parent: a drag along the pager's direction is kept
 * from the parent while the pager can still move that way.
 */
class ViewPager2Container @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    /**
     * The first ViewPager2 among direct children, looked up on every event; deeper ones are not
     * found.
     */
    private val pager: ViewPager2?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is ViewPager2 } as? ViewPager2

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val vp = pager ?: return super.onInterceptTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Blocked at once, before the direction is known, so the parent can't take the
                // gesture first.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                val horizontal = vp.orientation == ViewPager2.ORIENTATION_HORIZONTAL
                val along = if (horizontal) dx else dy
                val across = if (horizontal) dy else dx
                if (abs(along) > touchSlop || abs(across) > touchSlop) {
                    // The finger moves opposite to the scroll: dx = -40 coerces to -1 and negates
                    // to 1, so canScrollHorizontally(1) is asked.
                    val canMove = if (horizontal) vp.canScrollHorizontally(-along.toInt().coerceIn(-1, 1))
                    else vp.canScrollVertically(-along.toInt().coerceIn(-1, 1))
                    parent.requestDisallowInterceptTouchEvent(abs(along) > abs(across) && canMove)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
