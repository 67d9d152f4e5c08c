/*
 * Pairs a time with a DrcLatLng point and optional distance, made Parcelable by @Parcelize.
 */
package cool.dingstock.running.data.model

import android.os.Parcelable
import cool.dingstock.running.data.model.run.DrcLatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeLatLng(
    val time: Long,
    val latLng: DrcLatLng,
    val distance: Float?
) : Parcelable
