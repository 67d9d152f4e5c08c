/*
 * Supplies the banner row for a BaseRecyclerViewAdapterHelper multi-type adapter.
 * onCreateViewBinding inflates the banner layout without attaching it to the parent. convert hands
 * the whole ClubBannerEntity to the topClub view, which does the rendering. viewType is ignored,
 * so every banner uses one layout.
 */
package cool.dingstock.running.ui.club.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import cool.dingstock.running.data.model.community.ClubBannerEntity
import cool.dingstock.running.databinding.ClubLayoutBannerItemBinding

class ClubBannerItemBinder :
    QuickViewBindingItemBinder<ClubBannerEntity, ClubLayoutBannerItemBinding>() {

    override fun convert(
        holder: BinderVBHolder<ClubLayoutBannerItemBinding>,
        data: ClubBannerEntity
    ) {
        holder.viewBinding.topClub.setupData(data)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ClubLayoutBannerItemBinding {
        val binding = ClubLayoutBannerItemBinding.inflate(layoutInflater,parent,false)
        return binding
    }
}
