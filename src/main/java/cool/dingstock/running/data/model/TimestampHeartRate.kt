package cool.dingstock.running.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so samples can be put into a Bundle or Intent.
 */
@Parcelize
data class TimestampHeartRate(
    val timestamp: Long,
    val heartRate: Int
) : Parcelable
