package cool.dingstock.running.manager.run

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.tencent.mmkv.MMKV
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.core.location.DrcLocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The run engine as InRunActivity drives it, fed GPS fixes through the location path: start, pause, resume, stop, upload data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RunningManagerTest {

    private val t0 = 1_700_000_000_000L

    /** A GPS fix every 6 s, 20 m further north (or [north] degrees), at a running speed (or [speed]). */
    private fun fix(i: Int, north: Double = i * 0.00018, speed: Float = 3.3f) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            time = t0 + i * 6000L; elapsedRealtimeNanos = (i + 1) * 6_000_000_000L; latitude = 31.2 + north; longitude = 121.4
            this.speed = speed; accuracy = 5f
        }
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the one-second duration timer tick after some real time has passed. */
    private fun runFor(ms: Long) {
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun runWithPauseUploadsTrackDistanceAndActiveTime() {
        DCLib.application = RuntimeEnvironment.getApplication()
        DrcLocationManager.instance.setup(DCLib.application)
        val manager = RunningManager()
        manager.updateGearAndModel("gear-1", null)
        manager.onStart()
        (0..10).forEach { fix(it) }
        runFor(2200)
        manager.onPause()
        fix(11) // paused: dropped
        Thread.sleep(1500)
        manager.onResume()
        (12 until 22).forEach { fix(it) }
        runFor(1200)
        manager.onStop()

        val upload = manager.uploadData!!
        // 2 s before the pause and 1 s after it; the 1.5 s pause is not counted.
        assertEquals(3L, upload.activeDuration)
        assertEquals(21, upload.location.size)
        assertEquals("31.2,121.4", upload.location[t0])
        assertEquals("gear-1", upload.userGearId)
        val distance = upload.summary.totalDistance!!
        assertTrue("distance $distance", distance > 300f && distance < 460f)
        assertEquals(RunningState.STOP, manager.runningState.value)
    }

    @Test
    fun driftIsDroppedAndStandingStillPausesTheRun() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        DCLib.setup(RuntimeEnvironment.getApplication())
        DrcLocationManager.instance.setup(DCLib.application)
        val manager = RunningManager()
        manager.onStart()
        fix(0)
        fix(1, north = 0.001) // 111 m in 6 s: drift, not a point
        assertEquals(31.2, manager.runData.value!!.latitude, 1e-9)
        (2..5).forEach { fix(it, north = 0.00001 * it, speed = 0.2f) } // 18 s below walking speed
        assertEquals(RunningState.PAUSE, manager.runningState.value)
    }

    @Test
    fun stopBeforeAnyFixEndsTheRun() {
        DCLib.application = RuntimeEnvironment.getApplication()
        DrcLocationManager.instance.setup(DCLib.application)
        val manager = RunningManager()
        manager.onStart()
        manager.onStop()
        assertEquals(RunningState.STOP, manager.runningState.value)
    }

    @Test
    fun aLostFixKeepsTheTrackAndEachKilometreIsASegment() {
        DCLib.application = RuntimeEnvironment.getApplication()
        DrcLocationManager.instance.setup(DCLib.application)
        val manager = RunningManager()
        manager.onStart()
        (0..60).filter { it != 20 }.forEach { fix(it) } // fix 20 is lost: the next one is 40 m on
        manager.onStop()
        val upload = manager.uploadData!!
        assertEquals(60, upload.location.size)
        assertEquals(2, upload.segments!!.size) // the first kilometre, then the rest
    }
}
