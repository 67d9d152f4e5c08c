/*
 * Accumulates one run's sampled points and cuts them into per-kilometre segments as they arrive,
 * then builds a summary at the end. create() stamps the start time. Each plusDataItem call adds a
 * point to the full list and to the current segment buffer, records its location and pace by
 * timestamp, and closes a segment when total distance passes the next whole kilometre. finish()
 * needs end set first: it flushes any buffered points as a final partial segment, then derives the
 * summary from the full point list and the segments.
 */
package cool.dingstock.running.data.model.run

import cool.dingstock.running.data.model.AppInfo
import cool.dingstock.running.data.model.DeviceInfo
import cool.dingstock.running.data.model.HRZoneInner
import cool.dingstock.running.data.model.InRunSegmentEntity
import cool.dingstock.running.data.model.TrainingSummary
import cool.dingstock.running.data.model.WorkoutSummaryEntity
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.manager.run.InRunLogger
import cool.dingstock.running.manager.run.model.RunPointData

import java.util.HashMap

import kotlinx.coroutines.MainScope

data class InRunData(
    var vendorId: String = "", // 唯一标识
    val name: String = "", // 训练名称
    var type: String = "freedom", // 训练场景类型: freedom为自由跑
    var start: Long = 0, // 运动开始时间
    var end: Long? = null, // 运动结束时间
    val timezone: String = "", // 时区
    val device: DeviceInfo? = null, // 设备信息
    val abnormal: Boolean = false, // true表示非正常运动
    val appInfo: AppInfo? = null, // 运动记录生成器 App 信息
    val metadata: Map<String, Any>? = null,
    var summary: WorkoutSummaryEntity? = null, // 总结数据
    val trainingSummary: TrainingSummary? = null, // 训练总结数据
    val heartbeat: MutableMap<Long, Int> = HashMap(), // 心率数据
    val hrZone: MutableMap<String, HRZoneInner> = HashMap(), // 心率区间数据
    val location: MutableMap<Long, String> = HashMap(), // 位置数据 ts -> 纬度,经度
    val altitude: MutableMap<Long, Double> = HashMap(), // 海拔数据
    val pace: MutableMap<Long, Double> = HashMap(), // 配速数据
    val power: MutableMap<Long, Double>? = null, // 功率数据
    val stepFre: MutableMap<Long, Int>? = null, // 步频数据
    val strideLength: MutableMap<Long, Double>? = null, // 步幅数据
    val segments: MutableList<InRunSegmentEntity> = mutableListOf() // 分段数据
) {

    companion object {
        /**
         * Property initializers have already run when apply executes, so this only stamps the
         * start time and sets nextKilometre to 1.
         */
        fun create(): InRunData {
            return InRunData().apply {
                start = System.currentTimeMillis()
                nextKilometre = 1
            }
        }
    }

    /**
     * Invoked on each kilometre cut, after the new segment is in segments and before the buffer is
     * cleared.
     */
    var onSegmentUpdate: (() -> Unit)? = null

    /**
     * Returns the same list object as runDataList, not a copy.
     */
    val inRunPoints get() = runDataList

    val runDataList = mutableListOf<RunPointData>()

    fun finish() {
        val distance: Float =
            if (runDataList.isNotEmpty()) runDataList.last().totalDistance.toFloat() else 0F
        // end!! throws a NullPointerException if end was never set, so the caller must set end
        // before calling finish.
        val elapsed: Long = end!! - start; // ms
        // Falls back to 0 when no points were recorded.
        val maxPaceCache = runDataList.maxOfOrNull { it.pace } ?: 0f
        // Runs before the summary is built so that the trailing partial segment counts toward
        // maxFrequency below.
        generateSegments()
        summary = WorkoutSummaryEntity(
            totalDistance = distance,
            maxSpeed = RunDataFormatHelper.paceFormatFromSpeed(maxPaceCache),
            avgSpeed = RunDataFormatHelper.paceFormat(distance, elapsed),
            stepCount = if (runDataList.isNotEmpty()) runDataList.last().stepCount.toFloat() else 0F,
            maxFrequency = segments.maxOfOrNull { it.paceAvg ?: 0F } ?: 0F
        )
    }

    private fun generateSegments() {
        // The buffer is empty when no point arrived after the last kilometre cut; then no trailing
        // segment is added.
        if (segmentDataList.isEmpty()) return
        val lastData = segmentDataList.last()
        val maxPaceCache = segmentDataList.maxOf { it.pace }
        val duration = segmentDataList.last().date - segmentDataList.first().date // ms
        val segmentSpeed = RunDataFormatHelper.paceFormat(
            lastData.totalDistance - segmentDataList.first().totalDistance, duration
        )
        segments.add(
            InRunSegmentEntity(
                segmentDataList.first().date,
                lastData.date,
                lastData.totalDistance - segmentDataList.first().totalDistance,
                null,
                null,
                RunDataFormatHelper.paceFormatFromSpeed(maxPaceCache),
                segmentSpeed,
                null,
                null,
                lastData.stepCount - segmentDataList.first().stepCount,
                lastData.latitude,
                lastData.longitude
            )
        )
    }

    fun plusDataItem(item: RunPointData) {
        InRunLogger.drcLogger.log(MainScope(), "Run", "新增数据点", "$item")
        runDataList.add(item)
        segmentDataList.add(item)
        // Both maps are keyed by timestamp, so two points with the same date overwrite each other
        // here while both stay in the lists.
        location[item.date] = "${item.latitude},${item.longitude}"
        pace[item.date] = item.pace.toDouble()
        // 越过下一个整数公里时生成一个分段
        val overshoot = item.totalDistance - nextKilometre * 1000
        // Segments are only cut when a point lands strictly past the boundary. For example, with
        // nextKilometre = 2, a point at 2000.4 m gives an overshoot of 0.4 and cuts a segment,
        // while a point at exactly 2000 m does not.
        if (overshoot > 0F) {
            InRunLogger.drcLogger.log(MainScope(), "Run", "到达整数公里", "$item")
            val maxPaceCache = segmentDataList.maxOf { it.pace }
            val duration = item.date - segmentDataList.first().date // ms
            val segmentSpeed = RunDataFormatHelper.paceFormat(
                item.totalDistance - segmentDataList.first().totalDistance, duration
            )
            segments.add(
                InRunSegmentEntity(
                    segmentDataList.first().date,
                    item.date,
                    item.totalDistance - segmentDataList.first().totalDistance,
                    null,
                    null,
                    RunDataFormatHelper.paceFormatFromSpeed(maxPaceCache),
                    segmentSpeed,
                    null,
                    null,
                    item.stepCount - segmentDataList.first().stepCount,
                    item.latitude,
                    item.longitude
                )
            )
            onSegmentUpdate?.invoke()
            // Clearing here makes the next incoming point the first point of the next segment.
            segmentDataList.clear()
            // The counter advances by one per cut. With nextKilometre = 2, a jump to 3100 m cuts
            // one segment and leaves the counter at 3. The next point above 3000 m then cuts
            // again.
            nextKilometre++
        }
    }

    /**
     * Holds the points added since the last kilometre cut. Each cut clears it, and
     * generateSegments reads it for the final partial segment.
     */
    private val segmentDataList = mutableListOf<RunPointData>()

    /**
     * Compared with totalDistance in metres as nextKilometre * 1000.
     */
    private var nextKilometre: Int = 1 // kilometre
}
