/*
 * Settings screens checked end to end. Each test signs in a distinct number and builds one
 * activity. The tests check, in turn, the heart-rate zone saved to the server's user record, the
 * data-source list when a refresh fails, and the in-memory InRunConfig flag.
 */
package cool.dingstock.running.ui.setting

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import cool.dingstock.running.TestServer
import cool.dingstock.running.config.InRunConfig
import cool.dingstock.running.databinding.ViewOneLineViewBinding
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.profile.ProfileServer.user
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import cool.dingstock.running.ui.setting.hrsetting.HRSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Heart-rate zones previewed and saved; data sources kept when their refresh fails; a run setting toggled into InRunConfig. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingJourneyTest {
    @Test
    fun maxHeartRateZonesAreComputedAndSaved() {
        val mobile = "13700000029"
        ProfileServer.signIn(mobile)
        // Picks maximum-heart-rate mode, waits for its zone list to fill, then saves with the app
        // bar's right-hand action.
        val activity = Robolectric.buildActivity(HRSettingActivity::class.java).setup().get()
        activity.binding.tvMhr.performClick()
        waitFor { (activity.binding.rvList.adapter?.itemCount ?: 0) > 0 }
        activity.binding.appBar.binding.tvRight.performClick()
        // path() returns a missing node instead of null, so the poll can read hrZone before the
        // save arrives without throwing.
        waitFor { user(mobile).path("hrZone").path("type").asText() == "mhr" }
        // The server must store the value 180 with the mhr type.
        assertEquals(180, user(mobile)["hrZone"]["value"].asInt())
    }

    @Test
    fun dataSourcesStayWhenTheirRefreshFails() {
        ProfileServer.signIn("13700000031")
        val page = Robolectric.buildActivity(ActivityDataManage::class.java).setup()
        val list = page.get().binding.rvList
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val sources = list.adapter!!.itemCount
        // ViewModelProvider on the same activity and class returns the ViewModel already stored
        // for that activity. The repository is swapped there for one that fails, so the next
        // refresh errors.
        ViewModelProvider(page.get())[DataManageVM::class.java].repository = TestServer.offline()
        page.pause().resume() // back from a vendor's page, which refreshes the list
        waitFor { ShadowToast.getTextOfLatestToast() == "网络不可用" }
        // The failed refresh shows the toast but leaves the earlier entries in place.
        assertEquals(sources, list.adapter!!.itemCount)
    }

    @Test
    fun keepScreenOnTogglesInRunConfig() {
        ProfileServer.signIn("13700000030")
        // InRunConfig is read before the tap and compared after it, so the test holds whatever the
        // starting value is.
        val before = InRunConfig.keepScreenOn
        val activity = Robolectric.buildActivity(RunningSettingActivity::class.java).setup().get()
        // The row is an included layout, so its binding is bound to the view to reach its switch.
        ViewOneLineViewBinding.bind(activity.binding.viewKeepScreenOn).btnCheck.performClick()
        assertEquals(!before, InRunConfig.keepScreenOn)
    }
}
