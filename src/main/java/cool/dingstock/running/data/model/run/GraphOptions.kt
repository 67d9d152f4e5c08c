/*
 * Pairs a chart series id and display name with its WorkoutChartPoint data.
 */
package cool.dingstock.running.data.model.run

data class GraphOptions(
    val id: String,
    val name: String,
    val data: List<WorkoutChartPoint>
)
