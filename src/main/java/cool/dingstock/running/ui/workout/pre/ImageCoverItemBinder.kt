/*
 * Shows each image string, unblurred, as a page; the preview activity registers it for its
 * foreground pager. The root content and image view are both set to clip to their outline at
 * holder creation, which recycled holders keep. Binding loads the string into the image view. The
 * payload overload lets only full updates reach the base method.
 */
package cool.dingstock.running.ui.workout.pre

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewDelegate

import cool.dingstock.running.common.extension.load
import cool.dingstock.running.databinding.ItemImagePreBinding

class ImageCoverItemBinder : ItemViewDelegate<String, ImageCoverItemBinder.VH>() {
    companion object {
        const val ITEM_MARGIN = 10
        const val PEEK_WIDTH = 10
    }

    inner class VH(val binding: ItemImagePreBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        val inflater = LayoutInflater.from(context)
        val vh = VH(ItemImagePreBinding.inflate(inflater, parent, false))
        vh.binding.rootContent.clipToOutline = true
        vh.binding.ivCover.clipToOutline = true
        return vh
    }

    override fun onBindViewHolder(holder: VH, item: String) {
        holder.binding.ivCover.load(item)
    }

    override fun onBindViewHolder(holder: VH, item: String, payloads: List<Any>) {
        // Updates that carry payloads are dropped, so only a full rebind reloads the image.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, item, payloads)
    }
}
