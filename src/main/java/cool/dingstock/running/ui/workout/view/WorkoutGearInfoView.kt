/*
 * Shows a gear item's nickname, cover image and total mileage. Taps on the change control are
 * forwarded to onClickChangeGear. setupGearInfo and updateGear fill the same views in the same way
 * from two different entity types.
 */
package cool.dingstock.running.ui.workout.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cool.dingstock.running.R
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.data.model.gear.GearEntity
import cool.dingstock.running.data.model.gear.WorkoutGearEntity
import cool.dingstock.running.databinding.WorkoutViewGearInfoBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.span.SpanUtils

class WorkoutGearInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val view = inflate(context, R.layout.workout_view_gear_info, this)
    private val binding = WorkoutViewGearInfoBinding.bind(view)
    /**
     * Invoked on each tap of the change control; taps do nothing while it is unset.
     */
    var onClickChangeGear: (() -> Unit)? = null

    init {
        setupView()
    }

    private fun setupView() {
        binding.tvChange.setOnClickListener {
            onClickChangeGear?.invoke()
        }
    }

    fun setupGearInfo(data: WorkoutGearEntity) {
        binding.tvDeviceTitle.text = data.niceNickname()

        // SpannableString
        SpanUtils.with(binding.tvTimes)
            .append("总计里程")
            .append(" " + RunDataFormatHelper.formatDistance(data.mileage) + "km")
            .setBold()
            .setForegroundColor(context.getCompatColor(R.color.text_1))
            .create()

        binding.ivCover.load(data.imageUrl)
    }

    fun updateGear(data: GearEntity?) {
        // A null entity leaves the current title, mileage text and cover unchanged.
        if (data == null) return
        binding.tvDeviceTitle.text = data.niceNickname()

        // SpannableString
        SpanUtils.with(binding.tvTimes)
            .append("总计里程")
            .append(" " + RunDataFormatHelper.formatDistance(data.mileage) + "km")
            .setBold()
            .setForegroundColor(context.getCompatColor(R.color.text_1))
            .create()

        binding.ivCover.load(data.imageUrl)
    }
}
