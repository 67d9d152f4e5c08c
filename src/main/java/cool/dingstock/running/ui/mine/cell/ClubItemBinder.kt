/*
 * Binds club entries into a multitype list: avatar, title, description and a tap that opens the
 * club. The background image is loaded with Coil 3 into a custom target. The target shows a fixed
 * shape while loading and passes a software bitmap to ColorUtils on success. The holder keeps the
 * Disposable of the last request, and each rebind disposes it before enqueueing a new one.
 */
package cool.dingstock.running.ui.mine.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil3.BitmapImage
import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.Disposable
import coil3.request.allowHardware
import coil3.target.Target

import com.drakeet.multitype.ItemViewDelegate

import app.resources.DrawableResources

import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.databinding.MineLayoutItemClubBinding
import cool.dingstock.running.ui.mine.club.ClubEntity
import cool.dingstock.running.utils.ColorUtils

class ClubItemBinder : ItemViewDelegate<ClubEntity, ClubItemBinder.VH>() {

    companion object {
        const val ITEM_MARGIN = 10
        const val PEEK_WIDTH = 10
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        val binding =
            MineLayoutItemClubBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding).apply {
            binding.rootContent.clipToOutline = true
            binding.ivCover.clipToOutline = true
        }
    }

    override fun onBindViewHolder(holder: VH, item: ClubEntity) {
        holder.binding.apply {
            ivAvatar.load(item.avatar)
            tvTitle.text = item.name
            tvDesc.text = item.desc

            root.setOnClickListener {
                // Open the club's own route if set, otherwise its detail page
                if (!item.route.isNullOrEmpty()) {
                    AppRoute.startApp(item.route.orEmpty())
                } else if (item.id.isNotEmpty()) {
                    AppRoute.startApp("https://running.dingstock.net/club/detail?clubId=${item.id}")
                }
            }

            // Software bitmap is needed to read colors for the bottom area
            val request = ImageRequest.Builder(root.context)
                .data(item.bg)
                .allowHardware(false)
                .target(object : Target {
                    override fun onStart(placeholder: Image?) {
                        // The passed placeholder is ignored. The cover shows this shape from the
                        // start of every load, which also clears the previous club's look on a
                        // reused row.
                        holder.binding.ivCover.setImageResource(
                            DrawableResources.shape_ffffff_a4_r8
                        )
                    }

                    override fun onSuccess(result: Image) {
                        // Only BitmapImage results carry a readable bitmap. Any other Image type
                        // leaves the cover at the placeholder shape without tinting.
                        if (result is BitmapImage) {
                            val bitmap = result.bitmap
                            ColorUtils.paletteColor(
                                holder.binding.ivCover, holder.binding.layoutBottom, bitmap
                            )
                        }
                    }

                    // On error the shape set in onStart stays in place.
                    override fun onError(error: Image?) {
                    }
                })
                .build()


            // Disposing first stops an older request for this reused holder from finishing later
            // and tinting it with another club's colors.
            holder.bgRequest?.dispose()
            holder.bgRequest = SingletonImageLoader.get(root.context).enqueue(request)
        }
    }

    override fun onBindViewHolder(holder: VH, item: ClubEntity, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    inner class VH(val binding: MineLayoutItemClubBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var bgRequest: Disposable? = null
    }
}
