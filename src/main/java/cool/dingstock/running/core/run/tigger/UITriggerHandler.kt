package cool.dingstock.running.core.run.tigger

import kotlinx.coroutines.flow.Flow

/**
 *   提供给 UI 的数据，主要包括：
 *   1、run state
 *   2、point
 *   3、data
 */
abstract class UITriggerHandler {

    /**
     * Emits points as they arrive. lastLatLng and mapPoints give the current state without
     * collecting.
     */
    abstract fun observeMapPoint(): Flow<MapPoint>

    /*
       返回 last locations
     */
    abstract fun lastLatLng(): MapPoint

    /*
      返回 map points
     */
    abstract val mapPoints: List<MapPoint>

    /*
     运行的结束的状态
     */
    abstract fun observeEndRunState(): Flow<EndRunState>

    /*
     实时观察跑步状态
     */
    abstract fun observeRunState(): Flow<RunUiState>

    /*
     跑步数据
     */
    abstract fun observeRunData(): Flow<RunUiData>

    /**
     * Emits the duration alone.
     */
    abstract fun observeRunDuration(): Flow<Double>

}
