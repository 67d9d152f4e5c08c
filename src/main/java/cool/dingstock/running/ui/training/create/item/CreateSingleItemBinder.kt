/*
 * Binds one training item row: convert fills the training item view from the entity and wires taps
 * to an optional OnItemEditListener, where a tap on the row means edit and a tap on the delete
 * icon means delete.
 */
package cool.dingstock.running.ui.training.create.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import app.resources.DrawableResources
import cool.dingstock.running.databinding.TrainingCreateListSingleItemBinding
import cool.dingstock.running.ui.training.create.data.CreateTrainingItemEntity
import cool.dingstock.running.utils.Log

class CreateSingleItemBinder(
    private val listener: OnItemEditListener? = null,
    private val isEditModel: Boolean = true,
    private val showInGroup: Boolean = true,
) : QuickViewBindingItemBinder<CreateTrainingItemEntity, TrainingCreateListSingleItemBinding>() {


    override fun convert(
        holder: BinderVBHolder<TrainingCreateListSingleItemBinding>,
        data: CreateTrainingItemEntity
    ) {
        holder.viewBinding.trainItemView.setupData(data)
        // With no listener both taps do nothing; the position passed is read at tap time from
        // holder.adapterPosition.
        holder.viewBinding.root.setOnClickListener {
            listener?.onEditItem(data, holder.adapterPosition)
        }
        holder.viewBinding.trainItemView.binding.ivDeleteFromGroup.setOnClickListener {
            listener?.onDeleteItem(data, holder.adapterPosition)
            Log.d("create", "executeDelete")
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): TrainingCreateListSingleItemBinding {
        val binding =
            TrainingCreateListSingleItemBinding.inflate(layoutInflater, parent, false)

        // The delete icon's image is set once when the view is created, not on each bind, since it
        // is the same for every item.
        binding.trainItemView.binding.ivDeleteFromGroup.setImageResource(
            DrawableResources.svg_training_group_remove
        )
        return binding
    }

    interface OnItemEditListener {
        fun onDeleteItem(item: CreateTrainingItemEntity, position: Int)
        fun onEditItem(item: CreateTrainingItemEntity,position:Int)
    }
}
