/*
 * Shows two pages of GearRetiredFragment in a ViewPager2, built with false and with true, under a
 * two-title tab strip. ViewPagerHelper binds the strip to the pager, so swiping moves the
 * indicator, and a title click sets the pager's item. The navigator adapter counts titleList while
 * the pager adapter counts fragments, so these two lists must stay the same length. The app bar's
 * right icon routes to the add-shoes screen.
 */
package cool.dingstock.running.ui.gear.manage

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.resources.ColorRes
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.databinding.ActivityShoesManageBinding
import cool.dingstock.running.ui.gear.GearManageVm
import cool.dingstock.running.ui.view.magicindicator.SimplePagerTitleView
import cool.dingstock.running.ui.view.magicindicator.ViewPagerHelper
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import cool.dingstock.running.ui.view.magicindicator.indicators.WrapBgIndicator
import cool.dingstock.running.ui.view.magicindicator.titles.CommonNavigator
import cool.dingstock.running.utils.getCompatColor

class ShoesManageActivity : BaseActivity<ActivityShoesManageBinding>() {
    private val viewModel: GearManageVm by viewModels()
    /**
     * Inflated on first read, so the view tree is created only when binding is first used.
     */
    override val binding by lazy {
        ActivityShoesManageBinding.inflate(layoutInflater)
    }
    /**
     * Defines the pages and their count. Index order must match titleList: page 0
     * pairs with the first title and page 1 with the second.
     */
    private val fragments = listOf(GearRetiredFragment.instance(false), GearRetiredFragment.instance(true))
    /**
     * Property initializers run in declaration order and indicatorAdapter is declared below this
     * one, so lazy delays reading it until onCreate, when it is already set.
     */
    private val navigator by lazy {
        CommonNavigator(this).apply {
            adapter = indicatorAdapter
            isAdjustMode = true
        }
    }
    private val titleList = listOf("服役中", "已退役")
    private val indicatorAdapter = object : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return titleList.size
        }

        // Draws one colour as a rounded block 32dp tall with an 8dp radius, offset 2dp on each
        // axis from the selected title.
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = WrapBgIndicator(this@ShoesManageActivity)
            val colors = arrayOf(getCompatColor(this@ShoesManageActivity, ColorRes.color_ffffff_a8))
            indicator.roundRadius = dpToPx(8, this@ShoesManageActivity)
            indicator.setColors(*colors)
            indicator.lineHeight = dpToPx(32, this@ShoesManageActivity)
            indicator.yOffset = dpToPx(2, this@ShoesManageActivity)
            indicator.xOffset = dpToPx(2, this@ShoesManageActivity)
            return indicator
        }

        // The index is 0 or 1 and picks both the title and the page that a click scrolls to, with
        // smooth scrolling.
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val view = SimplePagerTitleView(this@ShoesManageActivity)
            view.text = titleList[index]
            view.selectedColor = getCompatColor(this@ShoesManageActivity, ColorRes.text_1)
            view.normalColor = getCompatColor(this@ShoesManageActivity, ColorRes.text_2)
            view.setOnClickListener {
                binding.vp2.setCurrentItem(index, true)
            }
            return view
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewPagerHelper.bind(binding.segmentContent, binding.vp2)
        binding.segmentContent.setNavigator(this.navigator)
        // Makes the navigator rebuild its titles and indicator from the adapter's current count of
        // two.
        indicatorAdapter.notifyDataSetChanged()
        binding.vp2.adapter = Vp2Adapter()
        // Only the right icon gets a handler here, and it opens the add route without passing any
        // data from this screen.
        binding.appBar.binding.ivRight.setOnClickListener {
            AppRoute.startApp("shoes/add".toRoute())
        }

    }

    inner class Vp2Adapter : FragmentStateAdapter(this@ShoesManageActivity) {

        /**
         * Builds a new fragment for each request, in the same order and with the same arguments
         * as fragments.
         */
        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Position 0 gives false and position 1 gives true, the same order as fragments.
         */
        override fun createFragment(position: Int): Fragment {
            return GearRetiredFragment.instance(position == 1)
        }
    }

}
