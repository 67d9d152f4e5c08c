/*
 * Renders one heart rate zone row for a MultiType list: a colored tag, the zone name, its bpm and
 * its percentage. When a zone has no max, the divider, the bpm text and the percent text are
 * hidden. The view holder keeps the inflated binding so binding a row never inflates views again.
 */
package cool.dingstock.running.ui.setting.hrsetting

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewDelegate

import cool.dingstock.running.databinding.ItemSettingHeartZoneBinding
import cool.dingstock.running.ui.workout.dialog.HeartZoneItemData

class HrSettingItemBinder : ItemViewDelegate<HeartZoneItemData, HrSettingItemBinder.ViewHolder>() {
    inner class ViewHolder(val itemBinder: ItemSettingHeartZoneBinding) :
        RecyclerView.ViewHolder(itemBinder.root)


    /**
     * The bpm text is built by string concatenation rather than from a resource, which is what the
     * lint warning flags.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: HeartZoneItemData) {
        holder.itemBinder.apply {
            viewTag.setCardBackgroundColor(item.type.color)
            tvZoneTitle.setText(item.name)
            // For example, a bpm of 150 is shown as "150 bpm".
            tvBmp.setText("${item.bpm} bpm")
            tvPercent.setText(item.getPercent())



            // Both branches set visibility because holders are reused. Without the else branch, a
            // holder that once showed a zone with a null max would keep these views hidden for a
            // later zone that has one.
            if (item.max == null) {
                divider.isGone = true
                tvBmp.isGone = true
                tvPercent.isGone = true
            }else{
                divider.isVisible = true
                tvBmp.isVisible = true
                tvPercent.isVisible = true
            }

        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // Passing the parent gives the row correct layout params, and attachToRoot is false
        // because RecyclerView adds the view itself.
        return ViewHolder(
            ItemSettingHeartZoneBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
