/*
 * Binds one race grade filter option, showing its label and image. A selected look, made of the
 * theme text color and a highlight background, is chosen from the entity's isSelected flag on
 * every bind.
 */
package cool.dingstock.running.ui.competition.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.resources.ColorRes
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.data.model.competition.CompetitionFilterItemEntity
import cool.dingstock.running.databinding.ItemLayoutRaceGradeBinding
import cool.dingstock.running.utils.getCompatColor

class RaceGradeItemBinder :
    QuickViewBindingItemBinder<CompetitionFilterItemEntity, ItemLayoutRaceGradeBinding>() {

    override fun convert(
        holder: BinderVBHolder<ItemLayoutRaceGradeBinding>,
        data: CompetitionFilterItemEntity
    ) {
        holder.viewBinding.apply {
            tvGradeName.text = data.label
            ivCover.load(data.imageUrl)
            // Both branches set a color, since a recycled row would otherwise keep the color of
            // its previous item.
            if (data.isSelected) {
                tvGradeName.setTextColor(context.getCompatColor(ColorRes.color_theme_color))
            } else {
                tvGradeName.setTextColor(context.getCompatColor(ColorRes.text_a54))
            }
            // The highlight background is shown only for the selected option and hidden again when
            // a recycled row is rebound unselected.
            selectedBg.isVisible = data.isSelected
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ItemLayoutRaceGradeBinding {
        return ItemLayoutRaceGradeBinding.inflate(layoutInflater, parent, false)
    }
}
