/*
 * Turns the debug switch on through a system property and opens the about screen with a fake
 * accelerometer present. It then sends one strong reading and looks for a shown DebugPopWindow
 * among the content view's children.
 */
package cool.dingstock.running.debug

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import cool.dingstock.running.ui.about.ActivityAbout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** In a debug build, shaking the phone on any screen opens the debug panel. */
@RunWith(RobolectricTestRunner::class)
class ShakeTest {
    @Test
    fun shakeOpensTheDebugPanel() {
        // Set before the activity is built so the debug check sees it. The finally block clears
        // it, so later tests in the same JVM run without it.
        System.setProperty("drc.debug", "true")
        try {
            val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
            // The sensor is added before the activity starts, so a listener registered during
            // setup can find it.
            shadowOf(sensors).addSensor(accelerometer)
            val activity = Robolectric.buildActivity(ActivityAbout::class.java).setup().get()
            // One reading of 25 along z, far above the roughly 9.8 of gravity at rest.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 25f)).build())
            shadowOf(Looper.getMainLooper()).idle()
            val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
            // single() fails on zero panels or on two, so exactly one panel must have been added.
            val panel = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<DebugPopWindow>().single()
            assertEquals(true, panel.isShow)
        } finally {
            System.clearProperty("drc.debug")
        }
    }
}
