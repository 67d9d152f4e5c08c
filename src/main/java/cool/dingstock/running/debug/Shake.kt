/*
 * Lifecycle observer that watches the accelerometer while an activity is resumed. On a strong
 * enough shake it vibrates the phone and opens DebugPopWindow. onCreate fetches the sensor manager
 * and resets the readings, onResume registers the listener, and onPause removes it. Each reading
 * updates a smoothed change in acceleration magnitude, and crossing the threshold opens at most
 * one panel per two seconds.
 */
package cool.dingstock.running.debug

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener2
import android.hardware.SensorManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.XPopup
import app.resources.ColorRes
import cool.dingstock.running.utils.getCompatColor
import kotlin.math.sqrt

/**
 * 摇一摇调试面板
 */
class Shake(val activity: AppCompatActivity) : DefaultLifecycleObserver {
    /**
     * 上次检测时间
     */
    private var lastShakeTime: Long = 0
    private var shakeCount = 0

    /**
     * 传感器管理器
     */
    private var sensorManager: SensorManager? = null

    /**
     * 手机震动
     */
    private var vibrator: Vibrator? = null

    /**
     * Magnitude of the latest reading. onCreate sets this and acelLast to standard gravity, so a
     * phone at rest gives a change near zero.
     */
    private var acelVal //  当前的加速度值
            = 0f
    private var acelLast //  上一次的加速度值
            = 0f

    /**
     * Decaying sum of magnitude changes. Each reading keeps 80% of the old value and adds the
     * newest change.
     */
    private var shake = 0f
    private val SHAKE_THRESHOLD = 12.0f

    /**
     * 两次检测的时间间隔
     */
    private val SHAKE_SLOP_TIME_MS = 2000

    /**
     * 监听器
     */
    private val listener2 by lazy {
        object : SensorEventListener2 {
            override fun onSensorChanged(event: SensorEvent) {
                event.run {

                    //检测晃一晃
                    val x = values[0]
                    val y = values[1]
                    val z = values[2]

                    acelLast = acelVal
                    // Length of the acceleration vector, including gravity. A phone lying still
                    // reads about 9.81.
                    acelVal = sqrt((x * x + y * y + z * z).toDouble()).toFloat()

                    // 一次晃动加速度值
                    shake = shake * 0.8f + (acelVal - acelLast)

                    if (shake > SHAKE_THRESHOLD) {
                        // 间隔大于2000ms，认为是不同以往的摇一摇
                        val currentTime = System.currentTimeMillis()

                        // A shake within 2000 ms of the last accepted one is ignored, so one long
                        // shake opens a single panel. Because lastShakeTime starts at 0, the first
                        // shake always passes.
                        if (currentTime - lastShakeTime > SHAKE_SLOP_TIME_MS) {
                            lastShakeTime = currentTime
                            onShake()
                        }
                    }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }

            override fun onFlushCompleted(sensor: Sensor?) {
            }
        }
    }

    /**
     * 摇一摇监听
     */
    private fun onShake() {
        vibratePhone()
        // Touching outside does not close the panel. It closes through its own close and
        // environment buttons.
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .navigationBarColor(getCompatColor(activity, ColorRes.color_bg_app))
            .animationDuration(500)
            .hasShadowBg(false)
            .asCustom(DebugPopWindow(activity))
            .show()
    }

    /**
     * 震动效果
     */
    private fun vibratePhone() {
        // The vibrator service is looked up on every shake and used only when the device has one.
        vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator?.hasVibrator() == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        200,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                throw NotImplementedError("An operation is not implemented: VERSION.SDK_INT < O")
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Starting both readings at gravity keeps the first event from counting a jump of about
        // 9.81 from zero.
        acelVal = SensorManager.GRAVITY_EARTH
        acelLast = SensorManager.GRAVITY_EARTH
        shake = 0f
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Removes the same lazily created listener instance that onResume registered, so no
        // readings arrive while paused.
        sensorManager?.unregisterListener(listener2)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        sensorManager?.registerListener(
            listener2,
            sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }
}
