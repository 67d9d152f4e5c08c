/*
 * Lays its children out side by side: the first takes the row's width and the rest follow to its
 * right at their natural widths. Scrolling the view's own content (scrollX from 0 to menuWidth)
 * slides the menu into view. onInterceptTouchEvent takes over a drag once it passes the touch slop
 * horizontally; onTouchEvent then follows the finger and, on release, starts smoothOpen or
 * smoothClose, whose Scroller is stepped frame by frame in computeScroll. menuWidth is only set by
 * onLayout, so opening before the first layout scrolls by 0.
 */
package cool.dingstock.running.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import kotlin.math.abs

/**
 * Row whose first child fills it and whose other children form a menu to its right, shown by
 * swiping left.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    private val scroller = Scroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * downX anchors the slop check for the whole gesture; lastX is the previous finger x, from
     * which each move's delta is taken.
     */
    private var downX = 0f
    private var lastX = 0f
    /**
     * Sum of the widths of every child after the first, recomputed on each layout.
     */
    private var menuWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The first child is measured against the row's width; the others get an unspecified
            // width so they take their natural size.
            val childWidth = if (i == 0) widthMeasureSpec else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            measureChild(child, childWidth, heightMeasureSpec)
            height = maxOf(height, child.measuredHeight)
        }
        // The height is the tallest child's, resolved against the parent's height spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val width = if (i == 0) r - l else child.measuredWidth
            // Every child spans the row's full height.
            child.layout(left, 0, left + width, b - t)
            left += width
            if (i > 0) menuWidth += width
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
            }
            // Only horizontal travel from the down point counts; once past the slop the gesture
            // goes to onTouchEvent.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) return true
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left raises scrollX. Example: scrollX 40, lastX 300 and x 280
                // give 60, clamped to 0..menuWidth; the fraction of each delta is truncated.
                val target = (scrollX + (lastX - event.x).toInt()).coerceIn(0, menuWidth)
                scrollTo(target, 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Settles by position alone: with menuWidth 200, scrollX 101 opens and 100 closes.
                if (scrollX > menuWidth / 2) smoothOpen() else smoothClose()
            }
        }
        return true
    }

    fun smoothOpen() {
        // The distance is menuWidth - scrollX, so the scroll ends exactly at menuWidth, over
        // Scroller's default duration.
        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0)
        // invalidate leads to a redraw, in which computeScroll advances the scroller.
        invalidate()
    }

    fun smoothClose() {
        // Scrolls by -scrollX, ending at 0.
        scroller.startScroll(scrollX, 0, -scrollX, 0)
        invalidate()
    }

    override fun computeScroll() {
        // While the scroller is still running, each frame applies its position and requests
        // another frame, until it finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidate()
        }
    }
}
