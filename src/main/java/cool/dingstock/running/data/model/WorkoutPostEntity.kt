/*
 * Copies a workout post record into an Android Parcel and rebuilds it from one, coded by hand.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so any added, removed or reordered field must be changed in both places.
 * Each nullable nested object, and the reaction list, is preceded by an int flag: 0 means null and
 * 1 means the value follows. The summary has no flag because it is non-null. Nullable strings need
 * no flag because writeString and readString carry null themselves.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable
import cool.dingstock.running.data.model.gear.WorkoutGearEntity

data class WorkoutPostEntity(
    var  userGearId: String?,
    val  userId: String? = null,
    var  id: String? = null,
    val  reactions: List<ReactionItem>?,
    val  name: String?,
    var  type: String? = "freedom",
    var  start: Long,
    var  end: Long,
    var  activeDuration: Long,
    var  polyline: String? = "",
    val  deviceInfo: DeviceInfo? = null,
    var  gear: WorkoutGearEntity? = null,
    var  gearBrand: String? = null,
    val  summary: WorkoutSummaryEntity,
    val  sourceType: String?,
    val  locationInfo: CityInfo?,
    val  images: List<String>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.userGearId)
        dest.writeString(this.userId)
        dest.writeString(this.id)

        // A null list and an empty list are encoded differently: null writes only 0, while an
        // empty list writes 1 then a count of 0. Two reactions write 1, 2, then each item's own
        // parcel data.
        if (reactions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reactions.size)
            for (i in reactions) {
                i.writeToParcel(dest, flags)
            }
        }

        dest.writeString(this.name)
        dest.writeString(this.type)
        dest.writeLong(this.start)
        dest.writeLong(this.end)
        dest.writeLong(this.activeDuration)
        dest.writeString(this.polyline)

        // The flag lets the reader at 109 decide whether to call DeviceInfo.CREATOR or to return
        // null without consuming any more bytes.
        if (this.deviceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.deviceInfo.writeToParcel(dest, flags)
        }

        // gear is a mutable property, so Kotlin will not smart-cast it after the null check;
        // copying it into a local val allows the non-null call below.
        val gear = this.gear
        if (gear == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gear.writeToParcel(dest, flags)
        }

        dest.writeString(this.gearBrand)
        // Written with no flag because summary is non-null; createFromParcel reads it
        // unconditionally at the same position.
        this.summary.writeToParcel(dest, flags)
        dest.writeString(this.sourceType)

        if (this.locationInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.locationInfo.writeToParcel(dest, flags)
        }

        // Paired with createStringArrayList on the read side, which rebuilds the strings in their
        // original order.
        dest.writeStringList(images)
    }

    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutPostEntity> = object : Parcelable.Creator<WorkoutPostEntity> {
            override fun createFromParcel(source: Parcel): WorkoutPostEntity {
                val userGearId: String? = source.readString()
                val userId: String? = source.readString()
                val id: String? = source.readString()

                // A flag of 0 yields null without reading a count. Otherwise the count is read
                // first and then that many items, mirroring the writer.
                val reactions = if (source.readInt() == 0) {
                    null
                } else {
                    val count = source.readInt()
                    // The list is presized to the count read from the parcel, so filling it does
                    // not reallocate.
                    val temp = ArrayList<ReactionItem>(count)
                    repeat(count) {
                        temp.add(ReactionItem.CREATOR.createFromParcel(source))
                    }
                    temp
                }

                val name: String? = source.readString()
                val type: String? = source.readString()
                val start: Long = source.readLong()
                val end: Long = source.readLong()
                val activeDuration: Long = source.readLong()
                val polyline: String? = source.readString()
                // Each of these three flag checks must sit at the same point in the stream as the
                // matching writeInt in writeToParcel. Otherwise every later read is shifted.
                val deviceInfo = if (source.readInt() == 0) null else DeviceInfo.CREATOR.createFromParcel(source)
                val gear = if (source.readInt() == 0) null else WorkoutGearEntity.CREATOR.createFromParcel(source)
                val gearBrand: String? = source.readString()
                val summary: WorkoutSummaryEntity = WorkoutSummaryEntity.CREATOR.createFromParcel(source)
                val sourceType: String? = source.readString()
                val locationInfo = if (source.readInt() == 0) null else CityInfo.CREATOR.createFromParcel(source)
                val stringList = source.createStringArrayList()

                return WorkoutPostEntity(
                    userGearId = userGearId,
                    userId = userId,
                    id = id,
                    reactions = reactions,
                    name = name,
                    type = type,
                    start = start,
                    end = end,
                    activeDuration = activeDuration,
                    polyline = polyline,
                    deviceInfo = deviceInfo,
                    gear = gear,
                    gearBrand = gearBrand,
                    summary = summary,
                    sourceType = sourceType,
                    locationInfo = locationInfo,
                    images = stringList
                )
            }

            // Used by the framework to allocate typed arrays when unparcelling arrays of this
            // class.
            override fun newArray(size: Int): Array<WorkoutPostEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
