// Stand-in for ConsecutiveScrollerLayout (com.donkingliang.consecutivescroller): children stacked vertically at
// their full heights and scrolled as one column by dragging; vertical scroll changes go to the listener.
package com.donkingliang.consecutivescroller

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

/**
 * Unlike the library, nested scrolling children such as a RecyclerView are not scrolled in turn
 * with the column but laid out at their full height, and a drag stops dead on release with no
 * fling.
 */
open class ConsecutiveScrollerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnScrollChangeListener {
        fun onScrollChange(v: View, scrollY: Int, oldScrollY: Int, scrollState: Int)
    }

    private var verticalListener: OnScrollChangeListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastY = 0f
    private var dragging = false
    private var contentHeight = 0

    init {
        orientation = VERTICAL
    }

    fun setOnVerticalScrollChangeListener(listener: OnScrollChangeListener?) {
        verticalListener = listener
    }

    /** Scrolls so that the child's top sits offset pixels below this layout's top. */
    fun smoothScrollToChildWithOffset(view: View, offset: Int) {
        // This jumps at once, while the library animates the scroll.
        scrollTo(0, clamp(view.top - offset))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        contentHeight = measuredHeight
        setMeasuredDimension(measuredWidth, resolveSize(contentHeight, heightMeasureSpec))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastY = ev.y; dragging = false }
            MotionEvent.ACTION_MOVE -> if (abs(ev.y - lastY) > touchSlop) { dragging = true; lastY = ev.y }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = ev.y
            MotionEvent.ACTION_MOVE -> {
                scrollTo(0, clamp(scrollY + (lastY - ev.y).toInt()))
                lastY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        verticalListener?.onScrollChange(this, t, oldt, if (dragging) SCROLL_STATE_DRAGGING else SCROLL_STATE_IDLE)
    }

    override fun computeVerticalScrollRange() = maxOf(contentHeight, height)

    override fun computeVerticalScrollOffset() = scrollY

    override fun computeVerticalScrollExtent() = height

    private fun clamp(y: Int) = y.coerceIn(0, maxOf(0, contentHeight - height))

    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
    }
}
