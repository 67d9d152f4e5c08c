/*
 * Per-workout metrics carried by WorkoutItemData, kept as raw numbers with no formatting or unit
 * conversion.
 */
package cool.dingstock.running.data.model.run

data class WorkoutItemSummary(
    val distance: Double,
    val paceMax: Long,
    val paceAvg: Long,
    val ascent: Double,
    val descent: Double,
    val hrAvg: Double,
    val hrMax: Long,
    val mets: Double,
    val calories: Double,
    val step: Long,
)
