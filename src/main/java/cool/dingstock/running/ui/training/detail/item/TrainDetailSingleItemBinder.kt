/*
 * Binds a standalone training action row. The action is converted to the entity that the shared
 * training item view takes and is passed to setupData. The item view's delete-from-group icon is
 * hidden once, when the view is inflated.
 */
package cool.dingstock.running.ui.training.detail.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

import cool.dingstock.running.data.model.train.TrainDetailBlockActionData
import cool.dingstock.running.databinding.TrainingDetailListSingleItemBinding

class TrainDetailSingleItemBinder :
    QuickViewBindingItemBinder<TrainDetailBlockActionData, TrainingDetailListSingleItemBinding>() {
    override fun convert(
        holder: BinderVBHolder<TrainingDetailListSingleItemBinding>,
        data: TrainDetailBlockActionData
    ) {
        data.run {
            holder.viewBinding.trainItemView.setupData(transformToCreateTrainingItemEntity())
        }
    }


    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): TrainingDetailListSingleItemBinding {
        // Hiding the icon here instead of in convert means it runs once per created view. Recycled
        // views keep it hidden.
        return TrainingDetailListSingleItemBinding.inflate(layoutInflater, parent, false).apply {
            trainItemView.binding.ivDeleteFromGroup.visibility = View.GONE
        }
    }
}
