/*
 * Holds a run's brief record and derives display strings from it: distance from the optional
 * summary, formatted start, active duration and a weekday-and-period title built from start.
 */
package cool.dingstock.running.data.model

import cool.dingstock.running.helper.RunDataFormatHelper

data class RunBrief(
    val type: String = "",
    val id: String = "",
    val activeDuration: Long = 0L,
    val iconUrl: String = "",
    val start: Long = 0L,
    val end: Long = 0L,
    val summary: WorkoutSummaryEntity?,
    val cityInfo: CityInfo?
) {
    val distance:String
        get() {
            // When summary is absent, null is passed on to the formatter.
            return RunDataFormatHelper.formatDistance(summary?.distance)
        }

    val startStr: String
        get() {
            return formatTime(start)
        }

    val duration: String
        get() = toRunDuration(activeDuration)

    val title: String
        get() = getDayAndTimeOfDay(timestamp = start)
}
