/*
 * Bottom dialog that lets the user pick a run mode across three tabbed pages. A ViewPager2 holds
 * the pages and a CommonNavigator title strip drives it, both sized from titleList, with
 * ViewPagerHelper keeping them in step. When the type page confirms a model, the dialog posts a
 * RunModelEvent on the default EventBus and dismisses itself. onViewCreated hands that listener to
 * any RunTypeFragment the child manager already holds, then styles the status bar and builds the
 * views.
 */
package cool.dingstock.running.ui.tabs.run

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.resources.ColorRes
import app.resources.LayoutRes
import org.greenrobot.eventbus.EventBus
import com.gyf.immersionbar.ImmersionBar
import cool.dingstock.running.common.base.BaseBottomDialogFragment
import cool.dingstock.running.data.event.RunModelEvent
import cool.dingstock.running.databinding.RunDialogChooseModelBinding
import cool.dingstock.running.ui.tabs.run.course.RunScheduleFragment
import cool.dingstock.running.ui.tabs.run.training.RunTrainingFragment
import cool.dingstock.running.ui.view.magicindicator.SimplePagerTitleView
import cool.dingstock.running.ui.view.magicindicator.ViewPagerHelper
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import cool.dingstock.running.ui.view.magicindicator.indicators.WrapBgIndicator
import cool.dingstock.running.ui.view.magicindicator.titles.CommonNavigator
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment

class RunModelDialog: BaseBottomDialogFragment(LayoutRes.run_dialog_choose_model, true){

    private val binding by viewBindingFragment<RunDialogChooseModelBinding>()

    override fun onDestroy() {
        // Releases the ImmersionBar set up in onViewCreated before the fragment is torn down.
        ImmersionBar.destroy(this)
        super.onDestroy()
    }

    inner class VpAdapter(fragment: FragmentManager): FragmentStateAdapter(fragment, lifecycle){
        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Returns the single instance kept in fragments instead of building a new page each time.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Ids come from the tab title's hash, so each page keeps one id across rebinds;
         * containsItem accepts exactly the same set so FragmentStateAdapter can match and restore
         * saved pages.
         */
        override fun getItemId(position: Int): Long {
            return titleList[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return titleList.any { it.hashCode().toLong() == itemId }
        }
    }


    /**
     * Lazy, so childFragmentManager is first read in setupView, after the view exists.
     */
    private val vpAdapter by lazy { VpAdapter(childFragmentManager) }

    private val runTypeFragment: RunTypeFragment by lazy {
        RunTypeFragment().apply {
            listener = object : OnRunModelListener {
                // Confirming broadcasts the choice and closes the dialog; nothing is returned to
                // the caller directly.
                override fun confirmRunModel(model: WrapRunModel) {
                    EventBus.getDefault().post(RunModelEvent(model))
                    dismiss()
                }
            }
        }
    }

    private val runTrainingFragment: RunTrainingFragment by lazy {
        RunTrainingFragment()
    }

    /**
     * Building this list forces the lazy fragments to be created when the dialog is constructed.
     * Index 0 is the type page, index 1 the training page and index 2 the course page, matching titleList.
     */
    private val fragments: List<Fragment> = listOf(
            runTypeFragment, runTrainingFragment, RunScheduleFragment()
    )


    private val navigator: CommonNavigator by lazy {
        CommonNavigator(requireContext()).apply {
            adapter = indicatorAdapter
            isAdjustMode = true
        }
    }

    private val myContext by lazy { requireContext() }

    /**
     * Order must match fragments, because both adapters resolve a page by the same index.
     */
    private val titleList: List<String> = listOf("类型", "训练", "课程")

    private val indicatorAdapter = object : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return titleList.size
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            return SimplePagerTitleView(requireContext()).apply {
                text = titleList[index]
                selectedColor = getCompatColor(myContext, ColorRes.text_1)
                normalColor = getCompatColor(myContext, ColorRes.text_2)
                // Tapping a title scrolls the pager smoothly to that index, which in turn moves
                // the indicator through ViewPagerHelper.
                setOnClickListener {
                    binding.vp2.setCurrentItem(index, true)
                }
            }
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            // The indicator draws a rounded background behind the selected title rather than an
            // underline.
            return WrapBgIndicator(myContext).apply {
                roundRadius = dpToPx(8, myContext)
                colors = arrayOf(getCompatColor(myContext, ColorRes.color_ffffff_a8))
                lineHeight = dpToPx(36, myContext)
                yOffset = dpToPx(2, myContext)
                xOffset = dpToPx(2, myContext)
            }
        }
    }

    private fun setupView(){
        binding.run {

            headerTitle.run {
                iconClose.setOnClickListener { dismiss() }
                tvTitle.text = "模式"
            }
            segment.navigator = navigator
            // Refreshes the navigator after it is attached so it builds one title per entry in
            // titleList.
            indicatorAdapter.notifyDataSetChanged()

            vp2.run {
                adapter = vpAdapter
                // Three covers the three pages, so all of them stay created while the user switches
                // tabs.
                offscreenPageLimit = 3
            }
            // Bound after the pager has its adapter, so page scrolls and selections drive the
            // title strip.
            ViewPagerHelper.bind(segment, vp2)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        // After the dialog is recreated, the child manager can restore a RunTypeFragment that is
        // not the lazy instance; copying the listener onto every restored one keeps confirmations
        // reaching this dialog.
        childFragmentManager.fragments.filterIsInstance<RunTypeFragment>().forEach {
            it.listener = runTypeFragment.listener
        }
        // Makes the bars transparent and tints the status bar with the app background colour;
        // undone in onDestroy.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarColor(ColorRes.color_bg_app)
                .init()
        setupView()
    }


}
