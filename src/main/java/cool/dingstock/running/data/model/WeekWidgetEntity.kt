/*
 * Summarises running in a period that begins at startDate and formats it for a widget. Distance
 * and pace go through RunDataFormatHelper, and duration is shown in hours. getRunData builds a
 * weight for each day of the month.
 */
package cool.dingstock.running.data.model

import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.ui.record.DateUtils

import java.util.HashMap
import java.util.LinkedHashMap

/**
 * 周模块数据模型
 */
data class WeekWidgetEntity(
    val distance: Float,
    val duration: Long,
    val count: Int,
    val activeDate: MutableList<Long>,
    var rundaysDistance: MutableMap<Long, Float>?,
    val startDate: Long,
    val endData: Long,
) {
    fun getTitle(): String =
        "${formatTime(startDate, "M")}月"

    fun getTotalDistance(): String {
        return RunDataFormatHelper.formatDistance(distance)
    }

    fun niceDuration(): String {
        // Divides by 3600, so 5400 becomes "1.50".
        return String.format("%.2f", (duration / 3600f))
    }

    fun getAvagPace(): String {
        return RunDataFormatHelper.formatPace(duration, distance)
    }

    /**
     * First sets weight 1 in rundaysDistance for every active date, creating the map if it is null
     * and replacing any stored distance. It then walks the timestamps from
     * DateUtils.getStartTimestampOfMonth in order and gives 0 to any day that has no entry.
     */
    fun getRunData(): Map<Long, Float> {
        if (rundaysDistance == null) rundaysDistance = HashMap()
        activeDate.forEach {
            rundaysDistance?.put(it, 1f)
        }
        val result = LinkedHashMap<Long, Float>()
        val month: List<Long> = DateUtils.getStartTimestampOfMonth(startDate)
        month.forEach {
            val weight = rundaysDistance?.get(it) ?: 0f
            result[it] = weight
        }
        return result
    }

}
