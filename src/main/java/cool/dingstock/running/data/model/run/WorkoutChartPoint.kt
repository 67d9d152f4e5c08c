/*
 * One chart sample: a time paired with its numeric measurement.
 */
package cool.dingstock.running.data.model.run

data class WorkoutChartPoint(
    val time: Long,
    val value: Double
)
