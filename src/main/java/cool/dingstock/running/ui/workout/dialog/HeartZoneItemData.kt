package cool.dingstock.running.ui.workout.dialog

import androidx.annotation.Keep

import cool.dingstock.running.ui.workout.EnumHeartZone

@Keep
data class HeartZoneItemData(
  val type: EnumHeartZone,
  val bpm: String,
  val name: String,
  private val percent: Float,
  val max: Int? = null,
  val min: Int? = null,
  val allMax: Int,
) {

  // Share of allMax as a whole-number percentage, taken from max or else min
  fun getPercent(): String {
    if (min == null && max == null) return ""
    // max takes priority over min. Example: max 150 with allMax 190 formats as "79 %".
    val x = max ?: min!!
    val ratio = x.toFloat() / allMax
    return String.format("%.0f ", ratio * 100) + "%"

  }
}
