/*
 * Binds one training item row inside a group's nested list; CreateGroupItemBinder uses it with the
 * default flags and forwards its edit and delete callbacks along with the group's position.
 * convert picks the row background from showInGroup, fills the training item view and wires the
 * row and delete-icon taps to the optional listener.
 */
package cool.dingstock.running.ui.training.create.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import app.resources.DrawableResources
import cool.dingstock.running.databinding.TrainingCreateListSingleInGroupItemBinding
import cool.dingstock.running.ui.training.create.data.CreateTrainingItemEntity
import cool.dingstock.running.utils.Log

class CreateSingleItemInGroupBinder(
    private val listener: OnItemEditListener? = null,
    private val isEditModel: Boolean = true,
    private val showInGroup: Boolean = true,
) : QuickViewBindingItemBinder<CreateTrainingItemEntity, TrainingCreateListSingleInGroupItemBinding>() {


    override fun convert(
        holder: BinderVBHolder<TrainingCreateListSingleInGroupItemBinding>,
        data: CreateTrainingItemEntity
    ) {
        // Both branches set the background, so a recycled view never keeps one from a row bound
        // with the other setting; with showInGroup true it is cleared.
        if (showInGroup) {
            holder.viewBinding.layoutItemRoot.background = null
        } else {
            holder.viewBinding.layoutItemRoot.setBackgroundResource(DrawableResources.shape_ffffff_a4_r20_with_stock)
        }
        holder.viewBinding.trainItemView.setupData(data)
        holder.viewBinding.root.setOnClickListener {
            listener?.onEditItem(data, holder.adapterPosition)
        }
        // position is the index inside this nested adapter, not in the outer list of groups.
        holder.viewBinding.trainItemView.binding.ivDeleteFromGroup.setOnClickListener {
            listener?.onDeleteItem(data, holder.adapterPosition)
            Log.d("create", "executeDelete")
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): TrainingCreateListSingleInGroupItemBinding {
        val binding =
            TrainingCreateListSingleInGroupItemBinding.inflate(layoutInflater, parent, false)

        return binding
    }

    interface OnItemEditListener {
        fun onDeleteItem(item: CreateTrainingItemEntity, position: Int)
        fun onEditItem(item: CreateTrainingItemEntity, position: Int)
    }
}
