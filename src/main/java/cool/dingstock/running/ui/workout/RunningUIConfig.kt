/*
 * Supplies workout UI colors: a fixed palette that cycles by position, and a run-type color that
 * falls back to the free-run type.
 */
package cool.dingstock.running.ui.workout

import android.graphics.Color

import cool.dingstock.running.base.DCLib
import cool.dingstock.running.config.DrcRunType
import cool.dingstock.running.utils.getCompatColor

object RunningUIConfig {

    val colorList =
        arrayListOf(
            Color.parseColor("#00EAE3"),
            Color.parseColor("#BCFF00"),
            Color.parseColor("#FFAF00"),
            Color.parseColor("#FF5580"),
            Color.parseColor("#DE61FF"),
            Color.parseColor("#7E7AFF")
        )

    fun getColor(pos: Int): Int {
        // Wraps past the end of the six-color palette, so pos 7 gives 7 % 6 = 1, the second color.
        return colorList[pos % colorList.size]
    }

    fun getRunColor(type: String): Int {
        return DCLib.application.getCompatColor(
            (DrcRunType.entries.find { it.tag == type } ?: DrcRunType.Freedom).colorRes
        )
    }
}
