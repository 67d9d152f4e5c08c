/*
 * Signs a mobile in, builds MainActivity and switches it to the club tab through its
 * MainViewModel. The test then reads the club rows from rv_list_cooperation. clubs() walks the
 * view tree depth-first and stops at each RunClubItemView, so nested rows are not searched. Each
 * tap on the first row's follow label is checked two ways: the label must change, and the user's
 * clubs array on the server must reach 1 or drop back to 0.
 */
package cool.dingstock.running.ui.club

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.running.R
import cool.dingstock.running.ui.club.view.RunClubItemView
import cool.dingstock.running.ui.main.MainActivity
import cool.dingstock.running.ui.main.MainTab
import cool.dingstock.running.ui.main.MainViewModel
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.profile.ProfileServer.user
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The community tab lists the server's clubs; following one and unfollowing it again reach the server. */
@RunWith(RobolectricTestRunner::class)
class ClubFragmentTest {
    private fun clubs(v: View): List<RunClubItemView> =
        if (v is RunClubItemView) listOf(v)
        else if (v is ViewGroup) (0 until v.childCount).flatMap { clubs(v.getChildAt(it)) } else emptyList()

    @Test
    fun followsAndUnfollowsAClub() {
        val mobile = "13700000071"
        ProfileServer.signIn(mobile)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        ViewModelProvider(activity)[MainViewModel::class.java].onSelectedTab(MainTab.Club)
        val list = activity.findViewById<RecyclerView>(R.id.rv_list_cooperation)
        // Follow-state changes redraw the row through the adapter, so each wait lays the list out again.
        fun first(): TextView? {
            // measure(0, 0) passes UNSPECIFIED specs. The fixed 1080 by 4000 layout then creates
            // the rows so that findViewById can reach them.
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            return clubs(list).firstOrNull()?.findViewById(R.id.tv_follow)
        }
        // The list fills only once the server's clubs arrive, so the label is polled until a first
        // row exists.
        waitFor { first() != null }
        assertEquals("关注", first()!!.text.toString())
        first()!!.performClick()
        waitFor { first()!!.text.toString() == "已关注" }
        assertEquals(1, user(mobile).path("clubs").size())
        first()!!.performClick()
        waitFor { first()!!.text.toString() == "关注" }
        assertEquals(0, user(mobile).path("clubs").size())
        main.pause().stop().destroy() // its tabs leave the bus for the tests that follow
    }
}
