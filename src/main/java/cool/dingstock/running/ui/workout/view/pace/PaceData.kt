/*
 * Holds one segment's table row, with every value already formatted as text.
 */
package cool.dingstock.running.ui.workout.view.pace

data class PaceData(
    val name: String,
    val time: String,
    val distance: String,
    val pace: String,
    val heartRate: String,
    val cadence: String
)
