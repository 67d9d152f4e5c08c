/*
 * Binds a WidgetType to a list item that shows one of three widget previews: week, month or
 * latest. Each preview has a dark and a light type. onBindViewHolder shows the matching preview
 * and hides the other two, so a reused holder never keeps a stale one visible.
 */
package cool.dingstock.running.ui.tabs.run

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import cool.dingstock.running.databinding.ItemWidgetWeekBinding
import cool.dingstock.running.ui.widget.WidgetType

class WidgetAdapter : ItemViewBinder<WidgetType, WidgetAdapter.VH>() {

    class VH(val binding: ItemWidgetWeekBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, item: WidgetType) {
        holder.binding.widgetWeek.visibility =
            if (item == WidgetType.WeekDark || item == WidgetType.WeekLight) View.VISIBLE else View.GONE
        holder.binding.widgetMonth.visibility =
            if (item == WidgetType.MonthDark || item == WidgetType.MonthLight) View.VISIBLE else View.GONE
        holder.binding.widgetLatest.visibility =
            if (item == WidgetType.LatestDark || item == WidgetType.LatestLight) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemWidgetWeekBinding.inflate(inflater, parent, false)
        return VH(binding)
    }
}
