/*
 * Adds a code to the server's accepted list and opens the invite page. It types that code one
 * character per box, in lowercase, and waits for the page to finish. It then checks that the
 * invite_code flag was stored.
 */
package cool.dingstock.running.ui.invite

import android.app.Application
import com.fasterxml.jackson.databind.node.ArrayNode
import com.tencent.mmkv.MMKV
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.base.store.StoreManager
import cool.dingstock.running.ui.login.LoginActivityTest.Companion.server
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A code typed into the four boxes goes to auth/invite; once accepted the invite_code flag is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteActivityTest {
    @Test
    fun acceptedCodeStoresTheFlag() {
        // Server state is shared with the server's threads, so it is changed under its lock; the
        // code is stored as AB12 while the boxes get a, b, 1, 2.
        synchronized(server.state()) { (server.state().get("testingInviteCodes") as ArrayNode).add("AB12") }
        MMKV.initialize(RuntimeEnvironment.getApplication())
        DCLib.setup(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        listOf(activity.binding.edt1, activity.binding.edt2, activity.binding.edt3, activity.binding.edt4)
            .zip(listOf("a", "b", "1", "2")).forEach { (box, c) -> box.setText(c) }
        // No button is pressed; filling the last box is expected to send the code, and waitFor
        // fails after 10 s if the page never finishes.
        waitFor { activity.isFinishing }
        assertTrue(StoreManager.getBoolean("invite_code", false))
    }
}
