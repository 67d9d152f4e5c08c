/*
 * One named heart-rate zone; min and max are nullable, so either bound may be missing.
 */
package cool.dingstock.running.data.model.run

data class HrZoneItemData(
    val name: String,
    val min: Int?,
    val max: Int?
)
