/*
 * Each updateData call rebuilds a vertical list of text lines from the training segments. There is
 * one TextView per segment, with its fields joined by two spaces.
 */
package cool.dingstock.running.ui.workout.view.training

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import cool.dingstock.running.data.model.WorkoutTrainingSegment
import cool.dingstock.running.helper.RunDataFormatHelper

/**
 * Segments of a training run, one line each: name, mark, distance, time, pace and heart rate.
 * Hidden when the run has none.
 */
class WorkoutTrainingSegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun updateData(segments: List<WorkoutTrainingSegment>?) {
        // Old lines are cleared first, so repeated calls never stack. A null or empty list hides
        // the view.
        removeAllViews()
        if (segments.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        segments.forEach { segment ->
            addView(TextView(context).apply {
                // A missing distance or pace is shown as 0 through the format helpers, and a
                // missing heart rate as a dash. The heart rate is truncated to a whole number.
                text = listOf(
                    segment.name,
                    segment.mark,
                    RunDataFormatHelper.formatDistance(segment.distance ?: 0f) + "km",
                    RunDataFormatHelper.formatDuration1(segment.duration),
                    RunDataFormatHelper.formatPace((segment.paceAvg ?: 0f).toLong()),
                    segment.hrAvg?.toInt()?.toString() ?: "-"
                ).joinToString("  ")
            })
        }
    }
}
