package cool.dingstock.running.ui.setting

import android.app.Application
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

/** Heart-rate zones previewed and saved; a run setting toggled into InRunConfig. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingJourneyTest {
    @Test
    fun maxHeartRateZonesAreComputedAndSaved() {
        val mobile = "13700000029"
        ProfileServer.signIn(mobile)
        val activity = Robolectric.buildActivity(HRSettingActivity::class.java).setup().get()
        activity.binding.tvMhr.performClick()
        waitFor { (activity.binding.rvList.adapter?.itemCount ?: 0) > 0 }
        activity.binding.appBar.binding.tvRight.performClick()
        waitFor { user(mobile).path("hrZone").path("type").asText() == "mhr" }
        assertEquals(180, user(mobile)["hrZone"]["value"].asInt())
    }

    @Test
    fun keepScreenOnTogglesInRunConfig() {
        ProfileServer.signIn("13700000030")
        val before = InRunConfig.keepScreenOn
        val activity = Robolectric.buildActivity(RunningSettingActivity::class.java).setup().get()
        ViewOneLineViewBinding.bind(activity.binding.viewKeepScreenOn).btnCheck.performClick()
        assertEquals(!before, InRunConfig.keepScreenOn)
    }
}
