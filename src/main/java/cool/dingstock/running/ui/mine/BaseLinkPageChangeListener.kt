package cool.dingstock.running.ui.mine

import androidx.viewpager2.widget.ViewPager2

/**
 * Returns 0 for every pager; nothing of the receiver is read.
 */
fun ViewPager2.getPageMargin(): Int {
	return 0
}

/**
 * Links two pagers: when the front pager changes page, the background pager follows.
 */
class BaseLinkPageChangeListener(
	private val pager: ViewPager2,
	private val linkedPager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {

	init {
		pager.registerOnPageChangeCallback(this)
	}

	override fun onPageSelected(position: Int) {
		if (linkedPager.currentItem != position) {
			linkedPager.setCurrentItem(position, false)
		}
	}
}
