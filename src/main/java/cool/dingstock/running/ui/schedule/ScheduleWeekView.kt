/*
 * Lays out one training week. Inflating schedule_view_week attaches the layout to this
 * ConstraintLayout, and setupData writes the week name and appends one TrainBlockItemView per
 * training to layoutExtra.
 */
package cool.dingstock.running.ui.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cool.dingstock.running.data.model.schdule.ScheduleTrainingWeekEntity
import cool.dingstock.running.databinding.ScheduleViewWeekBinding
import cool.dingstock.running.ui.training.detail.view.TrainBlockItemView
import app.resources.LayoutRes

class ScheduleWeekView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defAttr: Int = 0
) : ConstraintLayout(context, attr, defAttr) {

    /**
     * Because attachToRoot is true, the layout becomes this view's child and inflate returns this
     * view, so bind finds the children inside it.
     */
    val view: View = LayoutInflater.from(context).inflate(LayoutRes.schedule_view_week, this, true)
    val binding = ScheduleViewWeekBinding.bind(view)

    public fun setupData(data: ScheduleTrainingWeekEntity) {
        binding.tvTitle.text = data.name
        // Views are only appended, so calling setupData twice doubles the list. The activity
        // creates a fresh view for each week.
        data.trainings.forEach {
            val trainingView = TrainBlockItemView(context)
            trainingView.setupData(it)
            binding.layoutExtra.addView(trainingView)
        }
    }
}
