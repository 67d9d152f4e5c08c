/*
 * Hosts one preview per WidgetType as children of this FrameLayout, creating a child on first
 * request and afterwards only toggling visibility. getWidgetView builds the view for a type,
 * applying the light style for light types and mock heat-map data for week and month types.
 * showWidgetView tags each child with its type and later finds it again by that tag.
 */
package cool.dingstock.running.ui.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import cool.dingstock.running.ui.widget.WidgetHelper
import cool.dingstock.running.ui.widget.WidgetType
import app.resources.DrawableResources

class WidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private fun getWidgetView(type: WidgetType): View {
        // Latest views take nothing from this pair; only the week and month views use its date and
        // distance map.
        val mockData = WidgetHelper.mockData()
        val view = when (type) {
            WidgetType.WeekLight -> WidgetWeekView(context).apply {
                updateColorStyle(WidgetMonthView.LIGHT)
                updateData(mockData.first, mockData.second)
            }
            WidgetType.WeekDark -> WidgetWeekView(context).apply {
                updateData(mockData.first, mockData.second)
            }
            WidgetType.MonthLight -> WidgetMonthView(context).apply {
                updateColorStyle(WidgetMonthView.LIGHT)
                updateData(mockData.first, mockData.second)
            }
            WidgetType.MonthDark -> WidgetMonthView(context).apply {
                updateData(mockData.first, mockData.second)
            }
            WidgetType.LatestLight -> WidgetLatestView(context).apply {
                updateColorStyle(WidgetMonthView.LIGHT)
            }
            WidgetType.LatestDark -> WidgetLatestView(context)
        }
        return view
    }

    fun showWidgetView(type: WidgetType) {
        // Each type is built once; a later call with the same type reuses the tagged child.
        if (findViewWithTag<View>(type) == null) {
            val view = getWidgetView(type)
            view.tag = type
            view.visibility = View.VISIBLE
            // Child visibility and this dark background both follow the type argument.
            if (type == WidgetType.LatestDark || type == WidgetType.MonthDark || type == WidgetType.WeekDark) {
                view.setBackgroundResource(DrawableResources.shape_widget_dark)
            }
            addView(view)
        }
        // For example, after showWidgetView(MonthLight) and then showWidgetView(WeekDark), both
        // children exist, with the month one hidden and the week one visible.
        children.takeIf { it.count() > 0 }?.forEach {
            it.isVisible = it.tag == type
        }
    }

}
