/*
 * Renders each GearSeries as a row in a MultiType RecyclerView list. onCreateViewHolder inflates
 * the item layout into a VH that keeps its binding, and onBindViewHolder fills that binding with
 * the latest entry's image as the cover and the series name as the title. Taps are forwarded to
 * onItemClick, which the owning screen assigns.
 */
package cool.dingstock.running.ui.gear

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.data.model.GearSeries
import cool.dingstock.running.databinding.ItemLayoutSeriesBinding

class ShoesSeriesViewDelegate : ItemViewDelegate<GearSeries, ShoesSeriesViewDelegate.VH>() {


    // 条目点击事件回调（位置, 系列）
    var onItemClick: ((Int, GearSeries) -> Unit)? = null

    override fun onBindViewHolder(holder: VH, item: GearSeries) {
        holder.binding.ivCover.load(item.latest?.imageUrl)
        // 添加点击事件处理
        holder.itemView.setOnClickListener {
            // The callback is read when the tap happens, not when the row is bound, so a callback
            // assigned later still fires; when it is null the tap does nothing.
            onItemClick?.let { click ->
                click.invoke(holder.bindingAdapterPosition, item)
            }
        }
        holder.binding.ivTitle.text = item.name
    }

    class VH(val binding: ItemLayoutSeriesBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        val binding = ItemLayoutSeriesBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

}
