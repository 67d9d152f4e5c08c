/*
 * Pager adapter backed by the public mutable datas list: callers fill the list directly, and the
 * page count always equals its size.
 */
package cool.dingstock.running.ui.achievement

import android.view.View

import androidx.viewpager.widget.PagerAdapter

import cool.dingstock.running.data.model.achievement.AchievementItemEntity

class AchievementAdapter : PagerAdapter() {
    val datas: MutableList<AchievementItemEntity> = ArrayList()

    override fun getCount(): Int = datas.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        TODO("Not yet implemented")
    }

}
