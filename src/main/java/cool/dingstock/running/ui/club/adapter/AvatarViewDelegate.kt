/*
 * Binds community member avatars. Each row shows a nickname and either an avatar loaded from a URL
 * or a text label over a fixed drawable, and tapping it opens item.route through AppRoute.
 */
package cool.dingstock.running.ui.club.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import cool.dingstock.running.R
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.data.model.community.CommunityAvatarEntity
import cool.dingstock.running.databinding.ClubItemViewUserBinding

class AvatarViewDelegate :
    ItemViewDelegate<CommunityAvatarEntity, AvatarViewDelegate.VH>() {
    override fun onBindViewHolder(
        holder: VH,
        item: CommunityAvatarEntity
    ) {
        // Text wins over the image: with avatarText "A", the label is shown over
        // shape_widget_light even when avatarUrl is set. Both branches set the label's visibility
        // and the image explicitly, so a recycled holder shows nothing left over from its previous
        // item.
        if (item.avatarText.isNullOrEmpty()) {
            holder.binding.tvTitle.visibility = View.GONE
            holder.binding.ivAvatar.load(item.avatarUrl)
        } else {
            holder.binding.tvTitle.visibility = View.VISIBLE
            holder.binding.tvTitle.text = item.avatarText.toString()
            holder.binding.ivAvatar.setImageResource(R.drawable.shape_widget_light)
        }
        holder.binding.tvNickname.text = item.name
        holder.itemView.setOnClickListener {
            AppRoute.startApp(item.route)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        val binding = ClubItemViewUserBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(
            binding
        )
    }

    inner class VH(val binding: ClubItemViewUserBinding) : RecyclerView.ViewHolder(binding.root)
}
