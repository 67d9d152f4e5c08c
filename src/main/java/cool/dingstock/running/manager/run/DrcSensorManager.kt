/*
 * Counts steps during a run from the Android step detector and step counter sensors, and reports
 * the running count through the onStepChange callback. Start and resume register one shared
 * listener on both sensors, and pause and stop unregister it. Only detector events add to the
 * count; counter events just record raw readings.
 */
package cool.dingstock.running.manager.run

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 *
 * 类 : cool.dingstock.running.manager.run.DrcSensorManager
 * 类描述 : 传感器 - 计步器
 *
 */
class DrcSensorManager(context: Context, onStepChange: (Int) -> Unit) : RunningEvent {

    private var sensor: SensorManager
    private val countSensor: Sensor?
    private val detectorSensor: Sensor?
    private var recordStartStep = 0
    /**
     * Steps detected since the last onRunStart; this value goes to onStepChange and is returned by
     * getStepCount.
     */
    private var mStepDetector: Int = 0
    private var mStepCounter: Int = 0
    private val listener: SensorEventListener

    init {
        sensor = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        countSensor = sensor.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        detectorSensor = sensor.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        listener = object : SensorEventListener {

            override fun onSensorChanged(event: SensorEvent?) {

                if (event == null) return

                if (event.sensor.type == Sensor.TYPE_STEP_DETECTOR) {
                    // The step detector reports 1.0 for each detected step, so only that value
                    // increments the count.
                    if (event.values[0] == 1.0f) {
                        mStepDetector++
                    }
                } else if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
                    // Until the first detected step, each counter reading overwrites
                    // recordStartStep, so it holds the counter value from around the start of the
                    // run.
                    if (mStepDetector == 0) {
                        recordStartStep = event.values[0].toInt()
                    }
                    mStepCounter = event.values[0].toInt()
                }

                // Fires on every sensor event, counter events included, so the callback can
                // receive the same count several times.
                onStepChange.invoke(mStepDetector)

            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
    }

    private fun addCountStepListener() {
        sensor.registerListener(listener, countSensor, SensorManager.SENSOR_DELAY_NORMAL)
        sensor.registerListener(listener, detectorSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }


    fun getStepCount() = mStepDetector

    override fun onRunPause() {
        sensor.unregisterListener(listener)
    }

    override fun onRunResume() {
        addCountStepListener()
    }

    override fun onRunStart() {
        // Only start resets the count; resume keeps it, so steps carry over across pauses.
        mStepDetector = 0
        addCountStepListener()
    }

    override fun onRunStop() {
        sensor.unregisterListener(listener)
    }

    companion object {
        const val TAG = "DRC_SENSOR"
    }
}
