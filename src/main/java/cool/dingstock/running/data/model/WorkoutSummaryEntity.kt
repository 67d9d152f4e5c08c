/*
 * A whole-workout summary that is parceled between components and also serialized with Jackson.
 * Every field is nullable, so the parcel stores all twenty through writeValue, and CREATOR reads
 * them back in constructor order with casts. The formatted getters turn a missing value into a
 * zero string for display. They are hidden from Jackson so they are not written as extra
 * properties.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import cool.dingstock.running.helper.RunDataFormatHelper

/**
 * 运动小结: distances in meters, durations in seconds, paces in seconds per kilometer
 * (maxSpeed/avgSpeed as the run computes them), heart rates in bpm.
 */
@Keep
data class WorkoutSummaryEntity(
    val distance: Float? = null,
    val totalDistance: Float? = null,
    var activeDuration: Long? = null,
    val duration: Long? = null,
    val totalDuration: Long? = null,
    val paceAvg: Float? = null,
    val paceMax: Float? = null,
    val fast1km: Long? = null,
    val ascent: Float? = null,
    val descent: Float? = null,
    val hrAvg: Int? = null,
    val hrMax: Int? = null,
    val calories: Float? = null,
    val step: Int? = null,
    val stepCount: Float? = null,
    val cadence: Int? = null,
    val mets: Float? = null,
    val maxSpeed: Long? = null,
    val avgSpeed: Long? = null,
    val maxFrequency: Float? = null
) : Parcelable {
    /**
     * Rounds to a whole number in the default locale, so 123.6 gives "124"; a null calories value
     * counts as 0 and gives "0".
     */
    @get:JsonIgnore
    val caloriesStr: String get() = "%.0f".format(calories ?: 0f)

    /**
     * toLong truncates the seconds before formatting, so 365.9 is passed as 365; a null pace is
     * passed on as null.
     */
    @get:JsonIgnore
    val paceAvgStr: String get() = RunDataFormatHelper.formatPace(paceAvg?.toLong())

    @get:JsonIgnore
    val ascentStr: String get() = "%.0f".format(ascent ?: 0f)

    /**
     * A plain function rather than a getter, so Jackson does not treat it as a property; a null
     * cadence gives "0".
     */
    fun avgStrideFrequencyStr(): String = (cadence ?: 0).toString()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkoutSummaryEntity> {
            // Each cast must match the type written at the same position by writeToParcel. A
            // mismatch, such as reading a Long where a Float was written, throws
            // ClassCastException.
            override fun createFromParcel(p0: Parcel) = WorkoutSummaryEntity(
                p0.readValue(null) as Float?, p0.readValue(null) as Float?,
                p0.readValue(null) as Long?, p0.readValue(null) as Long?, p0.readValue(null) as Long?,
                p0.readValue(null) as Float?, p0.readValue(null) as Float?, p0.readValue(null) as Long?,
                p0.readValue(null) as Float?, p0.readValue(null) as Float?,
                p0.readValue(null) as Int?, p0.readValue(null) as Int?, p0.readValue(null) as Float?,
                p0.readValue(null) as Int?, p0.readValue(null) as Float?, p0.readValue(null) as Int?,
                p0.readValue(null) as Float?, p0.readValue(null) as Long?, p0.readValue(null) as Long?,
                p0.readValue(null) as Float?
            )

            override fun newArray(size: Int): Array<WorkoutSummaryEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /** Same order as the constructor, which CREATOR reads back. */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        listOf(
            distance, totalDistance, activeDuration, duration, totalDuration, paceAvg, paceMax, fast1km,
            ascent, descent, hrAvg, hrMax, calories, step, stepCount, cadence, mets, maxSpeed, avgSpeed,
            maxFrequency
        ).forEach { p0.writeValue(it) }
    }
}
