/*
 * Holds one training plan's detail and passes it between Android components as a Parcelable. The
 * private constructor reads fields in exactly the order writeToParcel writes them. An int flag of
 * 0 or 1 comes before warmUp, cooldown and duration, and a count comes before the blocks.
 * totalDistance and totalDuration build display strings from the same fields.
 */
package cool.dingstock.running.data.model.train

import android.os.Parcel
import android.os.Parcelable
import cool.dingstock.running.helper.RunDataFormatHelper

data class TrainDetailEntity(
    val id: String?,
    val imageUrl: String?,
    val warmUp: TrainDetailBlockActionData?,
    val cooldown: TrainDetailBlockActionData?,
    val name: String,
    val type: String,
    val blocks: List<TrainDetailBlockData>,
    val desc: String?,
    val duration: Long?,
) : Parcelable {

    /**
     * Sums the "distance" targets of warmUp, cooldown and every block (times its repeat). For
     * example, a warm-up of 1000 plus a duration-based cooldown and no blocks sums to 1000.
     */
    internal val totalDistance: String
        get() {

            var totalDistance = 0L

            warmUp?.let {
                if (it.targetType == "distance") {
                    totalDistance += it.targetValue

                }
            }

            cooldown?.let {
                if (it.targetType == "distance") {
                    totalDistance += it.targetValue
                }
            }

            blocks.forEach {
                totalDistance += it.getAllDistance()
            }


            // The sum is passed to formatDistance as a Float, and "km" is appended to the helper's
            // result.
            return RunDataFormatHelper.formatDistance(totalDistance.toFloat()) + "km"
        }

    internal val totalDuration: String
        get() {

            // A missing duration shows as "00:00" and does not go through the formatter.
            return if (duration != null) {
                RunDataFormatHelper.formatDuration1(duration)
            } else {
                "00:00"
            }
        }

    /**
     * Each read must match writeToParcel's order and types, because a Parcel stores no field
     * names; one skipped or extra read shifts every later value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else TrainDetailBlockActionData.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else TrainDetailBlockActionData.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            val list = ArrayList<TrainDetailBlockData>(size)
            // The count read first tells the loop how many blocks to decode, each through its own
            // CREATOR.
            for (i in 0 until size) {
                list.add(TrainDetailBlockData.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        // Flag 1 means the action's own fields follow and 0 means nothing follows, which the
        // constructor checks before decoding.
        if (warmUp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            warmUp.writeToParcel(parcel, flags)
        }
        if (cooldown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cooldown.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(type)
        // The size goes before the elements so the reader's loop knows where the list ends.
        parcel.writeInt(blocks.size)
        for (block in blocks) {
            block.writeToParcel(parcel, flags)
        }
        parcel.writeString(desc)
        // A flag comes before the value because writeLong has no way to store null.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so it compiles to the static CREATOR field that Android uses to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TrainDetailEntity> {
        override fun createFromParcel(parcel: Parcel): TrainDetailEntity {
            return TrainDetailEntity(parcel)
        }

        override fun newArray(size: Int): Array<TrainDetailEntity?> {
            return arrayOfNulls(size)
        }
    }
}
