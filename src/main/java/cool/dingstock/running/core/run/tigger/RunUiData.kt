package cool.dingstock.running.core.run.tigger

/**
 * 跑步数据 view model
 */

data class RunUiData(
    val averagePace: Double = 0.0,
    val calories: Int = 0,
    val distance: Double = 0.0,
    val duration: Double = 0.0,
    val elevation: Int = 0,
    val cadence:Double = 0.0,
    val instantaneousPace: Double = 0.0,
    val intervalDistance: Double = 0.0,
    val intervalDuration: Double = 0.0,
    val intervalRestDuration: Double = 0.0,
    val latitude:Double? = null,
    val longitude:Double? = null,
    val progress: Int? = null,
    val hearRate: Int? = null,
    val interval: Int? = null,
)
