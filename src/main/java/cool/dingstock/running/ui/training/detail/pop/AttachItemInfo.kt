/*
 * Describes one popup entry. The icon defaults to -1 and the color defaults to text_1.
 */
package cool.dingstock.running.ui.training.detail.pop

import app.resources.ColorRes

data class AttachItemInfo(
    val title: String,
    val iconRes: Int = -1,
    val colorRes: Int = ColorRes.text_1
)
