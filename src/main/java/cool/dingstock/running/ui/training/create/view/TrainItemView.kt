/*
 * A training item row that shows the item's type title and icon itself. It hands the target and
 * strength parts to two nested views through their matching setupData overloads.
 */
package cool.dingstock.running.ui.training.create.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.resources.LayoutRes

import cool.dingstock.running.databinding.TrainViewCreateItemBinding
import cool.dingstock.running.ui.training.create.data.CreateTrainingItemEntity
import cool.dingstock.running.ui.training.create.data.TrainStrengthType

class TrainItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val view =
            LayoutInflater.from(context).inflate(LayoutRes.train_view_create_item, this, true)
    val binding = TrainViewCreateItemBinding.bind(view)

    fun setupData(data: CreateTrainingItemEntity) {
        binding.apply {
            tvName.text = data.trainType.title
            ivIcon.setImageResource(data.iconRes)
            // The argument is the target entity, so overload resolution picks the setupData that
            // accepts it.
            viewTarget.setupData(data.target)
            // The strength view is hidden when the strength type is IDLE. It is still filled on
            // the next line, so its content stays current if a later call shows it again.
            viewStrength.isVisible = data.strength.strengthType != TrainStrengthType.IDLE
            viewStrength.setupData(data.strength)
        }
    }
}
