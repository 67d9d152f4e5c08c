/*
 * Lists training step kinds with a display title and a type string, and parcels each constant by
 * its enum name. writeToParcel writes the name and Creator restores it with valueOf, so renaming a
 * constant breaks reading parcels written under the old name.
 */
package cool.dingstock.running.ui.training.create.data

import android.os.Parcel
import android.os.Parcelable

enum class TrainType(val title: String, val type: String) : Parcelable {
    /**
     * Training carries the type string walk, not one matching its own name.
     */
    WarmUp("热身", "warmup"), Training("训练", "walk"),
    Rest("恢复", "rest"),
    Relax("放松", "relax"),
    Run("跑步", "run");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainType> = Creator()
    }

    class Creator : Parcelable.Creator<TrainType> {
        override fun createFromParcel(parcel: Parcel): TrainType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TrainType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
