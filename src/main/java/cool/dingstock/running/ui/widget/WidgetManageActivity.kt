/*
 * Hosts two pages of WidgetManageFragment, dark first and light second, with a tab strip tied to
 * the ViewPager2, and opens a widget dialog for each preview tap. A tap in either page posts a
 * WidgetType into the shared WidgetVM, the observer here passes it to showWidgetDialog, and the
 * dialog's callback adds or removes that widget through WidgetHelper. After either change it posts
 * "update_widget" on the default EventBus so that subscribers can refresh. The navigator must be
 * attached to segmentContent before the indicator adapter is notified.
 */
package cool.dingstock.running.ui.widget

import android.content.Context
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.resources.ColorRes

import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus

import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.databinding.ActivityWidgetManageBinding
import cool.dingstock.running.ui.view.magicindicator.SimplePagerTitleView
import cool.dingstock.running.ui.view.magicindicator.ViewPagerHelper
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import cool.dingstock.running.ui.view.magicindicator.indicators.WrapBgIndicator
import cool.dingstock.running.ui.view.magicindicator.titles.CommonNavigator
import cool.dingstock.running.utils.ScreenUtils
import cool.dingstock.running.utils.getCompatColor

class WidgetManageActivity : BaseActivity<ActivityWidgetManageBinding>() {
    private val viewModel by viewModels<WidgetVM>()
    /**
     * Built once per activity instance. Index 0 is the dark page and index 1 the light page, and
     * titleList must use the same order.
     */
    private val fragments = listOf(
        WidgetManageFragment().apply {
            arguments = Bundle().also {
                it.putBoolean("isLight", false)
            }
        },
        WidgetManageFragment().apply {
            arguments = Bundle().also {
                it.putBoolean("isLight", true)
            }
        }
    )

    /**
     * This is lazy because indicatorAdapter is declared below it. A plain initializer here would
     * run first and capture a null adapter. Deferring it until onCreate means every property
     * initializer has already run.
     */
    private val navigator: CommonNavigator by lazy {
        CommonNavigator(this).apply {
            adapter = indicatorAdapter
            isAdjustMode = true
        }
    }

    /**
     * The count comes from this list, so adding a title without adding a fragment would create a
     * tab with no page behind it.
     */
    private val titleList = listOf("深色", "浅色")
    private val indicatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titleList.size
        }

        // All sizes are converted from dp at the activity's density, so the highlight scales with
        // the screen.
        override fun getIndicator(context: Context?): IPagerIndicator {
            val indicator = WrapBgIndicator(this@WidgetManageActivity)
            indicator.roundRadius = dpToPx(8, this@WidgetManageActivity)
            indicator.setColors(this@WidgetManageActivity.getCompatColor(ColorRes.color_ffffff_a8))
            indicator.lineHeight = dpToPx(32, this@WidgetManageActivity)
            indicator.yOffset = dpToPx(2, this@WidgetManageActivity)
            indicator.xOffset = dpToPx(2, this@WidgetManageActivity)
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return SimplePagerTitleView(this@WidgetManageActivity).run {
                text = titleList[index]
                selectedColor = this@WidgetManageActivity.getCompatColor(ColorRes.text_1)
                normalColor = this@WidgetManageActivity.getCompatColor(ColorRes.text_2)
                // Tapping a title moves the pager to that index with animation.
                setOnClickListener {
                    binding.vp2.setCurrentItem(index, true)
                }
                this
            }
        }

    }
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWidgetManageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewPagerHelper.bind(binding.segmentContent, binding.vp2)
        binding.segmentContent.navigator = navigator
        indicatorAdapter.notifyDataSetChanged()
        binding.vp2.adapter = Vp2Adapter()
        // Both pages post into this activity-scoped ViewModel, so one observer handles every
        // preview tap.
        // A value already held here was delivered before recreation; only new taps open the dialog.
        var skipRetained = viewModel.clickWidget.value != null
        viewModel.clickWidget.observe(this) {
            // For example, after a rotation the held value is LatestDark, so its first delivery is
            // swallowed and the next tap opens the dialog.
            if (skipRetained) {
                skipRetained = false
                return@observe
            }
            showWidgetDialog(it)
        }
    }

    /**
     * The popup's maximum height is the screen height minus 60 dp. For example, a 2400 px screen
     * at density 3 gives 2400 - 180 = 2220 px. The dialog callback receives the popup and the
     * chosen type.
     */
    private fun showWidgetDialog(type: WidgetType) {
        XPopup.Builder(this@WidgetManageActivity)
            .navigationBarColor(getCompatColor(ColorRes.color_bg_app))
            .maxHeight(ScreenUtils.getScreenHeight(this) - dpToPx(60, this))
            .asCustom(WidgetDialog(this@WidgetManageActivity, type) { dialog, t ->
                dialog.dismiss()
                // Toggle the widget and notify listeners to refresh
                if (WidgetHelper.hadAdded(t)) {
                    // Whether the widget is removed or added depends only on WidgetHelper's
                    // current record for t.
                    WidgetHelper.removeWidget(t)
                    EventBus.getDefault().post("update_widget")
                } else {
                    WidgetHelper.addWidget(t)
                    EventBus.getDefault().post("update_widget")
                }
            }).show()
    }


    /**
     * Returns the prebuilt fragments by position, so the page count always equals the size of the
     * fragments list.
     */
    inner class Vp2Adapter :
        FragmentStateAdapter(this@WidgetManageActivity) {
        override fun createFragment(position: Int): Fragment = fragments[position]
        override fun getItemCount() = fragments.size
    }
}
