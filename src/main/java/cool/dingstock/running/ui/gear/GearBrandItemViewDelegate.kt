/*
 * Binds a GearBrandEntity to a brand cell. It loads the cover image, shows the name and reports
 * taps to onItemClick together with the row's adapter position.
 */
package cool.dingstock.running.ui.gear

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.data.model.GearBrandEntity
import cool.dingstock.running.databinding.ItemLayoutBrandBinding

internal class GearBrandItemViewDelegate :
    ItemViewDelegate<GearBrandEntity, GearBrandItemViewDelegate.VH>() {

    var onItemClick: ((Int, GearBrandEntity) -> Unit)? = null

    inner class VH(val binding: ItemLayoutBrandBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        return VH(
            ItemLayoutBrandBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, item: GearBrandEntity) {
        // A null imageUrl is replaced before loading, so load always receives a non-null string.
        holder.binding.ivCover.load(item.imageUrl ?: "")

        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not at bind time, so it reflects later
            // moves; RecyclerView returns NO_POSITION if the row is no longer bound.
            onItemClick?.invoke(holder.bindingAdapterPosition, item)
        }
        holder.binding.ivTitle.text = item.name
    }

}
