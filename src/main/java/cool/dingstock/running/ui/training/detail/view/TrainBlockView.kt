/*
 * Builds one training block: a repeat badge shown only when the block repeats more than once, plus
 * one TrainBlockItemView row per action, added to layoutExtra.
 */
package cool.dingstock.running.ui.training.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.resources.LayoutRes

import cool.dingstock.running.data.model.train.TrainDetailBlockData
import cool.dingstock.running.databinding.TrainViewBlockRepeatItemBinding

class TrainBlockView  @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    val view: View
    val binding: TrainViewBlockRepeatItemBinding
    init {
        //加载自定义的xml
        view = LayoutInflater.from(context)
            .inflate(LayoutRes.train_view_block_repeat_item, this, true)
        binding = TrainViewBlockRepeatItemBinding.bind(view)
    }
    fun setupData(data: TrainDetailBlockData) {
        // A null repeat counts as 0; for example, repeat 3 shows "3", while 1 or null hides the
        // badge.
        if(data.repeat?:0> 1) {
            binding.layoutRepeat.visibility = View.VISIBLE
            binding.tvRepeatCount.text = data.repeat.toString()
        } else {
            binding.layoutRepeat.visibility = View.GONE
        }
        // Rows are appended and children already in layoutExtra are kept, so a second call adds
        // another set.
        data.actions.forEach {
            val view = TrainBlockItemView(context)
            view.setupData(it)
            binding.layoutExtra.addView(view)
        }
    }
}
