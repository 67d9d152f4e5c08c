/*
 * Backs a pager with a list of fragments that the caller supplies, and the page count and each
 * position's fragment come straight from that list.
 */
package cool.dingstock.running.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainViewPagerAdapter(
    fm: FragmentManager,
    val fragmentList: List<Fragment>,
) : FragmentPagerAdapter(fm) {
    override fun getCount() = fragmentList.size

    override fun getItem(position: Int) = fragmentList[position]
}
