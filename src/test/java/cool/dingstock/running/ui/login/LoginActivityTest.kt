/*
 * Exercises the login screen against TestServer. `askCode` types the phone number, requests an SMS
 * code, waits until the server has issued one and ticks the agreement box. One test submits that
 * code, expects the user to be stored and then logs out. Another submits a wrong code and expects
 * a toast and no user. The third calls the one-tap login helper and expects it to start
 * LoginActivity.
 */
package cool.dingstock.running.ui.login

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.TestServer
import cool.dingstock.running.helper.login.LoginHelper
import cool.dingstock.running.mananger.ActivityManager
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Sign in with phone and SMS code against the server stand-in; a wrong code is refused; log out; one-tap login falls back to this screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginActivityTest {
    private val mobile = "13800001234"

    @Before
    fun setUp() {
        // Touches the shared server first so it exists before the app is set up.
        server.baseUrl()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        DCLib.setup(RuntimeEnvironment.getApplication())
        // Each test starts logged out with no toast recorded, whatever earlier tests left behind.
        UserManager.logout()
        ShadowToast.reset()
    }

    private fun askCode(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.edtMobile.setText(mobile)
        activity.binding.tvCaptcha.performClick()
        // The code comes from a background request; waiting on the server's record keeps the test
        // from reading it before it exists.
        waitFor { server.lastSmsCode(mobile) != null }
        // Returns with the agreement ticked, so each test only fills the code and submits.
        activity.binding.ivAgreement.performClick()
        return activity
    }

    @Test
    fun signInStoresTheUserAndLogoutClearsIt() {
        val activity = askCode()
        // Uses the code the server last issued to this number.
        activity.binding.edtCaptcha.setText(server.lastSmsCode(mobile))
        activity.binding.btnSendCaptcha.performClick()
        waitFor { activity.isFinishing }
        assertEquals(mobile, UserManager.getUser()?.mobile)

        UserManager.logout()
        assertNull(UserManager.getUser())
        assertFalse(UserManager.hasLogin())
    }

    @Test
    fun wrongCodeShowsTheRefusal() {
        val activity = askCode()
        // The test relies on the issued code not being 000000.
        activity.binding.edtCaptcha.setText("000000")
        activity.binding.btnSendCaptcha.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // A refused code must leave the screen open.
        assertFalse(activity.isFinishing)
        assertNull(UserManager.getUser())
    }

    @Test
    fun oneTapLoginFallsBackToTheLoginScreen() {
        val app = RuntimeEnvironment.getApplication()
        TheRouter.init(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The plain host is registered with ActivityManager before showLogin runs; the started
        // intent is then read from the host's shadow.
        ActivityManager.getInstance().add(activity)
        LoginHelper.showLogin(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    companion object {
        /**
         * A getter, so every read returns whatever TestServer.server currently is; other tests
         * import it from here.
         */
        val server get() = TestServer.server
    }
}
