/*
 * Binds club activity entries into a multitype RecyclerView list. Each row shows the name, the
 * address, the formatted start time and a status label, and a tap opens a route. The poster is
 * loaded through Glide as a bitmap and handed to ColorUtils to tint the bottom area. The view
 * holder keeps the current Glide target, so each rebind clears the previous load before starting
 * the next. A recycled row then cannot be tinted by an earlier item's poster.
 */
package cool.dingstock.running.ui.mine.cell

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drakeet.multitype.ItemViewDelegate

import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.data.model.club.ClubActivityEntity
import cool.dingstock.running.databinding.MineItemLayoutActivitiesBinding
import cool.dingstock.running.utils.ColorUtils

class ActivityItemBinder : ItemViewDelegate<ClubActivityEntity, ActivityItemBinder.VH>() {

    companion object {
        const val ITEM_MARGIN = 10
        const val PEEK_WIDTH = 10
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        val binding =
            MineItemLayoutActivitiesBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding).apply {
            // Clipping is set once per holder because it does not depend on the item, so binds do
            // not repeat it.
            binding.rootContent.clipToOutline = true
            binding.ivCover.clipToOutline = true
        }
    }

    override fun onBindViewHolder(holder: VH, item: ClubActivityEntity) {
        holder.binding.apply {
            tvTitle.text = item.name
            tvAddress.text = item.address
            tvDesc.text = item.start.formatTime()
            // The status compares the current time with start and end in milliseconds. For
            // example, with start=1000, end=2000 and now=1500, the first test fails and the second
            // passes, so the middle (ongoing) label is shown. Equal to end counts as ended.
            tvStart.text =
                if (System.currentTimeMillis() < item.start) "即将开始" else if (System.currentTimeMillis() < item.end) "进行中" else "已结束"
            root.setOnClickListener {
                // Open the activity's own route if set, otherwise its detail page
                if (!item.route.isNullOrEmpty()) {
                    // A route that is non-empty takes priority. If both the route and the id are
                    // null or empty, the tap does nothing.
                    AppRoute.startApp(item.route.orEmpty())
                } else if (!item.id.isNullOrEmpty()) {
                    AppRoute.startApp("https://running.dingstock.net/activity/detail?activityId=${item.id}")
                }
            }

            // Tint the bottom area with colors taken from the poster
            holder.posterTarget?.let { Glide.with(holder.itemView.context).clear(it) }
            // The target is stored so the next bind of this holder can clear it first. Otherwise a
            // slow earlier load could still deliver its bitmap to this reused row.
            holder.posterTarget = Glide.with(holder.itemView.context).asBitmap().load(item.posterUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {

                        // The bitmap goes only to ColorUtils along with the cover and bottom
                        // views. This target does not set it on any view itself.
                        ColorUtils.paletteColor(holder.binding.ivCover, holder.binding.layoutBottom, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * When payloads are present the row is left untouched. Only a full bind, with empty payloads,
     * falls through to the two-argument bind.
     */
    override fun onBindViewHolder(holder: VH, item: ClubActivityEntity, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    inner class VH(val binding: MineItemLayoutActivitiesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This is null until the first bind.
         */
        var posterTarget: CustomTarget<Bitmap>? = null
    }
}
