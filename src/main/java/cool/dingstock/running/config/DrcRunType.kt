/*
 * Lists the run types the app knows. Each one has a display title, a lowercase string tag, an icon
 * and a colour. Only the race types set targetDistance. Every other type leaves it null, so code
 * that reads it must allow for no target.
 */
package cool.dingstock.running.config

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.resources.ColorResources
import app.resources.DrawableResources

/**
 * 跑步-类型
 */
enum class DrcRunType(
  val title: String,
  val tag: String,
  @DrawableRes val icon: Int,
  @ColorRes val colorRes: Int,
  val targetDistance: Float? = null
) {
  Training("训练", "training", DrawableResources.svg_run_type_training, ColorResources.color_run_training),
  Interval("间歇跑", "interval", DrawableResources.svg_run_type_interval, ColorResources.color_run_interval),
  Freedom("自由跑", "freedom", DrawableResources.svg_run_type_freedom, ColorResources.color_run_freedom),
  Cross("越野跑", "cross", DrawableResources.svg_run_type_cross, ColorResources.color_run_cross),
  /**
   * The tag "runway" does not match the entry name, so code that looks up by tag must use
   * "runway", not "playground".
   */
  Playground("跑道", "runway", DrawableResources.svg_run_type_runway, ColorResources.color_run_runway),
  Indoor("室内跑", "indoor", DrawableResources.svg_run_type_indoor, ColorResources.color_run_indoor),
  Ultra("长距离跑", "ultra", DrawableResources.svg_run_type_ultra, ColorResources.color_run_ultra),
  Hiking("徒步", "hiking", DrawableResources.svg_run_type_hiking, ColorResources.color_run_hiking),
  /**
   * Unknown reuses Freedom's icon and colour, so unrecognised runs look like free runs.
   */
  Unknown("未知类型", "unknown", DrawableResources.svg_run_type_freedom, ColorResources.color_run_freedom),

  // 赛事-跑步
  FullMarathon("马拉松跑", "marathon", DrawableResources.svg_run_type_marathon, ColorResources.color_run_marathon, 42.195f),
  /**
   * 21.0975f is exactly half of FullMarathon's 42.195f.
   */
  HalfMarathon("半马跑", "halfmarathon", DrawableResources.svg_run_type_halfmarathon, ColorResources.color_run_half_marathon, 21.0975f),

}
