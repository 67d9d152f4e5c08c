/*
 * Binds an action row nested inside a group block, as used by the inner list of
 * TrainDetailGroupItemBinder. It matches the standalone binder, but it clears the row's background
 * and catches errors raised while binding the action.
 */
package cool.dingstock.running.ui.training.detail.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

import cool.dingstock.running.data.model.train.TrainDetailBlockActionData
import cool.dingstock.running.databinding.TrainingDetailListSingleInGroupItemBinding
import cool.dingstock.running.utils.Log

class TrainDetailSingleItemInGroupBinder :
    QuickViewBindingItemBinder<TrainDetailBlockActionData, TrainingDetailListSingleInGroupItemBinding>() {
    override fun convert(
        holder: BinderVBHolder<TrainingDetailListSingleInGroupItemBinding>,
        data: TrainDetailBlockActionData
    ) {
        // Any exception from converting or setting up the action is logged with its message and
        // swallowed. The row is left as it was, and binding of the rest of the inner list goes on.
        try {
            data.run {
                holder.viewBinding.trainItemView.setupData(transformToCreateTrainingItemEntity())
            }
        } catch (e: Exception) {
            Log.e("TrainingDetailListSingleInGroupItemBinding", e.localizedMessage)
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): TrainingDetailListSingleInGroupItemBinding {
        return TrainingDetailListSingleInGroupItemBinding.inflate(
            layoutInflater, parent, false
        ).apply {
            // 去掉背景色
            layoutItemRoot.background = null
            trainItemView.binding.ivDeleteFromGroup.visibility = View.GONE
        }
    }
}
