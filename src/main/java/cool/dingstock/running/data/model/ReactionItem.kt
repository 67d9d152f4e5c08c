package cool.dingstock.running.data.model

import android.os.Parcelable
import cool.dingstock.running.manager.ConfigManager
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReactionItem(
    val reaction: String,
    var count: Int,
    var reacted: Boolean
) : Parcelable {

    val tag: String
        get() = reaction

    val resId: Int
        get() {
            val emojiMap = ConfigManager.getInstance().emojiMap
            // An absent key yields 0, so callers must treat 0 as "no icon".
            return emojiMap[reaction]?.toInt() ?: 0
        }

    fun geCountStr(): String {
        // Caps the shown count: 99 shows "99", 100 or more shows "99+".
        return if (count > 99) "99+" else count.toString()
    }

    // Running-man emoji marks the sport action icon
    fun isActionIcon():Boolean{
        return reaction == "\uD83C\uDFC3\u200D\u2642\uFE0F"
    }
}
