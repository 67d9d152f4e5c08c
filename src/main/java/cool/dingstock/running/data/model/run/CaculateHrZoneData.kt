/*
 * Groups a type string and an integer value with the list of HrZoneItemData zones that belong to
 * them.
 */
package cool.dingstock.running.data.model.run

data class CaculateHrZoneData(
    val type: String,
    val value: Int,
    val res: List<HrZoneItemData>
)
