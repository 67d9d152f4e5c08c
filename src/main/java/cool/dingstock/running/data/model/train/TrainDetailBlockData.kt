/*
 * Groups training actions with an optional repeat count, parcels them, and totals their distance.
 * The action count is written first, then each action in its own parcel layout, and finally the
 * repeat flag and value. The reader follows the same sequence.
 */
package cool.dingstock.running.data.model.train

import android.os.Parcel
import android.os.Parcelable

data class TrainDetailBlockData(
    val actions: List<TrainDetailBlockActionData>,
    val repeat: Int? = 0,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrainDetailBlockData> {
            override fun createFromParcel(parcel: Parcel) = TrainDetailBlockData(
                parcel.readInt().let {
                    val list = mutableListOf<TrainDetailBlockActionData>()
                    // Each nested read advances the parcel position, so the repeat flag is read
                    // only after all the actions have been consumed.
                    for (i in 0 until it) {
                        list.add(TrainDetailBlockActionData.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            )

            override fun newArray(size: Int) = arrayOfNulls<TrainDetailBlockData?>(size)
        }
    }

    /**
     * Adds targetValue for actions whose targetType is "distance", then multiplies by repeat, with
     * null counted as 1. For example, 400+400 with repeat 3 gives 2400, and the default repeat of
     * 0 gives 0.
     */
    fun getAllDistance(): Long {
        if (!actions.isNotEmpty()) return 0

        var distance = 0L
        actions.forEach{
            if (it.targetType == "distance"){
                distance += it.targetValue
            }
        }

        return distance * (repeat?:1)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(actions.size)
        actions.forEach {
            it.writeToParcel(dest, flags)
        }
        // A null repeat is written as a lone 0 flag and reads back as null, not as the default 0.
        if (repeat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(repeat!!)
        }
    }
}
