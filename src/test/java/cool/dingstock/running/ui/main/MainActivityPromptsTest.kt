/*
 * Sets the server config to demand version 99.0 and enable tester invitations, refetches it into
 * ConfigManager, then opens MainActivity and signals first window focus. The test checks the
 * update dialog's title and that the invite page was started. The finally block always tears the
 * activity down and resets the config, so later tests see the defaults.
 */
package cool.dingstock.running.ui.main

import android.os.Looper
import android.widget.TextView
import cool.dingstock.running.R
import cool.dingstock.running.TestServer
import cool.dingstock.running.manager.ConfigManager
import cool.dingstock.running.ui.invite.InviteActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** With the server asking for a newer version and inviting testers, the main screen shows the update prompt and opens the invite page. */
@RunWith(RobolectricTestRunner::class)
class MainActivityPromptsTest {
    private fun serverConfig(minVersion: String?, invite: Boolean) {
        val server = TestServer.server
        // The config node is changed under the state lock; the app sees the new values only after
        // the blocking refetch on the next line.
        synchronized(server.state()) { server.state().with("config").put("forceMinVersion", minVersion).put("testingInvitation", invite) }
        ConfigManager.instance.appConfig = runBlocking { ConfigManager.instance.fetchAppConfig() }
    }

    @Test
    fun updatePromptAndInvitePageOnFirstFocus() {
        serverConfig("99.0", true)
        val main = Robolectric.buildActivity(MainActivity::class.java)
        try {
            val activity = main.setup().get()
            // Focus is given by calling the hook directly, which is where the prompts are expected
            // to start.
            activity.onWindowFocusChanged(true)
            // Advances the main looper clock by 1 s so delayed work posted from the focus handler
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertEquals("检测到有系统更新，不更新可能无法继续使用APP，是否更新？", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals(InviteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        } finally {
            main.pause().stop().destroy() // its tabs leave the bus for the tests that follow
            // null and false put the config back, so later tests get neither the update nor the
            // invite prompt.
            serverConfig(null, false)
        }
    }
}
