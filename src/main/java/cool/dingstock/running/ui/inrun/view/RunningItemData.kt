/*
 * Title and value text for one RunningDataItemView. @Keep stops shrinking tools from removing or
 * renaming it.
 */
package cool.dingstock.running.ui.inrun.view

import androidx.annotation.Keep

@Keep
data class RunningItemData(
    val title: String,
    val value: String
)
