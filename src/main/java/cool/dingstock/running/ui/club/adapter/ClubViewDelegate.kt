/*
 * Shows club groups as fixed-width cards in a MultiType list, and each card passes its content to
 * a ClubListGroupView. Partial updates arrive as payload strings. PLAY_GIF and PAUSE_GIF both end
 * in bind, which sets the view's callback and applies the data again.
 */
package cool.dingstock.running.ui.club.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import cool.dingstock.running.R
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.model.community.ClubGroupEntity
import cool.dingstock.running.ui.club.view.ClubListGroupView
import cool.dingstock.running.utils.ScreenUtils

class ClubViewDelegate : ItemViewDelegate<ClubGroupEntity, ClubViewDelegate.ViewHolder>() {


    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_club_brand, parent, false)
        val lp = view.layoutParams
        // The card is narrower than the screen by 51dp. For example, a 1080px-wide screen at
        // density 3 gives 1080 − 153 = 927px.
        lp.width = ScreenUtils.getScreenWidth(context) - dpToPx(51, context)
        view.layoutParams = lp
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ClubGroupEntity) {
        holder.bind(item, false)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ClubGroupEntity,
        payloads: List<Any>
    ) {
        // Only the first payload is checked. An empty list or an unknown string falls back to a
        // full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            when (payloads[0]) {
                "PLAY_GIF" -> {
                    holder.bind(item, true)
                }
                "PAUSE_GIF" -> {
                    holder.bind(item, false)
                }
                else -> {
                    onBindViewHolder(holder, item)
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Finds the group view and reassigns callBack on every bind, so the callback always
         * belongs to the holder currently showing the item.
         */
        fun bind(item: ClubGroupEntity, playGif: Boolean) {
            val brand = itemView.findViewById<ClubListGroupView>(R.id.layout_group)
            // Rebinds this row through its adapter without a payload, so the full bind runs again.
            // adapterPosition is read when the callback fires, and the call does nothing when
            // bindingAdapter is null.
            brand.callBack = {
                bindingAdapter?.notifyItemChanged(adapterPosition)
            }
            brand.setupData(item)
        }

    }
}
