package cool.dingstock.running.ui.mine

import androidx.viewpager2.widget.ViewPager2

/**
 * Returns 0 for every pager; nothing of the receiver is read.
 */
fun ViewPager2.getPageMargin(): Int {
	return 0
}
