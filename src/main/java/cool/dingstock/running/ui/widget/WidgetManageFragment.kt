/*
 * Shows three widget previews, latest, week and month, in dark or light style as chosen by the
 * "isLight" argument. The week and month previews are filled with WidgetHelper's mock data, and
 * each tap is sent to the activity's shared WidgetVM as the matching WidgetType.
 */
package cool.dingstock.running.ui.widget

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import app.resources.LayoutRes

import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.databinding.FragmentWidgetManageBinding
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment

class WidgetManageFragment : BaseFragment(LayoutRes.fragment_widget_manage) {
    private val binding: FragmentWidgetManageBinding by viewBindingFragment(FragmentWidgetManageBinding::bind)
    private val vm by activityViewModels<WidgetVM>()
    var isLight: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives false, so the page defaults to dark.
        isLight = arguments?.getBoolean("isLight") == true
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Only the light page changes style; the dark page keeps the views' default style.
        if (isLight) {
            binding.viewLatest.updateColorStyle(1)
            binding.viewWeek.updateColorStyle(1)
            binding.viewMonth.updateColorStyle(1)
        }
        // Both charts get the same pair of mock values, and the latest preview gets none.
        val mockData = WidgetHelper.mockData()
        binding.viewWeek.updateData(mockData.first, mockData.second)
        binding.viewMonth.updateData(mockData.first, mockData.second)


        binding.viewLatest.setOnClickListener {
            // Because of activityViewModels, this reaches the observer in WidgetManageActivity.
            vm.clickWidget(if (isLight) WidgetType.LatestLight else WidgetType.LatestDark)
        }

        binding.viewWeek.setOnClickListener {
            vm.clickWidget(if (isLight) WidgetType.WeekLight else WidgetType.WeekDark)
        }

        binding.viewMonth.setOnClickListener {
            vm.clickWidget(if (isLight) WidgetType.MonthLight else WidgetType.MonthDark)
        }
    }
}
