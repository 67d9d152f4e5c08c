package cool.dingstock.running.ui.mine

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps the background pager [bg] in step with [main]: registers itself on [main] when made, and
 * scrolls [bg] page for page as [main] is dragged or set.
 */
class BaseLinkPageChangeListener(private val main: ViewPager2, private val bg: ViewPager2) :
	ViewPager2.OnPageChangeCallback() {

	init {
		bg.isUserInputEnabled = false
		main.registerOnPageChangeCallback(this)
	}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
		val list = bg.getChildAt(0) as? RecyclerView ?: return
		if (bg.width == 0) return
		val target = ((position + positionOffset) * (bg.width + bg.getPageMargin())).toInt()
		list.scrollBy(target - list.computeHorizontalScrollOffset(), 0)
	}

	override fun onPageSelected(position: Int) {
		if (main.scrollState == ViewPager2.SCROLL_STATE_IDLE) bg.setCurrentItem(position, false)
	}

	override fun onPageScrollStateChanged(state: Int) {
		if (state == ViewPager2.SCROLL_STATE_IDLE && bg.currentItem != main.currentItem) {
			bg.setCurrentItem(main.currentItem, false)
		}
	}
}

/**
 * Returns 0 for every pager; nothing of the receiver is read.
 */
fun ViewPager2.getPageMargin(): Int {
	return 0
}
