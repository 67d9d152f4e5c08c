/*
 * Binds one training block row in the detail list. It shows the block's repeat count and fills a
 * nested vertical list with the block's actions, each drawn by TrainDetailSingleItemInGroupBinder.
 * convert writes the count, for example repeat 3 shows "3", and then hands off to
 * setupTrainingItemsRecyclerView. That method configures the inner RecyclerView and gives it a
 * fresh adapter holding data.actions.
 */
package cool.dingstock.running.ui.training.detail.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder

import cool.dingstock.running.data.model.train.TrainDetailBlockActionData
import cool.dingstock.running.data.model.train.TrainDetailBlockData
import cool.dingstock.running.databinding.TrainingDetailListGroupItemBinding
import cool.dingstock.running.ui.workout.view.heart.dpToPx
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration

import app.resources.ColorRes

class TrainDetailGroupItemBinder :
    QuickViewBindingItemBinder<TrainDetailBlockData, TrainingDetailListGroupItemBinding>() {

    /**
     * Runs on every bind, including rebinds of recycled rows. Each time it replaces the layout
     * manager and the adapter, while the divider is added only once.
     */
    private fun setupTrainingItemsRecyclerView(
        holder: BinderVBHolder<TrainingDetailListGroupItemBinding>, data: TrainDetailBlockData
    ) {
        holder.viewBinding.rvGroup.let {
            it.layoutManager = LinearLayoutManager(holder.itemView.context)
            val color = context.getCompatColor(ColorRes.color_divider)
            val itemDecoration = LinearItemDecoration(
                color, dividerHigh = 1, drawLastEnd = false, horizontalStart = 20.dpToPx()
            )
            // A recycled row keeps the divider from its first bind. Without this check, every
            // rebind would stack another decoration.
            if (it.itemDecorationCount == 0) it.addItemDecoration(itemDecoration)

            val adapter = BaseBinderAdapter().apply {
                addItemBinder(
                    TrainDetailBlockActionData::class.java, TrainDetailSingleItemInGroupBinder()
                )
            }
            it.adapter = adapter
            adapter.setList(data.actions)
            // Keeps the inner adapter reachable from the row's root view through its tag.
            holder.viewBinding.root.tag = adapter
        }
    }

    override fun convert(
        holder: BinderVBHolder<TrainingDetailListGroupItemBinding>, data: TrainDetailBlockData
    ) {
        data.let {
            holder.viewBinding.tvRepeatCount.text = it.repeat.toString()
            setupTrainingItemsRecyclerView(holder, it)
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): TrainingDetailListGroupItemBinding {
        return TrainingDetailListGroupItemBinding.inflate(layoutInflater, parent, false)
    }

}
