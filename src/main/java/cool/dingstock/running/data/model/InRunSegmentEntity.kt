/*
 * A per-segment run record passed between components as a Parcelable. The three non-null fields go
 * first as a raw long, long and float. The nine nullable fields follow through writeValue, which
 * tags each value with its type, so readValue can give back null or the boxed number.
 * writeToParcel and CREATOR must keep the same order.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 一段（通常一公里）跑步: start/end in ms, distance in meters, paces in seconds per kilometer,
 * and the position where the segment ended.
 */
@Keep
data class InRunSegmentEntity(
    val start: Long = 0L,
    val end: Long = 0L,
    val distance: Float = 0f,
    val hrAvg: Int? = null,
    val hrMax: Int? = null,
    val paceMax: Long? = null,
    val pace: Long? = null,
    val paceAvg: Float? = null,
    val cadence: String? = null,
    val stepCount: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : Parcelable {
    /** Seconds from start to end (both in millis). */
    val duration: Long get() = (end - start) / 1000

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InRunSegmentEntity> {
            override fun createFromParcel(p0: Parcel) = InRunSegmentEntity(
                p0.readLong(), p0.readLong(), p0.readFloat(),
                p0.readValue(null) as Int?, p0.readValue(null) as Int?, p0.readValue(null) as Long?,
                p0.readValue(null) as Long?, p0.readValue(null) as Float?, p0.readValue(null) as String?,
                p0.readValue(null) as Int?, p0.readValue(null) as Double?, p0.readValue(null) as Double?
            )

            override fun newArray(size: Int): Array<InRunSegmentEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeLong(start)
        p0.writeLong(end)
        p0.writeFloat(distance)
        // This list order must match the casts in createFromParcel. Swapping two fields of the
        // same type, such as hrAvg and hrMax, would not throw; it would silently swap their
        // values.
        listOf(hrAvg, hrMax, paceMax, pace, paceAvg, cadence, stepCount, latitude, longitude)
            .forEach { p0.writeValue(it) }
    }
}
