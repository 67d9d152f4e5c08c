/*
 * Feeds banner pages that each inflate one layout holding six widget views, the dark and light
 * variants of week, month and latest. On every bind the views are tagged with their WidgetType and
 * colour style again, then only the view whose tag equals the item's type is shown and handed the
 * data.
 */
package cool.dingstock.running.ui.tabs.run

import android.view.View
import androidx.core.view.children
import app.resources.LayoutRes
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BannerViewHolder
import cool.dingstock.running.data.model.WrapWidgetData
import cool.dingstock.running.databinding.ItemWidgetWeekBinding
import cool.dingstock.running.ui.widget.WidgetType
import cool.dingstock.running.ui.widget.view.DrcWidgetView

class BannerAdapter : BaseBannerAdapter<WrapWidgetData>() {

    override fun getLayoutId(viewType: Int): Int {
        return LayoutRes.item_widget_week
    }

    override fun bindData(holder: BannerViewHolder<WrapWidgetData>, data: WrapWidgetData, position: Int, pageSize: Int) {
        holder.run {
            itemView.run {
                val bind = ItemWidgetWeekBinding.bind(itemView)
                bind.run {
                    widgetWeek.tag = WidgetType.WeekDark
                    widgetWeekLight.tag = WidgetType.WeekLight
                    widgetMonth.tag = WidgetType.MonthDark
                    widgetMonthLight.tag = WidgetType.MonthLight
                    widgetLatest.tag = WidgetType.LatestDark
                    widgetLatestLight.tag = WidgetType.LatestLight
                    // 1 is the light colour style, 2 the dark one
                    widgetWeekLight.updateColorStyle(1)
                    widgetMonthLight.updateColorStyle(1)
                    widgetLatestLight.updateColorStyle(1)
                    widgetWeek.updateColorStyle(2)
                    widgetMonth.updateColorStyle(2)
                    widgetLatest.updateColorStyle(2)
                    val iterator = widgetContainer.children.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        // Tags are compared by equality, so exactly one child stays visible per
                        // page; for example, data.type MonthLight shows widgetMonthLight and hides
                        // the other five.
                        next.visibility = if (next.tag == data.type) View.VISIBLE else View.GONE
                    }

                    (widgetContainer.findViewWithTag(data.type) as DrcWidgetView).setupData(data)
                }
            }
        }
    }

}
