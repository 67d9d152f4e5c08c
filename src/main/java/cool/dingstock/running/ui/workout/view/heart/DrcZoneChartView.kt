package cool.dingstock.running.ui.workout.view.heart

import cool.dingstock.running.base.DCLib

/**
 * The result is truncated toward zero, so 3 dp at density 2.75 gives 8 px.
 */
fun Int.dpToPx(): Int =
    (this * DCLib.application.resources.displayMetrics.density).toInt()

/**
 * scaledDensity includes the user's font scale.
 */
fun Int.spToPx(): Int =
    (this * DCLib.application.resources.displayMetrics.scaledDensity).toInt()
