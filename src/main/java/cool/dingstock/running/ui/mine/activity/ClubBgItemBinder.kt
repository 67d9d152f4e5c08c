/*
 * Binds a plain image URL string to a card in a multitype list, showing that image blurred inside
 * a cover view clipped to its outline. A full bind loads the image again. A rebind that carries
 * payloads leaves the holder as it is.
 */
package cool.dingstock.running.ui.mine.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import cool.dingstock.running.common.extension.loadBlur
import cool.dingstock.running.databinding.LayoutItemVp2BgBinding

class ClubBgItemBinder : ItemViewDelegate<String, ClubBgItemBinder.VH>() {

    companion object {
        const val ITEM_MARGIN = 10
        const val PEEK_WIDTH = 10
    }

    inner class VH(val binding: LayoutItemVp2BgBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        val binding = LayoutItemVp2BgBinding.inflate(LayoutInflater.from(context), parent, false)
        val viewHolder = VH(binding)
        /**
         * Outline clipping is turned on once, when the holder is created, so every blurred image
         * drawn later stays inside the view's outline.
         */
        viewHolder.binding.ivCover.setClipToOutline(true)
        return viewHolder
    }

    override fun onBindViewHolder(holder: VH, item: String) {
        holder.binding.ivCover.loadBlur(item, 25, 4)
    }

    override fun onBindViewHolder(holder: VH, item: String, payloads: List<Any>) {
        // Only a full rebind (empty payloads) falls through to the two-argument bind. A partial
        // update skips reloading, so the current image stays.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        }
    }
}
