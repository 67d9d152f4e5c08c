/*
 * Binds one heart-zone row in a MultiType list. The tag is coloured from the zone type, and the
 * row shows the zone name, its bpm with a suffix, and the item's percentage of allMax. Rows whose
 * item has no max hide the divider, bpm and percent views.
 */
package cool.dingstock.running.ui.workout.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewDelegate

import cool.dingstock.running.databinding.RunDialogItemHeartZoneBinding

class HeartZoneItemDelegate :
  ItemViewDelegate<HeartZoneItemData, HeartZoneItemDelegate.ViewHolder>() {

  inner class ViewHolder(val itemBinder: RunDialogItemHeartZoneBinding) :
    RecyclerView.ViewHolder(itemBinder.root)

  override fun onBindViewHolder(holder: ViewHolder, item: HeartZoneItemData) {
    with(holder.itemBinder) {
      viewTag.setCardBackgroundColor(item.type.color)
      tvZoneTitle.text = item.name
      tvBmp.text = item.bpm + " bpm"
      tvPercent.text = item.getPercent().toString()
      // getPercent falls back to min when max is null, so such a row still computes a percent
      // text, but it is hidden here. Both branches set visibility because view holders are reused
      // and would otherwise keep the previous row's state.
      if (item.max == null) {
        divider.visibility = View.GONE
        tvBmp.visibility = View.GONE
        tvPercent.visibility = View.GONE
      } else {
        divider.visibility = View.VISIBLE
        tvBmp.visibility = View.VISIBLE
        tvPercent.visibility = View.VISIBLE
      }
    }
  }

  override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
    val binding = RunDialogItemHeartZoneBinding.inflate(
      LayoutInflater.from(context), parent, false
    )
    return ViewHolder(binding)
  }


}
