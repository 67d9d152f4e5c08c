/*
 * Defines five pace zones, each with a title, a color and minMin. currentPace is mutable on each
 * shared constant. colorList gives the colors in reverse declaration order, R to E.
 */
package cool.dingstock.running.ui.setting.pace

import android.graphics.Color

enum class PaceZone(
    val type: String,
    val title: String,
    val color: Int,
    var minMin: Int,
    var currentPace: Int? = null,
) {

    E("E", "E 配速", Color.parseColor("#00A1FF"), 4),
    M("M", "M 配速", Color.parseColor("#00FFF7"), 3),
    T("T", "T 配速", Color.parseColor("#CEFF00"), 3),
    I("I", "I 配速", Color.parseColor("#FF8000"), 2),
    R("R", "R 配速", Color.parseColor("#FF3860"), 0);

    companion object {
        val colorList get() = listOf(R.color, I.color, T.color, M.color, E.color)
    }
}
