package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 跑步分段（每公里一段）
 */
data class InRunSegmentEntity(
    val start: Long,
    val end: Long,
    /** 距离 m */
    val distance: Float?,
    val hrAvg: Float?,
    val hrMax: Float?,
    /** 最快配速 s/km */
    val paceMax: Long?,
    /** 平均配速 s/km */
    val paceAvg: Float?,
    val cadence: String?,
    val strideLength: Float?,
    val step: Int?,
    val latitude: Double?,
    val longitude: Double?,
) : Parcelable {

    /** 秒 */
    val duration: Long
        get() = (end - start) / 1000

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(start)
        dest.writeLong(end)
        listOf(distance, hrAvg, hrMax, paceMax, paceAvg, cadence, strideLength, step, latitude, longitude)
            .forEach { dest.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InRunSegmentEntity> = object : Parcelable.Creator<InRunSegmentEntity> {
            override fun createFromParcel(source: Parcel): InRunSegmentEntity {
                val loader = InRunSegmentEntity::class.java.classLoader
                return InRunSegmentEntity(
                    source.readLong(), source.readLong(),
                    source.readValue(loader) as Float?, source.readValue(loader) as Float?,
                    source.readValue(loader) as Float?, source.readValue(loader) as Long?,
                    source.readValue(loader) as Float?, source.readValue(loader) as String?,
                    source.readValue(loader) as Float?, source.readValue(loader) as Int?,
                    source.readValue(loader) as Double?, source.readValue(loader) as Double?,
                )
            }

            override fun newArray(size: Int): Array<InRunSegmentEntity?> = arrayOfNulls(size)
        }
    }
}
