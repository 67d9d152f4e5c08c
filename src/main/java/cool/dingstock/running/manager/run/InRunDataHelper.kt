/*
 * Tracks an active workout. The RunningEvent hooks switch recording on and off, keep the pause and
 * elapsed-time bookkeeping, and drive a once-per-second timer on the main looper. While running,
 * each location passed to addLocationData adds its straight-line distance from the previous one
 * and becomes a RunPointData appended to the current InRunData. Steps and the gear and run mode
 * are pushed in from outside. After onRunStop, generateUploadData turns the collected points,
 * summary and segments into an InRunUploadData.
 */
package cool.dingstock.running.manager.run

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.core.location.DrcLocationEntity
import cool.dingstock.running.core.location.DrcLocationManager
import cool.dingstock.running.data.model.AppInfo
import cool.dingstock.running.data.model.InRunSegmentEntity
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.data.model.run.DrcLatLng
import cool.dingstock.running.data.model.run.InRunData
import cool.dingstock.running.data.model.run.inrun.InRunUploadData
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.manager.run.model.RunPointData
import cool.dingstock.running.ui.tabs.run.WrapRunModel
import cool.dingstock.running.utils.AppUtil
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.MapUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 位置历程生成器
 * 1. 处理运动过程中的状态改变(开始、暂停、继续、结束)
 * 2. 监测玩运动过程中位置改变、并生成位置数据。
 *
 */
@SuppressLint("RestrictedApi")
class InRunDataHelper : RunningEvent {
    /**
     * 当前运动状态
     */
    private var isRunning = false

    /**
     * 运动开始计时的时间
     */
    private var workoutStartTimestamp = 0L

    /**
     * 运动结束计时的时间
     */
    private var workoutEndTimestamp = 0L

    /**
     * 运动暂停的时间戳
     */
    private var pauseTimestamp = 0L

    /**
     * 运动恢复的时间戳
     */
    private var resumeTimestamp = 0L
    /**
     * Seconds of active time gathered before the latest resume; onRunPause adds the current
     * elapsedTimeFlow value to it.
     */
    private var previousElapsedDuration = 0L
    /**
     * 运动总暂停时间
     */
    private var totalPauseDuration = 0L

    var accumulatedSteps = 0
        private set
    var accumulatedDistance = 0f
        private set
    private val mainHandler = Handler(Looper.getMainLooper())
    private var timerRunnable: Runnable? = null
    private var previousLocationForDistance: DrcLocationEntity? = null

    /**
     * Reset to 0 on pause; getTotalElapsedTime adds previousElapsedDuration to it, so code that
     * needs the whole active time should call that method.
     */
    val elapsedTimeFlow: MutableStateFlow<Long> = MutableStateFlow(0L)


    /**
     * Handed to each new InRunData in onRunStart, so it must be set before the run starts to take
     * effect.
     */
    var onSegmentUpdateCallback: (() -> Unit)? = null
    var onElapsedTimeUpdateCallback: ((Long) -> Unit)? = null

    private var workoutData: InRunData? = null

    /**
     * 当前运动模式
     */
    private var currentGearId: String? = null
    private var currentRunModel: WrapRunModel? = null

    /**
     * 生成运动点数据
     */
    var latestRunPointData: RunPointData? = null
        private set

    private val logger = InRunLogger

    companion object {
        private const val DEFAULT_RUN_TYPE = "freedom"
        private const val DEFAULT_TIMEZONE = "+0800"
        private const val TIMER_INTERVAL_MS = 1000L
        private const val METERS_TO_KILOMETERS = 1000f
        private const val MINUTES_TO_MILLIS = 60 * 1000L
        private const val SECONDS_TO_MILLIS = 1000L
    }

    /**
     * 更新步数
     */
    fun updateStepCount(stepCount: Int) {
        accumulatedSteps = stepCount
    }

    /**
     * 更新装备和运动模式
     */
    fun updateGearAndRunModel(gearId: String?, runModel: WrapRunModel?) {
        currentGearId = gearId
        currentRunModel = runModel
    }

    /**
     * 添加定位数据并生成运动点
     */
    fun addLocationData(location: DrcLocationEntity) {
        // Points that arrive while paused or stopped are dropped without moving
        // previousLocationForDistance, so the first point after a resume adds the distance from
        // the last point before the pause.
        if (!isRunning) return

        // 计算距离
        previousLocationForDistance?.let { prevLocation ->
            val distance = MapUtils.calculateLineDistance(
                DrcLatLng(location.latitude, location.longitude),
                DrcLatLng(prevLocation.latitude, prevLocation.longitude)
            )
            accumulatedDistance += distance
        }
        previousLocationForDistance = location

        // 创建运动点数据
        latestRunPointData = RunPointData(
            workoutStartTimestamp,
            location.timestamp,
            accumulatedSteps,
            accumulatedDistance,
            location.speed,
            location.latitude,
            location.longitude
        ).apply {
            workoutStartAt = workoutStartTimestamp
        }

        Log.d("InRunDataHelper", latestRunPointData.toString())
        latestRunPointData?.let { runPoint ->
            logValidRunPoint(runPoint)
            // Does nothing before the first onRunStart, because workoutData is still null.
            workoutData?.plusDataItem(runPoint)
        }
    }

    /**
     * 记录有效运动点数据
     */
    private fun logValidRunPoint(runPoint: RunPointData) {
        logger.drcLogger.log(MainScope(), "InRun", "有效运动点数据",
            "时间: ${formatTime(runPoint.date)}, 位置: (${runPoint.latitude}, ${runPoint.longitude}), " +
                    "实时配速: ${runPoint.pace}, 累计距离: ${accumulatedDistance}米")
    }

    /**
     * 生成上传数据
     */
    fun generateUploadData(): InRunUploadData? {
        // Returns null when no run was started or no point was recorded.
        val currentWorkoutData = workoutData ?: return null
        val runningPoints = currentWorkoutData.inRunPoints
        
        if (runningPoints.isEmpty()) return null

        // Both maps are keyed by point timestamp, so points sharing a date keep only the last one.
        val geometry = mutableMapOf<Long, String>()
        val speedPaces = mutableMapOf<Long, Float>()
        
        runningPoints.forEach { point ->
            geometry[point.date] = "${point.latitude},${point.longitude}"
            speedPaces[point.date] = RunDataFormatHelper.paceFormatFromSpeed(point.pace).toFloat()
        }
        
        // 设置结束时间
        val endTime = if (workoutEndTimestamp != 0L) workoutEndTimestamp else System.currentTimeMillis()
        
        logger.drcLogger.log(MainScope(), "InRun", "生成上传数据")
        
        // The end prefers the InRunData end set by onRunStop, then the stop timestamp, then the
        // current time if the run is still going.
        return InRunUploadData(
            userGearId = currentGearId,
            name = null,
            type = currentRunModel?.type?.tag ?: DEFAULT_RUN_TYPE,
            start = currentWorkoutData.start,
            end = currentWorkoutData.end ?: endTime,
            timezone = DEFAULT_TIMEZONE,
            activeDuration = if (getTotalElapsedTime() != 0L) getTotalElapsedTime() else {
                // Used only when the timer recorded no time: wall-clock span minus pauses in
                // milliseconds, turned into seconds; e.g. a span of 600000 with 60000 paused gives
                // 540.
                val elapsedTimeMillis = currentWorkoutData.end?.let { 
                    it - currentWorkoutData.start - totalPauseDuration 
                } ?: 0L
                elapsedTimeMillis / 1000L
            },
            coordinate = DrcLocationManager.instance.coordinate,
            location = geometry,
            appInfo = AppInfo(
                "android",
                AppUtil.getAppVersionCode(DCLib.application).toString(),
                "app",
                ""
            ),
            summary = currentWorkoutData.summary!!,
            pace = speedPaces,
            segments = currentWorkoutData.segments
        )
    }

    /**
     * 开始时长记录
     */
    private fun startDurationRecording() {
        // Each tick re-posts itself one second later while isRunning holds, so ticking ends on its
        // own once pause or stop clears the flag.
        timerRunnable = object : Runnable {
            override fun run() {
                if (isRunning) {
                    // elapsedTimeFlow holds the seconds since the last resume; the callback gets the total
                    val elapsedTimeSeconds =
                        (System.currentTimeMillis() - resumeTimestamp) / SECONDS_TO_MILLIS
                    elapsedTimeFlow.value = elapsedTimeSeconds
                    val totalElapsedSeconds = elapsedTimeSeconds + previousElapsedDuration
                    onElapsedTimeUpdateCallback?.invoke(totalElapsedSeconds)
                    mainHandler.postDelayed(this, TIMER_INTERVAL_MS)
                }
            }
        }
        // The first tick runs without waiting one interval.
        timerRunnable?.let { mainHandler.post(it) }
    }

    /**
     * 停止时长记录
     */
    private fun stopDurationRecording() {
        timerRunnable?.let { mainHandler.removeCallbacks(it) }
    }

    override fun onRunStart() {
        isRunning = true
        workoutStartTimestamp = System.currentTimeMillis()
        // A fresh InRunData replaces any earlier one, discarding its points. The labelled
        // assignment writes this helper's startAt, which is workoutStartTimestamp itself, not a
        // field of the new InRunData.
        workoutData = InRunData.create().apply {
            onSegmentUpdate = onSegmentUpdateCallback
            this@InRunDataHelper.startAt = workoutStartTimestamp
        }

        // The timer counts from the start time, and earlier elapsed time, distance and last
        // location are cleared for the new run.
        resumeTimestamp = workoutStartTimestamp
        previousElapsedDuration = 0
        accumulatedDistance = 0f
        previousLocationForDistance = null
        startDurationRecording()
        logger.drcLogger.log(MainScope(), "Run", "运动开始",
            "开始时间 ${formatTime(workoutStartTimestamp)}")
    }

    override fun onRunResume() {
        isRunning = true
        resumeTimestamp = System.currentTimeMillis()
        // Adds this pause's length; e.g. a pause at 10000 and a resume at 25000 add 15000 ms.
        totalPauseDuration += resumeTimestamp - pauseTimestamp
        logger.drcLogger.log(MainScope(), "Run", "运动恢复",
            "恢复时间 ${formatTime(resumeTimestamp)} 总暂停时间${totalPauseDuration}")
        startDurationRecording()
    }

    override fun onRunPause() {
        isRunning = false
        pauseTimestamp = System.currentTimeMillis()
        // Folds the current stretch into previousElapsedDuration before zeroing the flow, so
        // getTotalElapsedTime does not change across the pause; e.g. 300 earlier seconds plus a
        // 120-second stretch give 420.
        previousElapsedDuration += elapsedTimeFlow.value
        elapsedTimeFlow.value = 0
        stopDurationRecording()
        logger.drcLogger.log(MainScope(), "Run", "运动暂停",
            "暂停时间 ${formatTime(pauseTimestamp)}")
    }

    override fun onRunStop() {
        isRunning = false
        workoutEndTimestamp = System.currentTimeMillis()
        // The stop time is stored on the InRunData first, and generateUploadData later prefers it
        // as the end.
        workoutData?.end = workoutEndTimestamp
        workoutData?.finish()
        stopDurationRecording()
        logger.drcLogger.log(MainScope(), "Run", "运动停止",
            "开始时间 ${formatTime(workoutStartTimestamp)}")
    }

    /**
     * 计算平均配速
     */
    private fun calculateAveragePace(): Float {
        // Zero distance returns 0 instead of dividing. The divisor is elapsedTimeFlow, the seconds
        // since the latest resume, not the total active time.
        return if (accumulatedDistance == 0f) {
            0f
        } else {
            accumulatedDistance / elapsedTimeFlow.value.toFloat()
        }
    }



    /**
     * 记录位置更新
     */
    private fun logLocationUpdate(location: DrcLocationEntity) {
        logger.drcLogger.log(MainScope(), "InRun", "位置数据更新",
            "时间: ${formatTime(location.timestamp)}, 纬度: ${location.latitude}, 经度: ${location.longitude}, 速度: ${location.speed}")
    }

    // Getter methods
    fun getFormattedDuration(): String {
        // Formats the total active seconds, including stretches before earlier pauses.
        return RunDataFormatHelper.formatDuration1(getTotalElapsedTime())
    }

    fun getSegmentData(): List<InRunSegmentEntity>? {
        return workoutData?.segments
    }

    /**
     * Reads and writes workoutStartTimestamp directly, so points recorded after a write carry the
     * new start.
     */
    var startAt: Long
        get() = workoutStartTimestamp
        set(value) {
            workoutStartTimestamp = value
        }

    /**
     * Paused time is never counted here, because the timer does not tick while paused.
     */
    fun getTotalElapsedTime(): Long {
        return elapsedTimeFlow.value + previousElapsedDuration
    }

}
