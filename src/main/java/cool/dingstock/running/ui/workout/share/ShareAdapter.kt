/*
 * Pager adapter over a swappable list of fragments. setupList replaces the list without copying it
 * and notifies the pager, and getItem indexes the list directly, so a position must be below
 * getCount.
 */
package cool.dingstock.running.ui.workout.share

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ShareAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var list: List<Fragment> = mutableListOf()

    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    fun setupList(list: List<Fragment>) {
        this.list = list
        notifyDataSetChanged()
    }
}
