/*
 * Formats run times into labels: a weekday plus period-of-day title from a timestamp in seconds or
 * milliseconds, and a duration string delegated to RunDataFormatHelper.
 */
package cool.dingstock.running.data.model

import cool.dingstock.running.helper.RunDataFormatHelper
import java.util.Calendar

fun getDayAndTimeOfDay(timestamp: Long): String {
    val calendar = Calendar.getInstance()
    // For example 1_700_000_000 is at most 10^10, so it becomes 1_700_000_000_000 milliseconds.
    val finalTimestamp = if (timestamp <= 10_000_000_000L) { // 不超过 10^10 视为秒级时间戳
        timestamp * 1000
    } else {
        timestamp
    }
    // Calendar.getInstance uses the default time zone, so the derived hour and weekday follow
    // device settings.
    calendar.timeInMillis = finalTimestamp

    val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
    val hourOfDay = calendar[Calendar.HOUR_OF_DAY]

    // Hours 22 to 23 and 0 to 5 fall through to the late-night label.
    val timeOfDay = when {
        hourOfDay in 6..8 -> "早上"
        hourOfDay in 9..11 -> "上午"
        hourOfDay == 12 -> "中午"
        hourOfDay in 13..17 -> "下午"
        hourOfDay in 18..21 -> "晚上"
        else -> "深夜"
    }

    val dayOfWeekName = when (dayOfWeek) {
        Calendar.SUNDAY -> "星期日"
        Calendar.MONDAY -> "星期一"
        Calendar.TUESDAY -> "星期二"
        Calendar.WEDNESDAY -> "星期三"
        Calendar.THURSDAY -> "星期四"
        Calendar.FRIDAY -> "星期五"
        Calendar.SATURDAY -> "星期六"
        else -> "未知"
    }

    return "$dayOfWeekName, $timeOfDay 跑"
}

/**
 * Active duration in seconds as "mm:ss", or "hh:mm:ss" from an hour on.
 */
fun toRunDuration(seconds: Long): String = RunDataFormatHelper.formatDuration1(seconds)
