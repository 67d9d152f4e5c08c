/*
 * Signs a user in, follows two clubs and joins one activity through the repository, then opens the
 * pages that list them. MyAttendActivity is checked in its club mode and its activity mode by item
 * count and title. MyCommunityActivity opens with three pages. Clicking its activity tab and then
 * its team tab switches the pager to one item and then to the empty text.
 */
package cool.dingstock.running.ui.mine

import android.content.Intent
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.ui.mine.activity.MyCommunityActivity
import cool.dingstock.running.ui.mine.club.MyAttendActivity
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.profile.ProfileServer.clickText
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The clubs followed and the activity joined show on my clubs, my activities and my communities. */
@RunWith(RobolectricTestRunner::class)
class MyCommunityTest {
    @Test
    fun myClubsActivitiesAndCommunities() {
        val mobile = "13700000124"
        ProfileServer.signIn(mobile)
        // first() on each flow waits for the request to finish, so the server holds the follows
        // and the join before any page opens.
        runBlocking {
            DrcRepository().followClub("c1").first()
            DrcRepository().followClub("c2").first()
            DrcRepository().joinActivity("a1", "晨跑者", mobile).first()
        }
        val clubs = Robolectric.buildActivity(MyAttendActivity::class.java, Intent().putExtra("type", "club")).setup().get()
        // Two followed clubs give two pager items.
        waitFor { clubs.binding.viewpager.adapter?.itemCount == 2 }
        assertEquals("我的社群", clubs.binding.appBarView.binding.tvTitle.text.toString())
        val activities = Robolectric.buildActivity(MyAttendActivity::class.java, Intent().putExtra("type", "activity")).setup().get()
        waitFor { activities.binding.viewpager.adapter?.itemCount == 1 }
        assertEquals("我的活动", activities.binding.appBarView.binding.tvTitle.text.toString())

        val communities = Robolectric.buildActivity(MyCommunityActivity::class.java, Intent().putExtra("type", "club")).setup().get()
        // Three pages and three category entries; the counts in labels such as 活动(1) and 组队(0)
        // come from the data seeded above.
        waitFor { communities.binding.viewpager.adapter?.itemCount == 3 && communities.binding.rvCategory.adapter?.itemCount == 3 }
        // clickText lays the window out and clicks the nearest clickable view at or above the
        // label.
        clickText(communities.window.decorView, "活动(1)")
        waitFor { communities.binding.viewpager.adapter?.itemCount == 1 }
        clickText(communities.window.decorView, "组队(0)")
        // With no teams, only the empty text is checked.
        waitFor { communities.binding.tvEmpty.text == "暂无组队" }
    }
}
