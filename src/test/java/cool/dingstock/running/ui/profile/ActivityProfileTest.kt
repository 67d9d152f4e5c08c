package cool.dingstock.running.ui.profile

import android.app.Application
import android.os.Looper
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.profile.ProfileServer.user
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Editing the nickname stores it on the server and in the signed-in user; a blank one is not sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityProfileTest {
    @Test
    fun aNewNicknameIsStoredOnTheServer() {
        val mobile = "13700000021"
        ProfileServer.signIn(mobile)
        val activity = Robolectric.buildActivity(ActivityProfile::class.java).setup().get()
        activity.binding.edtNickname.setText(" ") // a blank name is not sent and leaves no loading up
        activity.binding.appBar.binding.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ProfileServer.texts(activity.window.decorView).contains("修改中"))
        activity.binding.edtNickname.setText("  晨跑的人 ")
        activity.binding.appBar.binding.tvRight.performClick()
        waitFor { UserManager.getUser()?.username == "晨跑的人" }
        assertEquals("晨跑的人", user(mobile)["username"].asText())
    }
}
