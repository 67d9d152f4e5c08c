/*
 * Holds one workout record and turns a start time into a short relative label for display.
 * getNiceDate truncates today and the given time to midnight, then steps today back one day at a
 * time to match today, yesterday and the day before. Failing those, it gives a weekday name when
 * sameWeek finds the same year and week number, and otherwise formats yyyy/MM/dd. icon and title
 * are computed on every read from type and the mutable name.
 */
package cool.dingstock.running.data.model.run

import cool.dingstock.running.data.model.DeviceInfo
import cool.dingstock.running.helper.RunUiHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class WorkoutItemData(
    val type: String?,
    val start: Long,
    val end: Long,
    val activeDuration: Long,
    val summary: WorkoutItemSummary,
    val id: String,
    val iconUrl: String?,
    var name: String,
    val deviceInfo: DeviceInfo? = null,// 设备信息
    val gearBrand: String? = null,
    var sourceType: String? = null,
    var duplicated: String? = null,
) {

    /**
     * A null type falls back to "freedom" before RunUiHelper picks the icon.
     */
    val icon: Int
        get() = RunUiHelper.getRunIcon(type ?: "freedom")

    val title: String
        get() = name

    /**
     * Works on the start argument, not the start property; Calendar.getInstance uses the default
     * time zone and locale, which set the day and week boundaries.
     */
    fun getNiceDate(start: Long): String {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        val calendarDate = Calendar.getInstance()
        calendarDate.timeInMillis = start

        val calendarToday = Calendar.getInstance()
        calendarToday.timeInMillis = now
        // Zeroing the time fields leaves only the date, so the day steps below move from midnight
        // to midnight.
        calendarToday[Calendar.HOUR_OF_DAY] = 0
        calendarToday[Calendar.MINUTE] = 0
        calendarToday[Calendar.SECOND] = 0
        calendarToday[Calendar.MILLISECOND] = 0

        val calendarDateStart = Calendar.getInstance()
        calendarDateStart.timeInMillis = start
        calendarDateStart[Calendar.HOUR_OF_DAY] = 0
        calendarDateStart[Calendar.MINUTE] = 0
        calendarDateStart[Calendar.SECOND] = 0
        calendarDateStart[Calendar.MILLISECOND] = 0

        // 当前日期
        if (sameDay(calendarToday, calendarDateStart)) {
            return "今天"
        }

        // 昨天
        calendarToday.add(Calendar.DAY_OF_MONTH, -1)
        if (sameDay(calendarToday, calendarDateStart)) {
            return "昨天"
        }

        // 前天
        calendarToday.add(Calendar.DAY_OF_MONTH, -1)
        if (sameDay(calendarToday, calendarDateStart)) {
            return "前天"
        }

        // 日期是本周之内
        if (sameWeek(calendar, calendarDate)) {
            return when (calendarDate[Calendar.DAY_OF_WEEK]) {
                Calendar.SUNDAY -> "周日"
                Calendar.MONDAY -> "周一"
                Calendar.TUESDAY -> "周二"
                Calendar.WEDNESDAY -> "周三"
                Calendar.THURSDAY -> "周四"
                Calendar.FRIDAY -> "周五"
                Calendar.SATURDAY -> "周六"
                else -> formatDate("yyyy/MM/dd", start)
            }
        }
        return formatDate("yyyy/MM/dd", start)
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale.
     */
    private fun formatDate(pattern: String, millis: Long): String {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(Date(millis))
    }

    /**
     * Compares only year, month and day, so the time of day in either argument is ignored.
     */
    private fun sameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(
            Calendar.MONTH
        ) == cal2.get(
            Calendar.MONTH
        ) && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(
            Calendar.DAY_OF_MONTH
        )
    }

    // 是否在一个年且周也相同
    private fun sameWeek(now: Calendar, date: Calendar): Boolean {
        // WEEK_OF_YEAR numbering follows the default locale's first day of the week.
        return now.get(Calendar.YEAR) == date.get(Calendar.YEAR) && now.get(Calendar.WEEK_OF_YEAR) == date.get(
            Calendar.WEEK_OF_YEAR
        )
    }
}
