/*
 * Shows competition groups as fixed-width cards, using the same width rule as the club cards:
 * screen width minus 51dp. The match group view renders the entity. Its callBack starts a full
 * rebind of this row through the owning adapter.
 */
package cool.dingstock.running.ui.club.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.model.community.CompetitionGroupEntity
import cool.dingstock.running.databinding.ClubItemCompetitionBinding
import cool.dingstock.running.utils.ScreenUtils

class MatchViewDelegate : ItemViewDelegate<CompetitionGroupEntity, MatchViewDelegate.VH>() {
    override fun onBindViewHolder(holder: VH, item: CompetitionGroupEntity) {
        // Assigned before setupData, so the callback already targets this holder if setupData
        // fires it. The position is read at call time, so it follows the row if it moves.
        holder.binding.matchGroupView.callBack = {
            holder.bindingAdapter?.notifyItemChanged(holder.adapterPosition)
        }
        holder.binding.matchGroupView.setupData(item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        val binding =
            ClubItemCompetitionBinding.inflate(LayoutInflater.from(context), parent, false)
        val holeView = VH(binding)
        holeView.itemView.apply {
            val lp = layoutParams
            lp.width = ScreenUtils.getScreenWidth(context) - dpToPx(51, context)
            layoutParams = lp
        }
        return holeView
    }

    inner class VH(val binding: ClubItemCompetitionBinding) : RecyclerView.ViewHolder(binding.root)
}
