/*
 * Renders one DrcLogEntity as a list row: the title line joins time, module and action, and the
 * second line shows the details.
 */
package cool.dingstock.running.ui.log

import android.content.Context
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import cool.dingstock.running.dao.entity.log.DrcLogEntity
import cool.dingstock.running.data.model.formatTime

class LogItemBinder : ItemViewDelegate<DrcLogEntity, LogItemVH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): LogItemVH {
        return LogItemVH.create(context, parent)
    }

    override fun onBindViewHolder(holder: LogItemVH, item: DrcLogEntity) {
        // Two spaces separate module from actionType, one separates time from module.
        holder.binding.tvTitle.text = "${item.timestamp.formatTime()} ${item.module}  ${item.actionType}"
        // Shows details as whatever its toString() gives.
        holder.binding.tvDesc.text = item.details.toString()
    }

}
