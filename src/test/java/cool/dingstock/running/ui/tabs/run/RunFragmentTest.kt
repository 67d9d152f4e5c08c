/*
 * One Robolectric test runs the run tab of the main screen from a simulated GPS fix to the start
 * of a run. The shoe is added on the server through the repository before the main screen is
 * built. The location permission is granted and the location manager set up before the screen
 * exists too. The test then feeds a fix and checks the map position. It confirms the shoe dialog
 * and chooses a run type in the model dialog. Starting must open InRunActivity with the added
 * shoe's id and the chosen model.
 */
package cool.dingstock.running.ui.tabs.run

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.children
import com.therouter.TheRouter
import cool.dingstock.running.config.DrcRunType
import cool.dingstock.running.core.location.DrcLocationManager
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.data.repository.addGear
import cool.dingstock.running.mananger.ActivityManager
import cool.dingstock.running.ui.gear.choose.ChooseShoesDialog
import cool.dingstock.running.ui.inrun.InRunActivity
import cool.dingstock.running.ui.main.MainActivity
import cool.dingstock.running.ui.profile.ProfileServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The run tab: my position on the map, a shoe picked from my shoes, a run type, and the start of a run with that shoe. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RunFragmentTest {
    @Test
    fun showsMyPositionAndStartsARunWithThePickedShoe() {
        val app = RuntimeEnvironment.getApplication()
        ProfileServer.signIn("13800001113")
        // The first emission of the add call is the new shoe's id, kept to compare with the extra
        // on the run intent.
        val gearId = runBlocking { DrcRepository().addGear("gm1", "daily", 0f, 800f).first() }
        TheRouter.init(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        DrcLocationManager.instance.setup(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        ActivityManager.getInstance().add(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // Index 2 of the main screen's fragments is cast to the run tab.
        val run = activity.fragmentList[2] as RunFragment

        // A fix with a 5 m accuracy is pushed through the shadow LocationManager. Idling delivers
        // it, and the map's own position must match its latitude to within 1e-9.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.657; longitude = 104.066; time = 1_700_000_000_000L; accuracy = 5f }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30.657, run.binding.mapview.map.myLocation.latitude, 1e-9)

        run.binding.layoutEquipment.performClick()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        ProfileServer.waitFor { content.children.any { it is ChooseShoesDialog } }
        // The shoe dialog is a view inside the content frame. Its confirm button is pressed with
        // its initial choice, and the equipment row turns selected.
        content.children.filterIsInstance<ChooseShoesDialog>().single().binding.tvConfirm.performClick()
        assertTrue(run.binding.layoutEquipment.isSelected)

        run.binding.layoutTarget.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The run-type dialog is a child fragment of the run tab, found by tag. Its options are
        // views tagged with DrcRunType values.
        val model = run.childFragmentManager.findFragmentByTag("UsersTrainingDialog") as RunModelDialog
        // A marathon picked, then free running with no distance: the run has no target distance.
        model.requireView().findViewWithTag<android.view.View>(DrcRunType.FullMarathon).performClick()
        model.requireView().findViewWithTag<android.view.View>(DrcRunType.Freedom).performClick()
        model.requireView().findViewById<android.view.View>(cool.dingstock.running.R.id.tv_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(run.binding.layoutTarget.isSelected)

        run.binding.layoutStart.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent is read from the application's shadow, not the activity's. It must
        // target InRunActivity, carry the added shoe's id, and hold a free-run model with zero
        // values for its numbers.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(InRunActivity::class.java.name, started.component?.className)
        assertEquals(gearId, started.getStringExtra("gearId"))
        assertEquals(WrapRunModel(DrcRunType.Freedom, 0f, 0L), started.getParcelableExtra<WrapRunModel>("model"))
        main.pause().stop().destroy() // its tabs leave the bus for the tests that follow
    }
}
