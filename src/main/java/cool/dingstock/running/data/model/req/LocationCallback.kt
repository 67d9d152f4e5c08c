/*
 * Carries an optional latitude and longitude with city and poi text, passed between Android
 * components as a Parcelable written by hand.
 */
package cool.dingstock.running.data.model.req

import android.os.Parcel
import android.os.Parcelable

data class LocationCallback(
    val latitude: Double?,
    val longitude: Double?,
    val city: String?,
    val poi: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable double is preceded by an int flag, 0 for null and 1 for present, because
     * writeDouble takes only a non-null value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (latitude == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        dest.writeString(city)
        dest.writeString(poi)
    }

    companion object CREATOR : Parcelable.Creator<LocationCallback> {
        override fun createFromParcel(parcel: Parcel): LocationCallback {
            // Reads in exactly the write order: flag, latitude, flag, longitude, city, poi. For
            // example, a null latitude reads flag 0 and skips readDouble.
            return LocationCallback(
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readDouble(),
                if (parcel.readInt() != 0)
                    parcel.readDouble()
                else
                    null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocationCallback?> {
            return arrayOfNulls(size)
        }
    }
}
