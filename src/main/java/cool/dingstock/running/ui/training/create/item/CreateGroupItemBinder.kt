/*
 * Binds a training group row that shows its repeat count and holds its own nested list of training
 * items. Each bind wires the group's add, delete, plus and minus buttons, then builds an inner
 * BaseBinderAdapter with CreateSingleItemInGroupBinder and fills it from the group's list. Inner
 * edits and deletes, like all group-level actions, go out through OnGroupEditListener with the
 * group's current adapter position. The inner adapter lives in the root view's tag, so
 * addTrainingItemToGroup and updateTrainingItem only act on a holder that convert has already
 * bound.
 */
package cool.dingstock.running.ui.training.create.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import app.resources.ColorRes
import cool.dingstock.running.databinding.TrainingCreateListGroupItemBinding
import cool.dingstock.running.ui.training.create.data.CreateGroupEntity
import cool.dingstock.running.ui.training.create.data.CreateTrainingItemEntity
import cool.dingstock.running.ui.workout.view.heart.dpToPx
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration

class CreateGroupItemBinder(var listener: OnGroupEditListener) :
    QuickViewBindingItemBinder<CreateGroupEntity, TrainingCreateListGroupItemBinding>() {


    private fun setupTrainingItemsRecyclerView(
        holder: BinderVBHolder<TrainingCreateListGroupItemBinding>,
        data: CreateGroupEntity
    ) {
        val rvGroup = holder.viewBinding.rvGroup
        val innerLayoutManager = LinearLayoutManager(holder.itemView.context)
        rvGroup.layoutManager = innerLayoutManager
        // Decorations stay on a recycled RecyclerView, so this check stops each rebind from
        // stacking another divider onto the same list.
        if (rvGroup.itemDecorationCount == 0) {
            rvGroup.addItemDecoration(
                LinearItemDecoration(
                    context.getCompatColor(ColorRes.color_divider),
                    0,
                    1, false, 20.dpToPx()
                )
            )
        }
        // A new inner adapter is made on every bind, so the callbacks below always capture the
        // group entity and holder of this bind.
        val adapter = BaseBinderAdapter()
        adapter.addItemBinder(CreateTrainingItemEntity::class.java, CreateSingleItemInGroupBinder(
            object : CreateSingleItemInGroupBinder.OnItemEditListener {
                override fun onDeleteItem(item: CreateTrainingItemEntity, position: Int) {
                    Log.d("create", "group executeDelete $position")
                    // holder.adapterPosition is read when the tap happens, so the group index is
                    // current even if groups moved after binding; position is the item's index
                    // inside the group.
                    listener.deleteTrainingItem(data, holder.adapterPosition, position)
                }

                override fun onEditItem(item: CreateTrainingItemEntity, position: Int) {
                    listener.editTrainingItem(data, holder.adapterPosition, position, item)
                }
            }))

        rvGroup.adapter = adapter
        adapter.setList(data.list)
        // The inner adapter is kept on the root view so later item updates can reach it
        holder.viewBinding.root.tag = adapter
    }

    fun addTrainingItemToGroup(holder: BinderVBHolder<TrainingCreateListGroupItemBinding>, newItem: CreateTrainingItemEntity) {
        val adapter = holder.viewBinding.root.tag as? BaseBinderAdapter
        adapter?.let {
            it.addData(newItem)
            // Scrolls to the appended item: with 3 items before the add, itemCount becomes 4 and
            // the list scrolls to index 3.
            holder.viewBinding.rvGroup.smoothScrollToPosition(it.itemCount - 1)
        }
    }

    fun updateTrainingItem(holder: BinderVBHolder<TrainingCreateListGroupItemBinding>, position: Int, updatedItem: CreateTrainingItemEntity) {
        val adapter = holder.viewBinding.root.tag as? BaseBinderAdapter
        // Indexes at or past the inner list's size are ignored instead of being passed to setData.
        if (adapter != null && position < adapter.itemCount) {
            adapter.setData(position, updatedItem)
        }
    }

    override fun convert(
        holder: BinderVBHolder<TrainingCreateListGroupItemBinding>,
        data: CreateGroupEntity
    ) {
        holder.viewBinding.ivAddItem.setOnClickListener {
            listener.addItem(data, holder.adapterPosition)
        }
        holder.viewBinding.ivDeleteGroup.setOnClickListener {
            listener.deleteGroup(data, holder.adapterPosition)
        }
        // The label is rebuilt from data.repeatCount on each bind, which is how plus and minus
        // taps become visible.
        holder.viewBinding.tvRepeatCount.text = "重复${data.repeatCount}次"
        holder.viewBinding.layoutPlus.setOnClickListener {
            // The entity is changed in place, then notifyItemChanged makes the adapter run convert
            // again for this row.
            data.repeatCount++
            holder.bindingAdapter?.notifyItemChanged(holder.adapterPosition)
        }
        holder.viewBinding.layoutReduce.setOnClickListener {
            // The count never drops below 1 here: at 1 a minus tap leaves it at 1, though the row
            // is still rebound.
            if (data.repeatCount > 1) {
                data.repeatCount--
            }
            holder.bindingAdapter?.notifyItemChanged(holder.adapterPosition)
        }

        setupTrainingItemsRecyclerView(holder, data)
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): TrainingCreateListGroupItemBinding {
        return TrainingCreateListGroupItemBinding.inflate(layoutInflater, parent, false)
    }

    interface OnGroupEditListener {
        fun deleteGroup(data: CreateGroupEntity, adapterPosition: Int)
        fun addItem(data: CreateGroupEntity, adapterPosition: Int)
        fun addTrainingItem(groupData: CreateGroupEntity, groupPosition: Int, newItem: CreateTrainingItemEntity)
        fun deleteTrainingItem(groupData: CreateGroupEntity, groupPosition: Int, itemPosition: Int)
        fun editTrainingItem(groupData: CreateGroupEntity, groupPosition: Int, itemPosition: Int, item: CreateTrainingItemEntity)

    }
}
