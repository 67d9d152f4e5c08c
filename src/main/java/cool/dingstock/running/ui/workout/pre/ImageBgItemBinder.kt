/*
 * Renders each image string as a blurred image; the preview activity registers it for its
 * background pager. Clip-to-outline is set once when the holder is created, so recycled holders
 * keep it. The plain bind loads the blurred image. The payload overload passes only full updates
 * to the base method, and the base method leads back to the plain bind.
 */
package cool.dingstock.running.ui.workout.pre

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewDelegate

import cool.dingstock.running.common.extension.loadBlur
import cool.dingstock.running.databinding.LayoutItemVp2BgBinding

class ImageBgItemBinder : ItemViewDelegate<String, ImageBgItemBinder.VH>() {
    companion object {
        const val ITEM_MARGIN = 10
        const val PEEK_WIDTH = 10
    }

    inner class VH(val binding: LayoutItemVp2BgBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        val inflater = LayoutInflater.from(context)
        val vh = VH(LayoutItemVp2BgBinding.inflate(inflater, parent, false))
        vh.binding.ivCover.clipToOutline = true
        return vh
    }

    override fun onBindViewHolder(holder: VH, item: String) {
        holder.binding.ivCover.loadBlur(item, 25, 4)
    }

    override fun onBindViewHolder(
        holder: VH,
        item: String,
        payloads: List<Any>
    ) {
        // Non-empty payloads are ignored, so partial updates leave the current image in place
        // instead of reloading and reblurring it.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, item, payloads)
    }
}
