/*
 * Aggregates totals over several workouts and exposes each one as a display string, handing most
 * of the formatting to RunDataFormatHelper.
 */
package cool.dingstock.running.data.model.run

import cool.dingstock.running.helper.RunDataFormatHelper

data class WorkoutSummaryData(
    private val distance: Float,//公里
    private val duration: Float,//秒
    private val ascent: Float,//米
    private val calories: Float,//千卡
    private val step: Int,//步数
    private val count: Int,//运动次数
    private val pace: Float//平均配速,千米所花的秒数
) {

    fun getDistance(): String = RunDataFormatHelper.formatDistance(distance.toFloat())
    fun getDuration(): String = RunDataFormatHelper.formatDuration1(duration.toLong())
    fun getAscent(): String = RunDataFormatHelper.normaFormat(ascent.toFloat())
    fun getCalories(): String = RunDataFormatHelper.formatCalories(calories.toFloat())
    fun getStep(): String = "$step 步"
    fun getCount(): String = "$count"
    fun getPace(): String = RunDataFormatHelper.formatPace(pace.toLong())

    //平均步幅
    fun getAvgStrideLength(): String {
        // Zero steps yield "-" instead of a division by zero; for example, distance 5 over 5000
        // steps gives "0.00".
        if (step == 0) return "-"
        return "%.2f".format(distance / step)
    }

    //平均步频
    fun getAvgCadence(): String {
        if (duration == 0f) return "-"
        // Guards against zero duration, where Float division would give Infinity or NaN; for
        // example, 3000 steps over 1800 seconds gives "1.67".
        return "%.2f".format(step / duration)
    }

    //平均TL
    fun getAllTl(): String {
        return "0"
    }

    //平均配速
    fun getAvgPace(): String {
        return "0"
    }

}
