package cool.dingstock.running.ui.profile

import android.os.Looper
import com.fasterxml.jackson.databind.JsonNode
import com.tencent.mmkv.MMKV
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.data.repository.TestServer
import cool.dingstock.running.mananger.UserManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The shared server stand-in and a user signed in as the app does. */
object ProfileServer {
    val server: StubServer get() = TestServer.server

    fun signIn(mobile: String) {
        server
        MMKV.initialize(RuntimeEnvironment.getApplication())
        DCLib.setup(RuntimeEnvironment.getApplication())
        UserManager.updateToken(server.issueToken(mobile))
        UserManager.loginSuccess(runBlocking { DrcRepository().getUserInfo().first() })
    }

    /** The server's stored user for [mobile]. */
    fun user(mobile: String): JsonNode =
        synchronized(server.state()) { server.state()["users"].first { it["mobile"].asText() == mobile } }

    /** Runs the main looper until [done] holds (requests run on background threads). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
