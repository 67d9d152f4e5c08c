/*
 * Opens the page for club c1 through Screens. open() waits until the club name and at least two
 * rvActivities entries are loaded, so every test starts from a filled page. As admin, the test
 * checks the feed titles in order, then taps the app bar. It finds the action popup among the
 * content view's children, lays out its list and taps the create entry. The next started page must
 * be ActivityCreateActivity carrying clubId c1. Signed out, the same tap attaches no popup.
 */
package cool.dingstock.running.ui.club

import android.app.Application
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseBinderAdapter
import cool.dingstock.running.data.model.club.ClubFeedEntity
import cool.dingstock.running.databinding.PopLayoutAttachActionBinding
import cool.dingstock.running.ui.activity.Screens
import cool.dingstock.running.ui.activity.create.ActivityCreateActivity
import cool.dingstock.running.ui.club.detail.ClubDetailActivity
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import cool.dingstock.running.ui.training.detail.pop.AttachActionPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A club's page shows its info, its activities' posters and its feed; its admin's menu creates an activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClubDetailActivityTest {

    private fun open(): ClubDetailActivity {
        val page = Screens.open("club/detail?clubId=c1") as ClubDetailActivity
        waitFor { page.binding.tvClubName.text == "锦江夜跑团" && (page.binding.rvActivities.adapter?.itemCount ?: 0) >= 2 }
        return page
    }

    /**
     * Scans only the direct children of the content view. It returns null when no AttachActionPop
     * is attached, and also when more than one is, because it uses singleOrNull.
     */
    private fun menu(page: ClubDetailActivity) = page.findViewById<ViewGroup>(android.R.id.content).let { c ->
        (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<AttachActionPop>().singleOrNull()
    }

    @Test
    fun adminOpensTheClubAndCreatesAnActivity() {
        Screens.start("13800000001")
        val page = open()
        // The adapter's data holds ClubFeedEntity items, so the titles come from the model and
        // need no layout.
        val feed = (page.binding.rvActivities.adapter as BaseBinderAdapter).data.map { (it as ClubFeedEntity).title }
        assertEquals(listOf("本周三夜跑路线公布", "新人跑姿小课堂回顾"), feed)
        assertEquals(1, page.binding.rvList.adapter!!.itemCount)

        page.binding.appBar.performClick()
        val actions = PopLayoutAttachActionBinding.bind(menu(page)!!.popupImplView).rvActions
        // Without a layout pass the RecyclerView has no child rows to search for the create entry.
        Screens.layout(actions)
        (0 until actions.childCount).map { actions.getChildAt(it) }.first { "创建活动" in Screens.texts(it) }.performClick()
        val create = Screens.next()
        assertTrue(create is ActivityCreateActivity)
        assertEquals("c1", create.intent.getStringExtra("clubId"))
    }

    @Test
    fun othersHaveNoAdminMenu() {
        Screens.start(null)
        val page = open()
        page.binding.appBar.performClick()
        assertEquals(null, menu(page))
    }
}
