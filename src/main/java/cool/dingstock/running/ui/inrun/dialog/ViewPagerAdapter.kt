/*
 * Pager adapter backed by a mutable fragment list. setupData replaces the whole list and notifies
 * the pager, and count and lookup read the list directly.
 */
package cool.dingstock.running.ui.inrun.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    val fragments: MutableList<Fragment> = ArrayList()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // The position must lie within fragments.
        return fragments[position]
    }

    fun setupData(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }
}
