/*
 * Starts ClubListActivity against TestServer with storage set up but no sign-in, then checks two
 * things in order. First, the adapter must hold as many entries as the server state's clubs array,
 * and the laid-out rows must show the expected club name. Then the view model's repository is
 * swapped for TestServer.offline() and a load is forced, so the load-more footer must end in Fail.
 */
package cool.dingstock.running.ui.club

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.tencent.mmkv.MMKV
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.TestServer
import cool.dingstock.running.ui.club.list.ClubListActivity
import cool.dingstock.running.ui.club.list.ClubListViewModel
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The club list shows the server's clubs; a failed next page can be retried. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClubListActivityTest {

    @Test
    fun showsTheServersClubs() {
        val server = TestServer.server
        MMKV.initialize(RuntimeEnvironment.getApplication())
        DCLib.setup(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ClubListActivity::class.java).setup().get()
        val list = activity.binding.rvList
        // The count is read while holding the state object's monitor, so it is taken in one
        // consistent step.
        val clubs = synchronized(server.state()) { server.state().path("clubs").size() }
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeping lets background work progress, and idling the main looper runs the UI updates
        // it posted. After 10 s the loop stops, and the assert below reports the actual count.
        while ((list.adapter?.itemCount ?: 0) < clubs && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(clubs, (list.adapter as com.chad.library.adapter.base.BaseBinderAdapter).data.size)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val texts = mutableListOf<CharSequence>()
        fun walk(v: android.view.View) {
            if (v is TextView) texts += v.text
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        assertTrue(texts.toString(), texts.any { it.contains("锦江夜跑团") })

        // the next page fails: the footer offers a retry
        val footer = (list.adapter as com.chad.library.adapter.base.BaseBinderAdapter).loadMoreModule
        // Lets the automatic first load-more finish before the forced one, so its result cannot
        // replace the Fail status.
        waitFor { footer.loadMoreStatus != LoadMoreStatus.Loading }
        // repository is set before loadCompetitionList is called, so that call goes through the
        // offline one.
        ViewModelProvider(activity)[ClubListViewModel::class.java].apply { repository = TestServer.offline() }.loadCompetitionList()
        waitFor { footer.loadMoreStatus == LoadMoreStatus.Fail }
        assertEquals(LoadMoreStatus.Fail, footer.loadMoreStatus)
    }
}
