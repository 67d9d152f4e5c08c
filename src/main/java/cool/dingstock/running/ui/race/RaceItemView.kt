/*
 * Shows one race card in a MultiType list. onCreateViewHolder inflates the card layout into a VH
 * that keeps the binding. onBindViewHolder then copies the item's name, location and type into the
 * card's three text views.
 */
package cool.dingstock.running.ui.race

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewDelegate

import cool.dingstock.running.data.model.club.RaceItemData
import cool.dingstock.running.databinding.ClubItemviewRaceBinding

class RaceItemView : ItemViewDelegate<RaceItemData, RaceItemView.VH>() {

    inner class VH(val binding: ClubItemviewRaceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, item: RaceItemData) {
        holder.binding.apply {

            tvTitle.text = item.name
            tvRaceLocation.text = item.location
            tvRaceType.text = item.type


        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row to the parent itself;
     * parent is passed only so the root's layout params resolve against it.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        return VH(
            ClubItemviewRaceBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }
}
