/*
 * Overrides every abstract member of UITriggerHandler: map points, the last location, end-run
 * state, run state, run data and run duration. The class itself stays abstract, so it is only used
 * through a subclass, which may override any of these members again.
 */
package cool.dingstock.running.core.run.tigger

import kotlinx.coroutines.flow.Flow

abstract class UiTriggerHandlerDefaultImpl : UITriggerHandler() {

    override fun observeMapPoint(): Flow<MapPoint> {
        TODO("Not yet implemented")
    }

    override fun lastLatLng(): MapPoint {
        TODO("Not yet implemented")
    }

    override val mapPoints: List<MapPoint>
        get() = TODO("Not yet implemented")

    override fun observeEndRunState(): Flow<EndRunState> {
        TODO("Not yet implemented")
    }

    override fun observeRunState(): Flow<RunUiState> {
        TODO("Not yet implemented")
    }

    override fun observeRunData(): Flow<RunUiData> {
        TODO("Not yet implemented")
    }

    override fun observeRunDuration(): Flow<Double> {
        TODO("Not yet implemented")
    }

}
