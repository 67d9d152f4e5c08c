/*
 * Runs the in-run screen with simulated GPS. `startRun` signs a user in, sets up location and
 * routing, launches InRunActivity for a free run and waits out the countdown; `fix` feeds one
 * location per call and `tap` clicks a view and drains the main looper. The first test pauses,
 * feeds a fix that must be dropped, resumes and stops. It then checks the uploaded workout and the
 * launch of the workout detail page. The second stops after a short run, confirms the discard
 * dialog and expects nothing stored.
 */
package cool.dingstock.running.ui.inrun

import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ViewIds
import com.therouter.TheRouter
import cool.dingstock.running.config.DrcRunType
import cool.dingstock.running.core.location.DrcLocationManager
import cool.dingstock.running.core.map.view.DcMapView
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.tabs.run.WrapRunModel
import cool.dingstock.running.ui.workout.WorkoutDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A run on the in-run page fed with GPS fixes: the upload and the workout detail, or the discard under 300 m. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InRunActivityTest {
    /**
     * A getter, so each use returns the application of the current Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Base for every fix time; the first test rebuilds fix 11's key from it to check that key is
     * absent.
     */
    private val t0 = System.currentTimeMillis()

    /**
     * Lets real time pass while advancing the main looper clock by 100 ms per 20 ms sleep, so both
     * delayed looper tasks and background work progress; the loop body runs at least once even for
     * 0 ms.
     */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } while (System.currentTimeMillis() < end)
    }

    /** A GPS fix every 6 s, 20 m further north. */
    private fun fix(i: Int) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            // Elapsed realtime starts at 6 s for fix 0 and grows 6 s per fix, matching the
            // wall-clock step.
            time = t0 + i * 6000L; elapsedRealtimeNanos = (i + 1) * 6_000_000_000L
            // 0.00018 degrees of latitude is about 20 m, so fixes 0 to 22 span about 440 m, over
            // 300 m, while fixes 0 to 3 span about 60 m.
            latitude = 31.2 + i * 0.00018; longitude = 121.4; speed = 3.3f; accuracy = 5f
        }
        // The shadow LocationManager hands the fix to registered listeners; idling then runs
        // whatever they posted to the main looper.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startRun(mobile: String): InRunActivity {
        ProfileServer.signIn(mobile)
        DrcLocationManager.instance.setup(app)
        TheRouter.init(app)
        val intent = Intent(app, InRunActivity::class.java)
            .putExtra("gearId", "")
            .putExtra("model", WrapRunModel(DrcRunType.Freedom, 0f, 0L))
        val activity = Robolectric.buildActivity(InRunActivity::class.java, intent).setup().get()
        settle(3500) // the 3-second countdown
        return activity
    }

    private fun tap(activity: InRunActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun runOver300mIsUploadedAndOpensTheWorkout() {
        val mobile = "13800001111"
        val activity = startRun(mobile)
        (0..10).forEach { fix(it) }
        tap(activity, ViewIds.view_play) // pause
        fix(11) // dropped while paused
        tap(activity, ViewIds.view_play) // resume
        (12..22).forEach { fix(it) }
        // 11 fixes before the pause plus 11 after it give 22 points; single() also fails if the
        // track is split into several polylines.
        assertEquals(22, activity.findViewById<DcMapView>(ViewIds.inrun_map).map.polylines.single().points.size) // the track
        tap(activity, ViewIds.view_stop)
        // The stop leads to an upload off the main thread; waitFor polls until the next screen has
        // been started.
        ProfileServer.waitFor { shadowOf(app).peekNextStartedActivity() != null }

        val stored = ProfileServer.server.workouts(mobile)
        assertEquals(1, stored.size)
        assertEquals(22, stored[0].get("location").size())
        // Location entries are keyed by fix time as a string, so the paused fix's key must be
        // missing.
        assertFalse(stored[0].get("location").has((t0 + 11 * 6000L).toString()))
        // 3.3 m/s gives 1000 / 3.3 ≈ 303 seconds per kilometre.
        assertEquals(303, stored[0].get("summary").get("maxSpeed").asInt()) // the fastest pace, s/km
        val next = shadowOf(app).nextStartedActivity
        assertEquals(WorkoutDetailActivity::class.java.name, next.component?.className)
        assertEquals(stored[0].get("id").asText(), next.getStringExtra("id"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun runUnder300mOffersTheDiscard() {
        val mobile = "13800001112"
        val activity = startRun(mobile)
        (0..3).forEach { fix(it) }
        tap(activity, ViewIds.view_stop)
        // Gives the stop dialog time to appear before its views are searched.
        settle(300)
        // Walks the dialog's view tree level by level, mapping each level to the children of its
        // view groups until a level is empty, then keeps every TextView.
        val texts = generateSequence(listOf(ShadowDialog.getLatestDialog().window!!.decorView)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<TextView>().toList()
        assertTrue(texts.any { it.text == "运动距离过短,不计入跑步记录" })
        texts.first { it.text == "确认结束" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // Nothing stored for this mobile shows that confirming discarded the run without an
        // upload.
        assertTrue(ProfileServer.server.workouts(mobile).isEmpty())
    }
}
