package cool.dingstock.running.ui.tabs.feed

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.running.R
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.data.model.feed.FeedItemData
import cool.dingstock.running.ui.main.MainActivity
import cool.dingstock.running.ui.club.detail.ClubDetailActivity
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's first tab lists the server's live feed cards, and a card opens its route. */
@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {
    @Test
    fun showsLiveCardsAndOpensOne() {
        ProfileServer.signIn("13700000051")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        // Other tabs have lists of the same id: the feed's is the one holding feed cards.
        fun lists(v: android.view.View): List<RecyclerView> = (if (v is RecyclerView && v.id == R.id.rv_list) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        var found: RecyclerView? = null
        waitFor {
            found = lists(activity.window.decorView).firstOrNull { (it.adapter as? DrcAdapter)?.data?.firstOrNull() is FeedItemData }
            found != null
        }
        val list = found!!
        // The seed holds five cards; one ended its show time. The newest card (a club) comes first.
        assertEquals(4, (list.adapter as DrcAdapter).data.size)
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ClubDetailActivity::class.java.name, next.component?.className)
        assertEquals("c1", next.data?.getQueryParameter("clubId") ?: next.getStringExtra("clubId"))
        main.pause().stop().destroy() // its tabs leave the bus for the tests that follow
    }
}
