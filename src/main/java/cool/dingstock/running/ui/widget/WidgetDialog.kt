/*
 * Bottom sheet that previews one widget style and offers to add it to or remove it from the
 * running page. onCreate binds the layout, then setupView fills the title bar, inserts the preview
 * built by getWidgetView, and sets the texts from the type and from whether WidgetHelper already
 * lists it. The save button does not change the list itself; it passes the dialog and type to
 * clickCallback.
 */
package cool.dingstock.running.ui.widget

import android.content.Context
import android.view.View

import cool.dingstock.running.R
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.databinding.DialogLayoutWidgetBinding
import cool.dingstock.running.ui.about.adaptNavBar
import cool.dingstock.running.ui.widget.view.WidgetLatestView
import cool.dingstock.running.ui.widget.view.WidgetMonthView
import cool.dingstock.running.ui.widget.view.WidgetWeekView

/**
 * type selects the preview and all texts; clickCallback receives this dialog and the type when the
 * save button is tapped.
 */
class WidgetDialog(context: Context, val type: WidgetType, val clickCallback: (WidgetDialog, WidgetType) -> Unit) : BaseBottomDialog(context, R.layout.dialog_layout_widget) {

    private lateinit var binding: DialogLayoutWidgetBinding

    /**
     * Light variants call updateColorStyle(1) while dark variants keep the view's default style;
     * week and month previews get WidgetHelper.mockData, which is the current time and an empty
     * map, and latest previews get no data.
     */
    private fun getWidgetView(type: WidgetType): View {
        val data = WidgetHelper.mockData()
        return when (type) {
            WidgetType.WeekLight -> {
                val widget = WidgetWeekView(context)
                widget.updateColorStyle(1)
                widget.updateData(data.first, data.second)
                widget
            }
            WidgetType.WeekDark -> {
                val widget = WidgetWeekView(context)
                widget.updateData(data.first, data.second)
                widget
            }
            WidgetType.MonthLight -> {
                val widget = WidgetMonthView(context)
                widget.updateColorStyle(1)
                widget.updateData(data.first, data.second)
                widget
            }
            WidgetType.MonthDark -> {
                val widget = WidgetMonthView(context)
                widget.updateData(data.first, data.second)
                widget
            }
            WidgetType.LatestLight -> {
                val widget = WidgetLatestView(context)
                widget.updateColorStyle(1)
                widget
            }
            WidgetType.LatestDark -> WidgetLatestView(context)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // binding must be assigned before setupView, which reads it.
        binding = DialogLayoutWidgetBinding.bind(popupImplView)
        setupView()
    }

    fun setupView() {
        binding.titleBar.run {
            tvTitle.text = "小组件"
            iconClose.setOnClickListener {
                dismiss()
            }
        }
        binding.frameLayout.adaptNavBar()
        binding.widgetContainer.addView(getWidgetView(type))

        // The button label reflects the saved list when the dialog is built; nothing here
        // refreshes it after a tap.
        if (WidgetHelper.hadAdded(type)) {
            binding.tvSave.text = "从跑步页移除"
        }else{
            binding.tvSave.text = "添加至跑步页"
        }

        // Light and dark variants of the same period share one title and one description.
        binding.tvTittle.text = when(type) {
            WidgetType.WeekLight -> "本周跑量"
            WidgetType.WeekDark -> "本周跑量"
            WidgetType.MonthLight -> "本月跑量"
            WidgetType.MonthDark -> "本月跑量"
            WidgetType.LatestLight -> "最近跑量"
            WidgetType.LatestDark -> "最近跑量"
        }
        binding.tvDesc.text = when(type) {
            WidgetType.WeekLight -> "统计你本周跑步数据"
            WidgetType.WeekDark -> "统计你本周跑步数据"
            WidgetType.MonthLight -> "统计你本月跑步数据"
            WidgetType.MonthDark -> "统计你本月跑步数据"
            WidgetType.LatestLight -> "统计你最近跑步数据"
            WidgetType.LatestDark -> "统计你最近跑步数据"
        }

        binding.tvSave.setOnClickListener {
            clickCallback.invoke(this, type)
        }
    }

}
