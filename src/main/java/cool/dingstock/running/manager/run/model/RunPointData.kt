/*
 * Holds one sampled point of a run: start and sample times, step count, distance, pace and
 * position. Its properties format distance, duration and pace for display through
 * RunDataFormatHelper.
 */
package cool.dingstock.running.manager.run.model

import android.annotation.SuppressLint

import cool.dingstock.running.helper.RunDataFormatHelper

data class RunPointData(
    val startAt: Long, // 开始时间
    val date: Long,


    // 运动相关数据
    val stepCount: Int = 0,
    val totalDistance: Float = 0f,
    val pace: Float = 0f, // 当前配速
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val paceAvg: Float = 0f, // 平均配速
) {
    var workoutStartAt = 0L

    val distance: String
        get() = RunDataFormatHelper.formatDistance(totalDistance)

    /**
     * Duration is measured from workoutStartAt, not startAt, and it shows "-" while workoutStartAt
     * is still 0 because it is set after construction.
     */
    val duration: String
        get() {
            if (workoutStartAt == 0L) return "-"
            return RunDataFormatHelper.formatDuration1(date - workoutStartAt)
        }

    override fun toString(): String {
        return "时间$date \n步数$stepCount \n距离$totalDistance"
    }

    @SuppressLint("DefaultLocale")
    fun getPaceText(): String {
        val paceFormat = RunDataFormatHelper.paceFormatFromSpeed(pace)
        if (paceFormat == 0L) return "-"
        return RunDataFormatHelper.formatPace(paceFormat)
    }

    val paceAvgText: String
        get() {
            // Average pace is recomputed from totalDistance and the elapsed time date - startAt,
            // and the paceAvg field is not read here. A result of 0 shows "-".
            val paceFormat = RunDataFormatHelper.paceFormat(totalDistance, date - startAt)
            if (paceFormat == 0L) return "-"
            return RunDataFormatHelper.formatPace(paceFormat)
        }
}
