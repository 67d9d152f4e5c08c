/*
 * Pairs optional summary rows with the graph options for a workout chart.
 */
package cool.dingstock.running.data.model.run

data class WorkoutChartData(
    val summary: List<WorkoutChartSummaryItem>?,
    val graphOptions: List<GraphOptions>
)
