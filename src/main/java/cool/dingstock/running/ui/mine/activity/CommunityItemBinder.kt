/*
 * Binds an AttendItemData to a club card in a multitype list. It loads the avatar, sets the title
 * and description, routes clicks, and fetches the background through Coil so colors for the cover
 * and bottom area can be taken from it. The holder remembers its bound item, so a late image
 * result that reaches a recycled holder is ignored.
 */
package cool.dingstock.running.ui.mine.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.target.Target
import com.drakeet.multitype.ItemViewDelegate
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.databinding.MineLayoutItemClubBinding
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.R

class CommunityItemBinder : ItemViewDelegate<AttendItemData, CommunityItemBinder.VH>() {

    companion object {
        const val ITEM_MARGIN = 10
        const val PEEK_WIDTH = 10
    }

    inner class VH(val binding: MineLayoutItemClubBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on every full bind and compared by identity in the image callback to tell whether
         * the holder has since been rebound.
         */
        var boundItem: AttendItemData? = null
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        val binding = MineLayoutItemClubBinding.inflate(LayoutInflater.from(context), parent, false)
        val viewHolder = VH(binding)
        viewHolder.binding.rootContent.setClipToOutline(true)
        viewHolder.binding.ivCover.setClipToOutline(true)
        return viewHolder
    }

    override fun onBindViewHolder(holder: VH, item: AttendItemData) {
        val binding = holder.binding
        holder.boundItem = item
        binding.ivAvatar.load(item.avatar)
        binding.tvTitle.text = item.name
        binding.tvDesc.text = item.desc
        holder.binding.root.setOnClickListener {
            // An empty route does nothing on click. Any other route is passed to
            // AppRoute.startApp.
            item.route.takeIf { it.isNotEmpty() }?.run(AppRoute::startApp)
        }

        val context = holder.binding.root.context
        val request =
            ImageRequest.Builder(context).data(item.bg)
                // 关闭硬件位图，便于取色
                .allowHardware(false).target(object : Target {
                    override fun onStart(placeholder: Image?) {
                        // The cover is reset to the placeholder drawable while the new background
                        // loads, so a recycled holder does not keep the previous item's image.
                        holder.binding.ivCover.setImageResource(R.drawable.shape_ffffff_a4_r8)
                    }

                    override fun onSuccess(result: Image) {
                        // Only bitmap results are sampled for color. The identity check drops any
                        // result that arrives after the holder was bound to another item.
                        if (result is coil3.BitmapImage && holder.boundItem === item) {
                            ColorUtils.paletteColor(
                                holder.binding.ivCover, holder.binding.layoutBottom,
                                result.bitmap
                            )
                        }
                    }

                    // On failure the placeholder set in onStart stays on the cover.
                    override fun onError(error: Image?) {
                    }
                }).build()
        // The request is enqueued on the app-wide loader and its disposable is not kept, so it can
        // finish after the holder is recycled; the boundItem check covers that case.
        SingletonImageLoader.get(holder.binding.root.context).enqueue(request)
    }

    override fun onBindViewHolder(holder: VH, item: AttendItemData, payloads: List<Any>) {
        // Payload-only updates skip the full rebind and its image request.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        }
    }
}
