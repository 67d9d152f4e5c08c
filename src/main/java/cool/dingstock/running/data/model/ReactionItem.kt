/*
 * Models one reaction with its count and a reacted flag, parceled by hand in a fixed field order;
 * its resource id is looked up in the ConfigManager emoji map by reaction string.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable
import cool.dingstock.running.manager.ConfigManager

data class ReactionItem(
    val reaction: String,
    var count: Int,
    var reacted: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReactionItem> {
            // Reads fields in the exact order writeToParcel writes them, and a null reaction
            // string throws here.
            override fun createFromParcel(p0: Parcel) =
                ReactionItem(p0.readString()!!, p0.readInt(), p0.readInt() != 0)

            override fun newArray(size: Int): Array<ReactionItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(reaction)
        p0.writeInt(count)
        p0.writeInt(if (reacted) 1 else 0)
    }

    val tag: String
        get() = reaction

    val resId: Int
        get() {
            val emojiMap = ConfigManager.instance.emojiMap
            // Looks the reaction up in the config emoji map and falls back to 0 when it has no
            // entry.
            return emojiMap[reaction]?.toInt() ?: 0
        }

    fun geCountStr(): String {
        // Caps the label, so a count of 150 gives "99+" while 99 gives "99".
        return if (count > 99) "99+" else count.toString()
    }

    // Running-man emoji marks the sport action icon
    fun isActionIcon():Boolean{
        return reaction == "\uD83C\uDFC3\u200D\u2642\uFE0F"
    }
}
