/*
 * Finds the image of the sample whose tag exactly equals the given string.
 */
@file:JvmName("WorkoutUpgradeSamplesKt")

package cool.dingstock.running.config

import androidx.annotation.DrawableRes

@DrawableRes
fun getUpgradeSamplesIcon(string: String): Int {
  WorkoutUpgradeSamples.entries.forEach {
    if (it.tag == string) return it.imageRes
  }
  // No match returns -1, so callers must check for -1 before using the result as a drawable.
  return -1
}
