/*
 * Checks the challenge page that the challenge/detail link opens. The label and enabled state of
 * its bottom button reflect the challenge. In the signed-in test the button is pressed and the
 * server must record the join. The signed-out test opens ch2 and ch3 through button() and expects
 * each one to stay disabled with its own label.
 */
package cool.dingstock.running.ui.challenge

import android.app.Application
import cool.dingstock.running.ui.activity.Screens
import cool.dingstock.running.ui.profile.ProfileServer.user
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A challenge's page and joining it; members-only and ended challenges can't be joined. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeActivityTest {

    /**
     * Each call opens a new page and returns that page's bottom label.
     */
    private fun button(id: String) = (Screens.open("challenge/detail?id=$id") as ChallengeActivity).binding.btnBottom.binding.tvBtn

    @Test
    fun joinAChallenge() {
        val mobile = "13700000093"
        Screens.start(mobile)
        val page = Screens.open("challenge/detail?id=ch1") as ChallengeActivity
        val button = page.binding.btnBottom.binding.tvBtn
        waitFor { button.text == "加入挑战" }
        assertTrue("月跑 50 公里" in Screens.texts(page.binding.viewTitle))

        button.performClick()
        // Both conditions are polled together, because the server write and the relabel arrive
        // asynchronously and in no fixed order.
        waitFor { user(mobile).path("challenges").has("ch1") && button.text.startsWith("已完成") }
        assertFalse(button.isEnabled)
    }

    @Test
    fun membersOnlyAndEndedChallengesStayClosed() {
        Screens.start(null)
        val vip = button("ch2")
        waitFor { vip.text == "会员专属挑战" }
        assertFalse(vip.isEnabled)
        val ended = button("ch3")
        waitFor { ended.text == "已结束" }
        assertFalse(ended.isEnabled)
    }
}
