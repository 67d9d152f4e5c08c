package cool.dingstock.running.ui.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fasterxml.jackson.databind.JsonNode
import com.tencent.mmkv.MMKV
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.data.model.WorkoutSummaryEntity
import cool.dingstock.running.data.model.run.inrun.InRunUploadData
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.TestServer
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

    /** Uploads a 5 km run of the signed-in user and publishes it as a post; returns its id. */
    fun postRun(content: String): String = runBlocking {
        val start = System.currentTimeMillis() - 3_600_000
        val summary = WorkoutSummaryEntity(distance = 5000f, totalDistance = 5000f, activeDuration = 1_800_000, duration = 1_800_000)
        val upload = InRunUploadData(null, name = "晨跑", start = start, end = start + 1_800_000, activeDuration = 1_800_000,
            summary = summary, location = mutableMapOf(), pace = mutableMapOf())
        val id = DrcRepository().createWorkout(upload).first()
        DrcRepository().updatePost(id, content, null, null).first()
        id
    }

    /** The server's stored workout [id]. */
    fun workout(id: String): JsonNode = synchronized(server.state()) { server.state()["workouts"].first { it["id"].asText() == id } }

    /** The texts shown under [v]. */
    fun texts(v: View): List<String> = (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /** Lays [root] out on a phone-sized screen and clicks the first view under it showing [text]. */
    fun clickText(root: View, text: String) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2340)
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val v = checkNotNull(find(root)) { "no view shows $text" }
        generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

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
