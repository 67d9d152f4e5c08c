package cool.dingstock.running.core.run.tigger

/**
 * A point of the run's track as the UI receives it.
 */
data class MapPoint(
    val latitude: Double,
    val longitude: Double,
)
