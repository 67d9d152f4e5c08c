/*
 * Binds the add-new-action row of a binder-based list: the row is inflated from its view binding,
 * and a tap anywhere on it is forwarded to the listener's onClickAdd.
 */
package cool.dingstock.running.ui.training.create.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import cool.dingstock.running.databinding.TrainingCreateAddNewActionBinding
import cool.dingstock.running.ui.training.create.data.AddNewAction

class AddActionItemBinder(val listener: OnAddActionClickListener) :
    QuickViewBindingItemBinder<AddNewAction, TrainingCreateAddNewActionBinding>() {


    override fun convert(
        holder: BinderVBHolder<TrainingCreateAddNewActionBinding>,
        data: AddNewAction
    ) {
        // The whole root is clickable and the AddNewAction value is never read, so every such row
        // behaves the same.
        holder.viewBinding.root.setOnClickListener {
            listener.onClickAdd()
        }

    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): TrainingCreateAddNewActionBinding {
        return TrainingCreateAddNewActionBinding.inflate(layoutInflater, parent, false)
    }

    interface OnAddActionClickListener {
        fun onClickAdd()
    }
}
