/*
 * Shows one training row with a title, extra text and a duration. One of three setupData overloads
 * fills it, for a scheduled training, a block action or a warm-up. Each overload writes only the
 * fields it handles, and the warm-up overload also decides whether the whole row is shown.
 */
package cool.dingstock.running.ui.training.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.resources.LayoutRes

import cool.dingstock.running.data.model.schdule.ScheduleTrainingEntity
import cool.dingstock.running.data.model.train.TrainDetailBlockActionData
import cool.dingstock.running.data.model.train.WarmUpEntity
import cool.dingstock.running.databinding.TrainViewBlockItemBinding
import cool.dingstock.running.helper.RunDataFormatHelper

class TrainBlockItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    val view: View
    val binding: TrainViewBlockItemBinding
    init {
        //加载自定义的xml
        view = LayoutInflater.from(context)
            .inflate(LayoutRes.train_view_block_item, this, true)
        binding = TrainViewBlockItemBinding.bind(view)

    }
    fun setupData(data: ScheduleTrainingEntity) {
        binding.tvTitle.text = data.training.name
        // For a scheduled training the extra slot holds the weekday name and the duration slot
        // holds the training description.
        binding.tvExtra.text = data.getWeekdayName()
        binding.tvDuration.text = data.training.desc
    }
    fun setupData(data: TrainDetailBlockActionData) {
        binding.tvTitle.text = data.name
        binding.tvExtra.text = data.niceStrengthValue()
        // The extra text is hidden when strengthValue is null or empty, leaving only the title and
        // duration.
        binding.tvExtra.visibility = if(data.strengthValue.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvDuration.text = RunDataFormatHelper.trainFormatDuration(data.targetValue)
    }
    fun setupData(data: WarmUpEntity?) {
        if(data == null) {
            visibility = View.GONE
            return
        } else {
            // Visibility is set back to visible so that a row hidden by an earlier null warm-up
            // shows again.
            visibility = View.VISIBLE
        }
        binding.tvTitle.text = data.name
        binding.tvExtra.visibility = View.GONE
        binding.tvDuration.text = RunDataFormatHelper.trainFormatDuration(data.targetValue)
    }
}
