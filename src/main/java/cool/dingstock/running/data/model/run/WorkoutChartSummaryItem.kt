/*
 * A titled, preformatted text value shown in a chart summary.
 */
package cool.dingstock.running.data.model.run

data class WorkoutChartSummaryItem(
    val title: String,
    val value: String
)
