/*
 * A row that shows one icon and one text label for either a training target or a training
 * strength. Both setupData overloads fill the same two child views from different entity types.
 * The layout is inflated into the view at construction, so the binding is ready before either
 * overload runs.
 */
package cool.dingstock.running.ui.training.create.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.resources.DrawableResources
import app.resources.LayoutRes

import cool.dingstock.running.databinding.TrainViewCreateFlexItemBinding
import cool.dingstock.running.ui.training.create.data.TrainTargetType
import cool.dingstock.running.ui.training.create.data.TrainingItemStrengthEntity
import cool.dingstock.running.ui.training.create.data.TrainingItemTargetEntity

class TrainFlexItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val view =
            LayoutInflater.from(context).inflate(LayoutRes.train_view_create_flex_item, this, true)
    val binding = TrainViewCreateFlexItemBinding.bind(view)

    /**
     *  通过TrainingItemTargetEntity更新数据
     */
    fun setupData(data: TrainingItemTargetEntity) {
        binding.apply {
            // The icon depends on the target type: Time shows the date drawable and Distance shows
            // the distance drawable. Because the when is used as an expression, it must cover
            // every TrainTargetType value, so a new type needs its own branch here.
            ivIcon.setImageResource(
                    when (data.targetType) {
                        TrainTargetType.Time -> DrawableResources.svg_training_date
                        TrainTargetType.Distance -> DrawableResources.svg_training_distance
                    }
            )
            tvName.text = data.niceValue
        }
    }

    /**
     *  通过TrainingItemStrengthEntity更新数据
     */
    fun setupData(data:TrainingItemStrengthEntity){
        binding.apply {
            // Unlike the target overload, the strength entity supplies its own icon resource and
            // builds its label through niceValue().
            ivIcon.setImageResource(data.iconRes)
            tvName.text = data.niceValue()
        }
    }
}
