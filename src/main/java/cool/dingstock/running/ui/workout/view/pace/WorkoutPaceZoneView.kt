package cool.dingstock.running.ui.workout.view.pace

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The zone bar of workout_detail_pace_zone. No code gives it data, so it holds only what its binding
 * needs: a view of its own type.
 */
class WorkoutPaceZoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
