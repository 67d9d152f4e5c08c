/*
 * Binds each ActivityItemEntity to a card showing a cover, a club avatar and a city and date
 * title, and opens the item's route on click. Cover size is computed once per ViewHolder at
 * creation. convert only fills in data for each item.
 */
package cool.dingstock.running.ui.activity.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.data.model.activity.ActivityItemEntity
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.databinding.ItemLayoutClubBinding
import cool.dingstock.running.utils.ScreenUtils
import cool.dingstock.running.utils.getCompatColor
import app.resources.ColorRes

class ActivityListCell : BaseItemBinder<ActivityItemEntity, ActivityListCell.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(parent, layoutInflater)
    }

    override fun convert(holder: ViewHolder, data: ActivityItemEntity) {
        holder.viewBinding.root.setOnClickListener {
            // Items without a route still take the click but do nothing.
            data.route?.let { route -> AppRoute.startApp(route) }
        }
        holder.viewBinding.run {
            data.run {
                // Without a city the title is just the start time formatted as month and day.
                // Otherwise it is the city, a space, then that date.
                tvGradeName.text = if (city == null) start.formatTime("MM月dd日")
                else "${city} ${start.formatTime("MM月dd日")}"
                ivAvatar.load(data.club?.avatar)
                // Shadow colour comes from the app background colour, offset 5 down with radius 5.
                tvGradeName.setShadowLayer(
                    5f, 0f, 5f, getCompatColor(context, ColorRes.color_bg_app)
                )
            }
        }
        holder.viewBinding.ivCover.load(data.posterUrl)
    }

    /**
     * The binding is inflated unattached to parent, so RecyclerView adds the root itself.
     */
    inner class ViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        val viewBinding: ItemLayoutClubBinding = ItemLayoutClubBinding.inflate(inflater, parent, false)
    ) : BaseViewHolder(viewBinding.root) {

        init {
            val width =
                (ScreenUtils.getScreenWidth(viewBinding.root.context) - 48.dpToPx(context)) / 2f
            val coverWidth = width
            // Keeps a 3:4 width-to-height cover, so 468px wide gives 624px high, and both values
            // are truncated to whole pixels.
            val coverHeight = 4 * coverWidth / 3f
            viewBinding.ivCover.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = coverWidth.toInt()
                this.height = coverHeight.toInt()
            }
        }
    }
}
