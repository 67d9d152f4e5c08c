/*
 * Lays out club feed entries for a list adapter that uses item binders. onCreateViewHolder
 * inflates the item layout and fixes the cover height once for each holder. convert then fills in
 * the cover image and title and sets a click route on every bind.
 */
package cool.dingstock.running.ui.club.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.data.model.club.ClubFeedEntity
import cool.dingstock.running.databinding.ItemLayoutClubFeedBinding
import cool.dingstock.running.utils.ScreenUtils

class ClubFeedItemBinder :
    BaseItemBinder<ClubFeedEntity, ClubFeedItemBinder.VH>() {

    override fun convert(holder: VH, item: ClubFeedEntity) {
        val view = holder.binding
        view.ivCover.load(item.imageUrl)
        view.tvTitle.setText(item.title)
        // Each bind replaces the listener, so a recycled holder opens the route of its current
        // item.
        view.root.setOnClickListener {
            AppRoute.startApp(item.route)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // Passing false leaves the view unattached, because the RecyclerView adds it to the parent
        // itself.
        val binding = ItemLayoutClubFeedBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Cover height: half of the width left after margins, at a 3:4 aspect ratio
        val height =
            (ScreenUtils.getScreenWidth(context) - dpToPx(54, context)) / 2 * 4f / 3
        val vh = VH(binding)
        // Example: on a 1080 px screen where 54dp is 162 px, the height is (1080 − 162) / 2 × 4 /
        // 3 = 612 px.
        vh.binding.ivCover.apply {
            val params = layoutParams
            params.height = height.toInt()
            layoutParams = params
        }
        return vh
    }

    /**
     * Keeps the inflated binding so convert can reach the item's views directly.
     */
    inner class VH(val binding: ItemLayoutClubFeedBinding) :
        BaseViewHolder(binding.root)

}
