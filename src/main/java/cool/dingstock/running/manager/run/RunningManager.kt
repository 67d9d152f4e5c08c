/*
 * RunningManager runs a single run session and acts as its own location listener. onStart builds a
 * fresh InRunDataHelper, starts the location service with this manager as the listener, wires the
 * helper's callbacks into segmentValue and the time listener, registers the sensor manager and
 * helper as observers, then switches to RUNNING. Each fix goes from onLocationChange to
 * locationUpdate, validateLocation, processValidLocation and, when throttling allows,
 * updateRunData, which posts the helper's latest point to runData. onPause, onResume, onStop,
 * onFinish and onDestroy change runningState and notify the observers in registration order. Call
 * setup and updateGearAndModel before onStart, because resetInRun and updateRunData read the
 * fields they fill.
 */
package cool.dingstock.running.manager.run

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cool.dingstock.running.config.InRunConfig
import cool.dingstock.running.core.location.DrcLocationEntity
import cool.dingstock.running.core.location.DrcLocationListener
import cool.dingstock.running.core.location.DrcLocationManager
import cool.dingstock.running.data.model.InRunSegmentEntity
import cool.dingstock.running.data.model.run.DrcLatLng
import cool.dingstock.running.data.model.run.inrun.InRunUploadData
import cool.dingstock.running.manager.run.model.RunPointData
import cool.dingstock.running.ui.tabs.run.WrapRunModel
import cool.dingstock.running.utils.MapUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow

class RunningManager : ViewModel(), InRunAction, DrcLocationListener {

    internal val _runningState = MutableStateFlow<RunningState>(RunningState.IDLE)
    /**
     * This returns the same MutableStateFlow, so code in the module can write the state through
     * either name.
     */
    internal val runningState: MutableStateFlow<RunningState> get() = _runningState
    val runData: MutableLiveData<RunPointData> = MutableLiveData()
    val segmentValue: MutableLiveData<List<InRunSegmentEntity>> = MutableLiveData()

    private var gearId: String? = null // 跑鞋ID
    private var runModel: WrapRunModel? = null // 跑步模式
    private var sensorManager: DrcSensorManager? = null // 传感器服务
    private var runDataHelper: InRunDataHelper? = null // 运动数据管理

    /**
     * resetInRun clears this list on every fresh start and onStart refills it, so the sensor
     * manager, when present, is always notified before the data helper.
     */
    private val runStateObservers = mutableListOf<RunningEvent>()

    private val locationClient: DrcLocationManager = DrcLocationManager.instance

    /**
     * This holds the last fix that reached updateRunData. onPause sets it to null, so the first
     * valid fix after a resume skips both the drift check and the distance and time throttle.
     */
    private var lastCalDistanceLocation: DrcLocationEntity? = null

    private var logger = InRunLogger

    /**
     * This is the timestamp of the first slow fix in the current stationary streak, and 0 means
     * there is no streak. Only fixes that passed validation reach it.
     */
    private var judgeStopTiming: Long = 0L

    private var listener: OnTimeUpdateListener? = null

    companion object {
        private const val MIN_DISTANCE = 5 // 最小距离
        private const val MIN_INTERVL = 3000L // 最小间隔时间
        private const val AUTO_PAUSE_DURATION_MS = 15 * 1000L // 自动暂停需要的时间
        /**
         * 0.83333 m/s is 3 km/h.
         */
        private const val MOTION_STATIONARY_THRESHOLD = 0.83333f // 判定静止的速度阈值（米/秒）
        private const val MAX_DISTANCE_PER_SECOND = 30L // 最大距离限制
        private const val MIN_LOCATION_ACCURACY = 50.0f
        private const val TAG = "RunningManager"
    }

    interface OnTimeUpdateListener {
        fun onTimeUpdated(elapsedTime: Long)
    }

    /**
     * A slow fix starts or extends the streak, and any faster fix ends it. For example, slow fixes
     * at t=1000 and t=16000 give 15000 ms, so the run pauses if InRunConfig.autoStopRun is set.
     * After that pause, later fixes are dropped until onResume clears the streak.
     */
    private fun handleStationaryDetection(location: DrcLocationEntity) {
        if (location.speed < MOTION_STATIONARY_THRESHOLD) {
             if (judgeStopTiming == 0L) {
                 logger.drcLogger.log(
                     MainScope(),
                     "InRun",
                     "检测到用户静止",
                     location.toString()
                 )
                 judgeStopTiming = location.timestamp
             } else {
                 val duration = location.timestamp - judgeStopTiming
                 if (duration >= 15 * 1000L) {
                     if (InRunConfig.autoStopRun) {
                         logger.drcLogger.log(
                             MainScope(),
                             "InRun",
                             "自动暂停运动",
                             "静止时长: ${duration}ms"
                         )
                        onPause()
                     }
                 }
             }
        } else {
            judgeStopTiming = 0L
        }
    }

    /**
     * 定位数据更新
     *
     * @param location
     */
    private fun locationUpdate(location: DrcLocationEntity?) {
        // Fixes that arrive outside RUNNING are discarded, so a paused run collects no distance.
        if (location == null ||  runningState.value != RunningState.RUNNING) return
        when (val validationResult = validateLocation(location)) {
            is LocationValidationResult.Invalid -> {
                logger.drcLogger.log(
                    MainScope(),
                    "InRun",
                    "定位数据无效",
                    validationResult.reason,
                )
            }

            LocationValidationResult.Valid -> {
                processValidLocation(location)
            }
        }
    }

    private fun processValidLocation(location: DrcLocationEntity) {
        handleStationaryDetection(location)
        // Stationary detection may have just called onPause, so the state is checked again.
        if (runningState.value != RunningState.RUNNING) return

        val shouldUpdate = lastCalDistanceLocation?.let { lastLocation ->
            val distance = MapUtils.calculateLineDistance(
                DrcLatLng(location.latitude, location.longitude),
                DrcLatLng(lastLocation.latitude, lastLocation.longitude)
            )
            val timeInterval = location.timestamp - lastLocation.timestamp

            // A fix 3 m from the last accepted one after 2000 ms is skipped, while the same 3 m
            // after 3000 ms is accepted. Skipped fixes do not move the reference point, so
            // distance and time keep building from the last accepted fix.
            distance >= MIN_DISTANCE || timeInterval >= MIN_INTERVL
        } ?: true

        if (shouldUpdate) {
            updateRunData(location)
            lastCalDistanceLocation = location
        }
    }

    private fun resetInRun() {
        judgeStopTiming = 0L
        runStateObservers.clear()
        // The new helper takes gearId and runModel as they are at this moment, so values set later
        // do not reach this run.
        runDataHelper = InRunDataHelper().apply {
            updateGearAndRunModel(gearId, runModel)
        }
    }

    private fun updateRunData(location: DrcLocationEntity) {
        runDataHelper?.apply {
            // The step count is 0 when setup was never called, because sensorManager is then null.
            updateStepCount(sensorManager?.getStepCount() ?: 0)
            addLocationData(location)
            latestRunPointData?.let { data ->
                runData.postValue(data)
            }
            logger.drcLogger.log(
                MainScope(),
                "InRun",
                "运动数据更新",
                "最新数据: $latestRunPointData",
            )
        }

    }

    private fun validateLocation(location: DrcLocationEntity): LocationValidationResult {
        if (location.accuracy > MIN_LOCATION_ACCURACY) {
            return LocationValidationResult.Invalid("定位精度不足: ${location.accuracy}")
        }
        if (location.latitude == 0.0 && location.longitude == 0.0) {
            return LocationValidationResult.Invalid("无效坐标")
        }
        // This compares straight-line distance to the last accepted fix against 30 m per 3000 ms
        // elapsed (about 10 m/s), at least 30 m. It is skipped when there is no accepted fix yet.
        if (lastCalDistanceLocation != null && lastCalDistanceLocation.let {
                val temp = MapUtils.calculateLineDistance(
                    DrcLatLng(it!!.latitude, it.longitude),
                    DrcLatLng(location.latitude, location.longitude)
                )
                // Integer division rounds the step down. A fix 100 m away after 7000 ms gives
                // 7000/3000 = 2, a limit of 60 m, and is rejected. A fix 25 m away after 1000 ms
                // gives 0, raised to 1, a limit of 30 m, and is accepted.
                temp > MAX_DISTANCE_PER_SECOND * ((location.timestamp - it.timestamp) / MIN_INTERVL).coerceAtLeast(1L)
            }
        ) {
            return LocationValidationResult.Invalid("定位距离漂移")
        }
        return LocationValidationResult.Valid
    }

    sealed class LocationValidationResult {
        object Valid : LocationValidationResult()
        data class Invalid(val reason: String) : LocationValidationResult()
    }

    /**
     * Each read calls generateUploadData again. It stays null until onStart has created a helper.
     */
    val uploadData: InRunUploadData?
        get() = runDataHelper?.generateUploadData()

    fun getRunDataHelper(): InRunDataHelper? {
        return runDataHelper
    }

    fun isRunning(): Boolean {
        return _runningState.value == RunningState.RUNNING
    }

    /**
     * Observers get onRunStop whatever the current state is. Gear and model are cleared, but the
     * observer list and helper stay in place until the next fresh start.
     */
    fun onDestroy() {
        _runningState.value = RunningState.IDLE
        runStateObservers.forEach {
            it.onRunStop()
        }
        gearId = null
        runModel = null
        locationClient.stopLocation()
    }

    override fun onFinish() {
        logger.drcLogger.log(MainScope(), "InRun", "跑步完成")
        // Only the first stop or finish takes effect, and later calls only log. Here the state
        // becomes FINISH before observers are notified.
        if(_runningState.value != RunningState.FINISH && _runningState.value != RunningState.STOP) {
            _runningState.value = RunningState.FINISH
            locationClient.stopLocation()
            runStateObservers.forEach {
                it.onRunStop()
            }
        }
    }

    override fun onLocationChange(data: DrcLocationEntity?) {
        if (data == null) return
        locationUpdate(data)
        // The raw fix is recorded after processing, including fixes that were rejected or that
        // arrived while paused.
        InRunLogger.locationRecorder.record(
            MainScope(),
            data.timestamp,
            data.latitude,
            data.longitude,
            data.accuracy,
            data.speed,
        )
    }

    override fun onLocationError(errorCode: Int, errorMessage: String?) {}

    override fun onPause() {
        logger.drcLogger.log(MainScope(), "InRun", "跑步暂停")
        // No state check is made, so calling this from IDLE or STOP also sets PAUSE.
        _runningState.value = RunningState.PAUSE
        runStateObservers.forEach {
            it.onRunPause()
        }
        lastCalDistanceLocation = null
    }

    override fun onResume() {
        logger.drcLogger.log(MainScope(), "InRun", "跑步恢复")
        // Stationary time from before the pause is discarded, so auto-pause needs a full new
        // streak.
        judgeStopTiming = 0L
        _runningState.value = RunningState.RUNNING
        runStateObservers.forEach {
            it.onRunResume()
        }
    }

    override fun onStart() {
        // Calling this from PAUSE, STOP or FINISH also takes this path, and resetInRun then
        // replaces the helper with an empty one.
        if (!isRunning()) {
            resetInRun()
            logger.drcLogger.log(MainScope(), "InRun", "开始跑步")
            DrcLocationManager.instance.startLocationWithService(this)
            // 设置定位子监听 以更新ui上面的数据
            runDataHelper?.apply {
                onSegmentUpdateCallback = {
                    val segmentData = this@RunningManager.runDataHelper?.getSegmentData() ?: mutableListOf()
                    segmentValue.postValue(segmentData)
                }
                onElapsedTimeUpdateCallback = { elapsedTime ->
                    listener?.onTimeUpdated(elapsedTime)
                }
            }
            sensorManager?.apply {
                runStateObservers.add(this)
            }
            runDataHelper?.apply {
                runStateObservers.add(this)
            }
            _runningState.value = RunningState.RUNNING
            runStateObservers.forEach { it.onRunStart() }
        }
    }

    override fun onStop() {
        logger.drcLogger.log(MainScope(), "InRun", "跑步停止")
        if(_runningState.value != RunningState.FINISH && _runningState.value != RunningState.STOP) {
            // 立即注销监听后台定位
            locationClient.stopLocation()
            // Observers run onRunStop while the state still shows its previous value, and only
            // then does it become STOP.
            runStateObservers.forEach { it.onRunStop() }
            _runningState.value = RunningState.STOP
        } else {
            InRunLogger.drcLogger.log(MainScope(), "InRun", "状态已经停止了 " + this._runningState)
        }
    }

    fun setOnTimeUpdateListener(listener: OnTimeUpdateListener) {
        this.listener = listener
    }

    fun setup(context: Context) {
        sensorManager = DrcSensorManager(context) {
        }
    }

    fun updateGearAndModel(gearId: String?, model: WrapRunModel?) {
        this.gearId = gearId
        this.runModel = model
    }

}
