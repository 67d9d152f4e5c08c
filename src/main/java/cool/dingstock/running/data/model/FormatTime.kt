package cool.dingstock.running.data.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val DEFAULT_TIME_PATTERN = "yyyy-MM-dd HH:mm"

/**
 * Formats a millisecond timestamp; a null or empty pattern uses "yyyy-MM-dd HH:mm", and a null
 * time gives "".
 */
fun Long?.formatTime(pattern: String? = null): String {
    if (this == null) return ""
    val p = if (pattern.isNullOrEmpty()) DEFAULT_TIME_PATTERN else pattern
    return SimpleDateFormat(p, Locale.getDefault()).format(Date(this))
}

@JvmName("formatTimeOf")
fun formatTime(time: Long?, pattern: String? = null): String = time.formatTime(pattern)

/**
 * Distance in meters as kilometers text, as RunDataFormatHelper.formatDistance gives it.
 */
fun Number?.formatDistance(): String =
    cool.dingstock.running.helper.RunDataFormatHelper.formatDistance(this?.toFloat())

@JvmName("formatDistanceOf")
fun formatDistance(distance: Number?): String = distance.formatDistance()
