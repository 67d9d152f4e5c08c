/*
 * Runs DrcRepository against the stub from TestServer and checks SMS-code login, refusal of a
 * wrong code, and sign-out on a 401. The stub is started in setUp before the repository is built,
 * and login reads back the code the stub issued for the number. Each test uses its own mobile
 * number, so records on the shared stub do not mix.
 */
package cool.dingstock.running.data.repository

import com.tencent.mmkv.MMKV
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.net.exception.BizException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import cool.dingstock.running.TestServer

/** The app's repository against the server stand-in: each call sends what its service declares. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrcRepositoryTest {
    private val server get() = TestServer.server
    private lateinit var repository: DrcRepository

    @Before
    fun setUp() {
        // Reading the property forces the lazy start, which also sets drc.baseUrl when it is
        // unset. That is why this line has to come before DrcRepository is created.
        server
        MMKV.initialize(RuntimeEnvironment.getApplication())
        DCLib.setup(RuntimeEnvironment.getApplication())
        repository = DrcRepository()
    }

    /**
     * sendCode must run first so the stub has a code to report for this number. Both flows are
     * read with first(), which waits for their first value.
     */
    private fun login(mobile: String) = runBlocking {
        repository.sendCode(mobile).first()
        repository.loginAndGetUserInfo(mobile, server.lastSmsCode(mobile), "xg", "android1.0", "35").first()
    }

    @Test
    fun smsCodeLoginStoresTheTokenAndReturnsTheUser() {
        val user = login("13900000001")
        assertEquals("13900000001", user.mobile)
        assertEquals(user.token, UserManager.accessToken)
    }

    @Test
    fun aWrongCodeIsRefused() = runBlocking {
        repository.sendCode("13900000002").first()
        try {
            repository.loginAndGetUserInfo("13900000002", "bad", "xg", "android1.0", "35").first()
            fail("a wrong code signed in")
        } catch (e: BizException) {
            assertEquals(1004, e.errorCode)
        }
    }

    @Test
    fun unauthorizedLogsTheUserOut() {
        val user = login("13900000004")
        // The stub never issued this token, so the next authorised call is answered with 401.
        UserManager.updateUser(user.copy(token = "expired-token"))
        try {
            runBlocking { repository.getUserInfo().first() }
            fail("a call with an unknown token went through")
        } catch (e: BizException) {
            assertEquals(401, e.errorCode)
        }
        // Work posted to the main looper by the failed call runs only once the looper is idled, so
        // the logout is checked after this.
        ShadowLooper.idleMainLooper()
        assertFalse(UserManager.hasLogin())
        assertNull(UserManager.getUser())
    }
}
