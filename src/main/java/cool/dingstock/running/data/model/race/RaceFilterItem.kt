/*
 * A named filter option whose selected flag defaults to false.
 */
package cool.dingstock.running.data.model.race

data class RaceFilterItem(
    val name: String,
    val isSelected: Boolean = false,
)
