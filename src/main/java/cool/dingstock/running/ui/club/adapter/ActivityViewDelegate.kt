/*
 * Binds community activity entries into a MultiType RecyclerView list. Each row shows a title and
 * subtitle and opens item.route through AppRoute when tapped. It also loads the poster as a Bitmap
 * with Glide and passes it to ColorUtils.paletteColor together with the cover view and the bottom
 * bar. The holder's currentUrl is written before each load starts and checked when the bitmap
 * arrives, so a late result for a holder that was rebound to another item is dropped. VH also has
 * its own loadImage/clear pair, which keeps its Glide target in a field; currentUrl must be set
 * before loadImage is called.
 */
package cool.dingstock.running.ui.club.adapter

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
import cool.dingstock.running.data.model.community.CommunityActivityEntity
import cool.dingstock.running.databinding.ClubItemComingSoonBinding
import cool.dingstock.running.utils.ColorUtils

class ActivityViewDelegate :
    ItemViewDelegate<CommunityActivityEntity, ActivityViewDelegate.VH>() {
    override fun onBindViewHolder(
        holder: VH,
        item: CommunityActivityEntity
    ) {
        holder.binding.apply {
            root.setOnClickListener {
                AppRoute.startApp(item.route)
            }
            tvTitle.text = item.name
            tvSubtitle.text = item.subtitle
            // Set before the request starts so the callback below can compare against it.
            // Rebinding the holder to another item overwrites this value, which makes any earlier
            // load's result stale.
            holder.currentUrl = item.posterUrl
            Glide.with(holder.binding.bgCover.context)
                .asBitmap()
                .load(item.posterUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Skip results for a URL this holder no longer shows
                        if (holder.currentUrl == item.posterUrl) {
                            // The cover view, the bottom bar and the bitmap all go to ColorUtils,
                            // and whatever is done with them is decided there. This call passes 12
                            // as the last argument, while loadImage passes 8.
                            ColorUtils.paletteColor(
                                holder.binding.bgCover,
                                holder.binding.layoutBottom,
                                resource, 12
                            )
                        }
                    }

                    // Left empty, so when Glide clears this target, bgCover is not reset. The
                    // bitmap reaches the views only through paletteColor.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        val binding =
            ClubItemComingSoonBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    inner class VH(val binding: ClubItemComingSoonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns without loading anything when currentUrl is null. The URL is copied into a
         * local, and the callback compares that snapshot with the live field.
         */
        fun loadImage() {
            val currentUrl = currentUrl ?: return
            // Kept in a field so clear() can cancel this exact request. Calling loadImage again
            // replaces the reference with the new target.
            target = object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Skip results for a URL this holder no longer shows
                    if (this@VH.currentUrl == currentUrl) {
                        ColorUtils.paletteColor(
                            binding.bgCover,
                            binding.layoutBottom,
                            resource, 8
                        )
                    }

                }

                // Unlike the target created in onBindViewHolder, this one puts the placeholder
                // back on bgCover when Glide clears the load.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.bgCover.setImageDrawable(placeholder)
                }
            }
            Glide.with(binding.bgCover.context)
                .asBitmap()
                .load(currentUrl)
                .into(target!!)
        }

        /**
         * Written by onBindViewHolder and read by both load callbacks, which use it to throw away
         * results for an older poster.
         */
        var currentUrl: String? = null
        private var target: CustomTarget<Bitmap>? = null

        /**
         * Cancels only the request started by loadImage. The request made in onBindViewHolder is
         * not stored here, so clear() leaves it running.
         */
        fun clear() {
            Glide.with(binding.bgCover.context).clear(target)
            target = null
        }

    }
}
