/*
 * Bundles run figures for display.
 */
package cool.dingstock.running.data.model.run.inrun

/**
 * Only latitude, longitude and heartRate are nullable and reassignable; the other fields are fixed
 * at construction.
 */
data class RunUIData(
    /*平均配速*/
    val averagePace: Double,
    /*步频*/
    val cadence: Double,
    val calories: Int,
    /*里程*/
    val distance: Double,
    /*时长*/
    val duration: Double,
    /*爬升*/
    val elevation: Int,
    var latitude: Double?,
    var longitude: Double?,
    var heartRate: Int?
)
