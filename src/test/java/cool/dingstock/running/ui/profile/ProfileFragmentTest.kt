/*
 * Signs a user in, publishes one run as a post, opens MainActivity on the profile tab and checks
 * the nickname, a badge count and the post list. On the post card it opens the reaction picker and
 * adds a reaction. It then clicks the card's last reaction item and deletes the post, checking the
 * server after each step. Finally it taps the VIP entry and expects WebActivity to start.
 */
package cool.dingstock.running.ui.profile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.running.R
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.ui.main.MainActivity
import cool.dingstock.running.ui.web.WebActivity
import cool.dingstock.running.ui.profile.ProfileServer.clickText
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The profile tab shows the signed-in runner, their counts and their own posts, which take a reaction and can be deleted; the VIP entry opens its page. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    /**
     * RecyclerView has no children until laid out, so this measures at 1080 px wide and at most
     * 4000 px tall, then lays out at the measured height; it returns the view for chaining.
     */
    private fun <V : View> lay(v: V): V = v.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    @Test
    fun profileTabShowsMyPostsToReactAndDelete() {
        val mobile = "13700000121"
        ProfileServer.signIn(mobile)
        val postId = ProfileServer.postRun("一起晨跑")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        activity.binding.tabProfile.performClick()
        // The tab's fragment is found by type among those the activity holds.
        val page = activity.supportFragmentManager.fragments.first { it is ProfileFragment }.requireView()
        val posts = page.findViewById<RecyclerView>(R.id.rv_post)
        val rows = posts.adapter as DrcAdapter
        // Profile data and posts arrive from background requests; both the single row and a
        // non-empty nickname are needed before the name is compared.
        waitFor { rows.data.size == 1 && page.findViewById<TextView>(R.id.tv_nickname).text.isNotEmpty() }
        assertEquals(ProfileServer.user(mobile)["username"].asText(), page.findViewById<TextView>(R.id.tv_nickname).text.toString())
        // The badge count text expected for this user; waitFor fails after 10 s if it never
        // appears.
        waitFor { "已获得 2 枚" in ProfileServer.texts(page) }

        lay(posts)
        val card = posts.getChildAt(0)
        card.findViewById<View>(R.id.view_add_reaction).performClick()
        // Lets the picker open before its grid is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val grid = lay(card.findViewById<RecyclerView>(R.id.rv_reactions))
        grid.getChildAt(0).findViewById<View>(R.id.iv_reaction).performClick()
        // The reaction is checked on the stored workout rather than in the view.
        waitFor { ProfileServer.workout(postId).path("reactions").size() == 1 }

        // Lays the grid out again after the reaction changed it, then clicks its last item, which
        // is expected to offer 删除.
        lay(grid).getChildAt(grid.childCount - 1).findViewById<View>(R.id.iv_reaction).performClick()
        clickText(activity.window.decorView, "删除")
        waitFor { rows.data.isEmpty() }
        // Deleting unpublishes the post: the workout record remains with posted set to false.
        assertFalse(ProfileServer.workout(postId)["posted"].asBoolean())

        page.findViewById<View>(R.id.layout_vip_entry).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity()?.component?.className == WebActivity::class.java.name }
        main.pause().stop().destroy() // its tabs leave the bus for the tests that follow
    }
}
