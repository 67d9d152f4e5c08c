/*
 * Holds one segment of a run (times, distance, heart rate, pace, cadence and labels) and copies it
 * to and from an Android Parcel by hand. writeToParcel writes each nullable number as an int flag,
 * 0 for null and 1 for present, followed by the value. createFromParcel reads them in the same
 * order, so the two methods must stay in step. duration is derived on demand from start and end
 * rather than stored.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 跑步分段
 */
data class WorkoutTrainingSegment(
    val start: Long,
    val end: Long,
    /**
     * 距离
     * m
     */
    val distance: Float?,
    /**
     * 心率
     * 每分钟
     */
    val hrAvg: Float?,
    /**
     * 当前里程对应的配速
     * s/km
     */
    val paceAvg: Float?,
    /**
     * 本段步频均值
     */
    val cadence: Int? = 0,
    val name: String,
    val mark: String,
    val type: String?,
) : Parcelable {

    /**
     * Integer division truncates: start 1_000 and end 66_500 give 65. If end is before start, the
     * result is negative.
     */
    val duration: Long
        get() =
            (end - start) / 1000

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.start)
        dest.writeLong(this.end)

        // The flag keeps a stored 0f distinct from null after a round trip.
        if (this.distance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(this.distance)
        }

        if (this.hrAvg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(this.hrAvg)
        }

        if (this.paceAvg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(this.paceAvg)
        }

        // The constructor default of 0 only applies when cadence is omitted. An explicit null
        // still writes flag 0 and comes back as null.
        if (this.cadence == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.cadence)
        }

        // name and mark are non-null, so a string is written for them every time; the reader
        // depends on this through its !! checks.
        dest.writeString(this.name)
        dest.writeString(this.mark)
        dest.writeString(this.type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutTrainingSegment> = object : Parcelable.Creator<WorkoutTrainingSegment> {
            // Reads must follow the write order exactly: two longs, four flagged values, then the
            // three strings.
            override fun createFromParcel(source: Parcel): WorkoutTrainingSegment {
                val start: Long = source.readLong()
                val end: Long = source.readLong()
                val distance = if (source.readInt() == 0) null else source.readFloat()
                val hrAvg = if (source.readInt() == 0) null else source.readFloat()
                val paceAvg = if (source.readInt() == 0) null else source.readFloat()
                val cadence = if (source.readInt() == 0) null else source.readInt()
                // !! throws NullPointerException if a null string sits here, for example when the
                // stream is read from a shifted offset.
                val name: String = source.readString()!!
                val mark: String = source.readString()!!
                val type: String? = source.readString()
                return WorkoutTrainingSegment(
                    start = start,
                    end = end,
                    distance = distance,
                    hrAvg = hrAvg,
                    paceAvg = paceAvg,
                    cadence = cadence,
                    name = name,
                    mark = mark,
                    type = type
                )
            }

            override fun newArray(size: Int): Array<WorkoutTrainingSegment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
