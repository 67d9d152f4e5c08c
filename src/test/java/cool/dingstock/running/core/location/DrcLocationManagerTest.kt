/*
 * Feeds one simulated GPS fix through Android's location service and checks what
 * DrcLocationManager hands its listener. The manager is set up with the application and started
 * with a listener that collects every non-null entity. The fix is then injected and the main
 * looper idled before the manager is stopped and the collected list is compared.
 */
package cool.dingstock.running.core.location

import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A fix from Android's GPS provider reaches the app's location listener as a DrcLocationEntity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrcLocationManagerTest {
    @Test
    fun gpsFixReachesListener() {
        val app = RuntimeEnvironment.getApplication()
        val received = mutableListOf<DrcLocationEntity>()
        DrcLocationManager.instance.setup(app)
        DrcLocationManager.instance.startLocation(object : DrcLocationListener {
            override fun onLocationChange(data: DrcLocationEntity?) {
                data?.let(received::add)
            }

            override fun onLocationError(errorCode: Int, errorMessage: String?) {}
        })

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.657
            longitude = 104.066
            time = 1_700_000_000_000L
            speed = 2.5f
            altitude = 500.0
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // Idle the main looper so the simulated fix is delivered to the listener before
        // stopLocation runs.
        shadowOf(Looper.getMainLooper()).idle()
        DrcLocationManager.instance.stopLocation()

        // Exactly one entity is expected for the one fix, carrying the fix's time, coordinates,
        // speed and altitude unchanged.
        assertEquals(
            listOf(DrcLocationEntity(1_700_000_000_000L, 30.657, 104.066, speed = 2.5f, altitude = 500.0)),
            received
        )
    }
}
