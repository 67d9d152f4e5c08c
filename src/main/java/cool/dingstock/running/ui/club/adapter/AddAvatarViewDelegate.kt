/*
 * Renders a single add tile, backed by a CreateAvatar item, in a MultiType list. It uses the
 * ItemViewBinder API, which is given a LayoutInflater rather than a Context. Tapping the tile
 * calls onItemClick, which the owner assigns, because the item itself carries no data.
 */
package cool.dingstock.running.ui.club.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import cool.dingstock.running.databinding.ClubItemViewUserAddBinding

class AddAvatarViewDelegate :
    ItemViewBinder<CreateAvatar, AddAvatarViewDelegate.VH>() {

    /**
     * Read when a tap happens rather than at bind time, so it can be assigned or replaced after
     * rows are bound. While it is null, taps do nothing.
     */
    var onItemClick: (() -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val binding =
            ClubItemViewUserAddBinding.inflate(inflater, parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(
        holder: VH,
        item: CreateAvatar
    ) {
        holder.itemView.setOnClickListener {
            onItemClick?.invoke()
        }
    }

    inner class VH(val binding: ClubItemViewUserAddBinding) : RecyclerView.ViewHolder(binding.root)
}
