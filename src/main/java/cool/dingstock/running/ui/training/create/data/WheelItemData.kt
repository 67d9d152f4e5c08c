/*
 * Holds one wheel option with a title, a value, optional bounds and a format lambda, and builds a
 * heart-rate label from those bounds.
 */
package cool.dingstock.running.ui.training.create.data

data class WheelItemData(
    val title: String,
    val value: Int,
    val min: Int? = 0,
    val max: Int? = 0,
    val format: () -> String,
) {

    // 处理心率区间提示信息
    fun getHeartZoneInfo(): String {
        // With min 120 and max null the label reads title>120bpm, and with both set it reads title
        // 120-140bpm.
        return if (min != null && max != null) {
            "$title ${min}-${max}bpm"
        } else if (min == null && max == null) {
            "$title"
        } else if (max == null) {
            "$title>${min}bpm"
        } else {
            "$title<${max}bpm"
        }
    }
}
