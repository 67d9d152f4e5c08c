/*
 * Describes one race; every field has a default, so a no-argument constructor call also works.
 */
package cool.dingstock.running.data.model.club

import androidx.annotation.Keep

@Keep
data class RaceItemData(
    val id: String = "",
    val name: String = "成都马拉松",
    val location: String = "武侯区人民南路四段8号四川省体育馆",
    val type: String = "马拉松",
    val icon: String = ""
)
