/*
 * A ViewPager that can be switched to ignore user swipes while programmatic page changes still
 * work. forbidScroll sets the flag, and the three overrides check it on every touch and
 * horizontal-scroll query.
 */
package cool.dingstock.running.ui.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import cool.dingstock.running.widget.chart.IDcForbidScroll

/**
 * 功能：屏蔽左右滑动的ViewPager
 */
class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewPager(context, attrs), IDcForbidScroll {
    /**
     * The setter is private, so only forbidScroll can change the flag.
     */
    var isNoScroll = false
        private set

    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (isNoScroll) false else super.canScrollHorizontally(direction)
    }

    override fun forbidScroll(noScroll: Boolean) {
        isNoScroll = noScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isNoScroll) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isNoScroll) false else super.onTouchEvent(ev)
    }
}
