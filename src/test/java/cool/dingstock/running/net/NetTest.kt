package cool.dingstock.running.net

import com.tencent.mmkv.MMKV
import cool.dingstock.running.auth.entity.SmsReqEntity
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.net.exception.BizException
import cool.dingstock.running.net.server.AuthApi
import cool.dingstock.running.net.server.UserApi
import cool.dingstock.running.utils.JsonUtil
import cool.dingstock.running.web.utils.JSONHelper
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** The server stand-in, one per sandbox: Net builds its Retrofit once, from the base-URL setting. */
object TestServer {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("drc.baseUrl", it.baseUrl() + "/") }
    }
}

/** The network layer (Net, its interceptors and converter) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetTest {
    private val server get() = TestServer.server
    private val auth get() = Net.service<AuthApi>()

    @Before
    fun setUp() {
        server
        MMKV.initialize(RuntimeEnvironment.getApplication())
        DCLib.setup(RuntimeEnvironment.getApplication())
    }

    private fun json(body: Any): RequestBody =
        JsonUtil.toJson(body)!!.toRequestBody("application/json; charset=utf-8".toMediaType())

    private fun signIn(mobile: String) = runBlocking {
        assertFalse(auth.smsCaptcha())
        auth.sendCode(JSONHelper.toJson(SmsReqEntity(mobile, null))!!.toRequestBody("application/json".toMediaType()))
        val token = auth.login(json(mapOf("mobile" to mobile, "code" to server.lastSmsCode(mobile))))
        UserManager.updateToken(token)
        Net.service<UserApi>().getUserInfo()
    }

    @Test
    fun smsCodeSignsInAndTheTokenReachesUserCalls() {
        val user = signIn("13800000001")
        assertEquals("13800000001", user.mobile)
    }

    @Test
    fun aRefusedCallThrowsTheServersCodeAndMessage() = runBlocking {
        auth.sendCode(json(mapOf("mobile" to "13800000002")))
        try {
            auth.login(json(mapOf("mobile" to "13800000002", "code" to "000000x")))
            fail("login with a wrong code went through")
        } catch (e: BizException) {
            assertEquals(1004, e.errorCode)
            assertTrue(e.message.orEmpty().isNotEmpty())
        }
    }

    @Test
    fun unauthorizedLogsTheUserOut() {
        val user = signIn("13800000003")
        UserManager.updateUser(user.copy(token = "expired-token"))
        assertTrue(UserManager.hasLogin())
        try {
            runBlocking { Net.service<UserApi>().getUserInfo() }
            fail("a call with an unknown token went through")
        } catch (e: BizException) {
            assertEquals(401, e.errorCode)
        }
        ShadowLooper.idleMainLooper()
        assertFalse(UserManager.hasLogin())
        assertEquals(null, UserManager.getUser())
    }
}
