/*
 * Shows each string item as a blurred image in a cover view clipped to its outline, using the
 * loadBlur extension. Binds that carry payloads are skipped, and only full binds load the image.
 */
package cool.dingstock.running.ui.mine.club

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

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        val binding =
            LayoutItemVp2BgBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding).apply {
            binding.ivCover.clipToOutline = true
        }
    }

    override fun onBindViewHolder(holder: VH, item: String) {
        holder.binding.apply {
            // The item string is passed as the image source.
            ivCover.loadBlur(item, 25, 4)
        }
    }

    /**
     * A non-empty payload list leaves the current image unchanged.
     */
    override fun onBindViewHolder(holder: VH, item: String, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    /**
     * This holder holds only the binding and keeps no per-row load state.
     */
    inner class VH(val binding: LayoutItemVp2BgBinding) : RecyclerView.ViewHolder(binding.root)
}
