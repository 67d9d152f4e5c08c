/*
 * Turns raw run figures into display strings and derives pace values through stateless companion
 * functions. The input units differ by function: some duration formatters take seconds and others
 * milliseconds, distances are metres shown as kilometres, and pace is seconds per kilometre.
 * formatRunData picks a formatter by a type key. paceFormat turns distance and duration into a
 * speed, and paceFormatFromSpeed rounds that speed to whole seconds per kilometre.
 */
package cool.dingstock.running.helper

import android.annotation.SuppressLint
import cool.dingstock.running.utils.Log
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class RunDataFormatHelper {

    companion object {
        /**
         * The value is in seconds: 90 gives "1min30秒", 120 gives "2min" and 45 gives "45秒". A
         * value of zero falls through to "0秒".
         */
        fun trainFormatDuration(value: Long): String {
            val min = value / 60
            val sec = value % 60
            return if (min > 0 && sec > 0) {
                "${min}min${sec}秒"
            } else if (min > 0) {
                "${min}min"
            } else "${sec}秒"
        }

        /**
         * This is the same as trainFormatDuration, but the value is in milliseconds, so 90000
         * gives "1min30秒".
         */
        fun formatDuration(value: Long): String {
            val min = value / 1000 / 60
            val sec = value / 1000 % 60
            return if (min > 0 && sec > 0) {
                "${min}min${sec}秒"
            } else if (min > 0) {
                "${min}min"
            } else "${sec}秒"
        }


        fun formatTimeToWeek(timestamp: Long): String {
            // The weekday is read in the device's default time zone and locale.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            return when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> "周一"
                Calendar.TUESDAY -> "周二"
                Calendar.WEDNESDAY -> "周三"
                Calendar.THURSDAY -> "周四"
                Calendar.FRIDAY -> "周五"
                Calendar.SATURDAY -> "周六"
                Calendar.SUNDAY -> "周日"
                else -> "未知"
            }
        }

        /**
         * The value is in seconds, and hours appear only when nonzero: 3725 gives "01:02:05",
         * while 125 gives "02:05".
         */
        fun formatDuration1(value: Long): String {
            if (value <= 0L) return "00:00"  // 统一处理零/负情况
            val hours = value / 3600
            val minutes = (value % 3600) / 60
            val seconds = value % 60
            return if (hours > 0) String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
            else String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        fun formatDurationToMin(value: Long): String {
            val tempValue = value.toFloat() / 1000f
            val min = tempValue / 60f
            val sec = tempValue % 60f
            return if (min > 0 && sec > 0) {
                val minSec = min
                String.format(Locale.getDefault(), "%.0f", minSec) + "min"
            } else if (min > 0) {
                "${min}min"
            } else "0min"
        }

        /**
         * Seconds become a fraction of a minute, which is then rounded: 150 s gives 2 + 0.5 = 2.5,
         * and "%.0f" rounds half up, so the result is "3min".
         */
        fun formatSecondToMin(value: Long): String {
            val min = value / 60
            val sec = value % 60
            return if (min > 0 && sec > 0) {
                val minSec = min + sec / 60f
                String.format(Locale.getDefault(), "%.0f", minSec) + "min"
            } else if (min > 0) {
                "${min}min"
            } else "0min"
        }

        fun formatSecondToHour(value: Long): String {
            // Seconds become hours shown with two decimals, so 5400 gives "1.50".
            return String.format(Locale.getDefault(), "%.2f", (value / 3600f))
        }

        fun formatDurationLocal(value: Long): String {
            val min = value / 60
            val sec = value % 60
            return if (min > 0 && sec > 0) {
                "${min}分${sec}秒"
            } else if (min > 0) {
                "${min}分"
            } else "${sec}秒"
        }


        fun formatRunData(value: Float, type: String): String {
            // Any negative value yields an empty string before dispatch, so no formatter receives
            // it.
            if (value < 0f) return ""
            return when (type) {
                "duration" -> formatDuration1(value.toLong())
                "pace" -> formatPace(value.toLong())
                "distance" -> formatDistance(value)
                else -> value.toInt().toString()
            }
        }

        /**
         * 格式化距离
         */
        fun formatDistance(distance: Float?): String {
            distance ?: return "-"
            if (distance.isNaN()) return "-"
            val kmDistance = distance / 1000f
            // Anything below 0.0001 m, including negatives, prints "0". Under 1 km two decimals
            // are shown, otherwise one: 850 m gives "0.85" and 5230 m gives "5.2".
            return if (distance - 0f < 0.0001f) "0"
            else if (kmDistance < 1f) String.format("%.2f", kmDistance)
            else String.format("%.1f", kmDistance)
        }

        /**
         * 格式化距离
         */
        fun formatDistanceDotOne(distance: Float?): String {
            distance ?: return "-"
            if (distance.isNaN()) return "-"
            val kmDistance = distance / 1000f
            return if (distance - 0f < 0.0001f) "0"
            else if (kmDistance < 1f) String.format("%.2f", kmDistance)
            else String.format("%.1f", kmDistance)
        }

        /**
         * 格式化配速
         */
        @SuppressLint("DefaultLocale")
        fun formatPace(seconds: Long?): String {
            seconds ?: return "-"
            // Zero and negative seconds return "-"; otherwise 330 gives 5'30".
            if (seconds <= 0L) return "-"

            if (seconds < 0) {
                throw IllegalArgumentException("配速不能为负数")
            }
            val mins = seconds / 60
            val secs = seconds % 60
            return String.format("%d'%02d\"", mins, secs)
        }

        /**
         * 计算配速
         * return 秒
         */
        fun paceFormat(distance: Float, duration: Long): Long {
            if (distance <= 0f || duration <= 0L) return 0L
            // Distance is in metres and duration in milliseconds, giving speed in m/s: 5000 m over
            // 1,500,000 ms is 3.333 m/s, which paceFormatFromSpeed turns into 300.
            val speedMps = distance / (duration / 1000f)
            return paceFormatFromSpeed(speedMps)
        }

        /**
         * 根据速度(m/s)计算配速
         * 速度→配速公式：配速(s/km) = 1000 / speed
         */
        fun paceFormatFromSpeed(speedMps: Float): Long {
            if (speedMps <= 0f) return 0L
            val pace = 1000 / speedMps  // m/s → s/km
            // The seconds part is rounded on its own, and a rounded 60 carries into the minutes.
            // For 3 m/s the pace is 333.3, giving 5 min and 33 s, which returns 333. A pace of
            // 359.7 rounds to 60 s, which carries to 6 min and 0 s and returns 360.
            val roundedSec = (pace % 60).roundToInt()
            val intPace = (pace / 60).toInt() + roundedSec / 60  // 进制调整(≥60进位)
            val sec = roundedSec % 60
            val formatSpeed = String.format("%d:%02d", intPace, sec)
            Log.d("配速$formatSpeed")
            return intPace * 60L + sec
        }

        fun formatPace(duration: Long, distance: Float): String {
            val s = "0'00\""
            if (duration <= 0L || distance <= 0f) return s
            // Duration here is in seconds and distance in metres, so this is seconds per
            // kilometre: 1500 s over 5000 m gives 300, shown as 5'00". Any pace of 36000 s/km or
            // more shows "超时".
            val rawPace = (duration * 1000L).toDouble() / distance
            if (rawPace >= 36000.0) return "超时"
            val pace = rawPace.roundToInt()
            val minutes = pace / 60
            val seconds = pace % 60
            return "$minutes'${seconds.toString().padStart(2, '0')}\""
        }


        fun normalFormat(f: Float): String {
            return String.format("%.2f", f)
        }
        fun normaFormat(value: Float?): String {
            value ?: return "-"
            return String.format("%.2f", value)
        }

        /**
         * 格式化卡路里
         */
        fun formatCalories(value: Float): String {
            // The value is divided by 1000 before display, so 250000 gives "250.00".
            val calValue = value / 1000f
            return String.format("%.2f", calValue)
        }
    }
}
