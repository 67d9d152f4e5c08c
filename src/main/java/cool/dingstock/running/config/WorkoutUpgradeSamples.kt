/*
 * Pairs each upgrade sample key with its illustration. The camelCase tags are compared by exact
 * equality, so a key with different letter case finds no image.
 */
package cool.dingstock.running.config

import androidx.annotation.DrawableRes
import app.resources.DrawableResources

enum class WorkoutUpgradeSamples(
  val tag: String,
  @DrawableRes val imageRes: Int
) {

  Gcc("groundContact", DrawableResources.icon_workout_upgrade_gcc),
  Cadence("cadence", DrawableResources.icon_workout_upgrade_cadence),
  StrideLength("strideLength", DrawableResources.icon_workout_upgrade_stride),
  VerticalOscillation("verticalOscillation", DrawableResources.icon_workout_upgrade_glossary),
  Power("power", DrawableResources.icon_workout_upgrade_power),
  Altitude("altitude", DrawableResources.icon_workout_upgrade_height),
}
