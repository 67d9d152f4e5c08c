/*
 * A Parcelable that carries a run type, distance and duration between Android components.
 * writeToParcel writes the type by enum name, then the distance, then the duration, and
 * createFromParcel must read them in that same order.
 */
package cool.dingstock.running.ui.tabs.run

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cool.dingstock.running.config.DrcRunType

@Keep
data class WrapRunModel(val type: DrcRunType, val distance: Float, val duration: Long) :
    Parcelable {
    class Creator : Parcelable.Creator<WrapRunModel> {
        override fun createFromParcel(parcel: Parcel): WrapRunModel {
            // valueOf throws if the stored name matches no DrcRunType constant.
            return WrapRunModel(DrcRunType.valueOf(parcel.readString()!!), parcel.readFloat(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<WrapRunModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeFloat(distance)
        dest.writeLong(duration)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as the static field that Android's Parcel lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WrapRunModel> = Creator()
    }
}
