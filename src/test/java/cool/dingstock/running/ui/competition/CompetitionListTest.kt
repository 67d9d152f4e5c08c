/*
 * Exercises the race calendar page ActivityCompetitionList against the shared ProfileServer state.
 * Each test signs in its own mobile, builds the page and waits until the list length matches the
 * server's competitions array before acting. shown() reads the list adapter's data. popup() takes
 * the content view's last child as the popup just shown, so it is called right after the click
 * that opens it. The tests cover the type filter, keyword search, following a race, toggling a
 * grade chip, and a forced load-more failure through an offline repository.
 */
package cool.dingstock.running.ui.competition

import android.app.Application
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import cool.dingstock.running.TestServer
import cool.dingstock.running.data.model.competition.CompetitionEntity
import cool.dingstock.running.databinding.DialogFilterCompetitionBinding
import cool.dingstock.running.databinding.DialogLayoutCompetitionSearchBinding
import cool.dingstock.running.databinding.ItemLayoutCompetitionListBinding
import cool.dingstock.running.ui.competition.list.ActivityCompetitionList
import cool.dingstock.running.ui.competition.list.CompetitionVM
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.profile.ProfileServer.server
import cool.dingstock.running.ui.profile.ProfileServer.user
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The race calendar shows the server's races, filters by type, searches (clearing the filter) and follows a race. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompetitionListTest {
    @Test
    fun racesFilterSearchAndFollow() {
        val mobile = "13700000111"
        ProfileServer.signIn(mobile)
        val activity = Robolectric.buildActivity(ActivityCompetitionList::class.java).setup().get()
        val b = activity.binding
        // Copies the races out under the state's lock; all later expectations are built from this
        // snapshot.
        val races = synchronized(server.state()) { server.state()["competitions"].toList() }
        fun shown() = (b.rvList.adapter as BaseBinderAdapter).data.map { it as CompetitionEntity }
        fun popup() = activity.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) as com.lxj.xpopup.core.BasePopupView }
        // Also waits for the grade chips, so the filter row has finished loading before the first
        // tap.
        waitFor { shown().size == races.size && (b.rvRaceGrade.adapter?.itemCount ?: 0) > 0 }

        // The type wheel opens on its first entry (marathon); confirming filters the list.
        b.layoutFilterType.performClick()
        DialogFilterCompetitionBinding.bind(popup().popupImplView).tvConfirm.performClick()
        // The expected names keep the server's order, so the list must show exactly the marathons,
        // in that order.
        val marathons = races.filter { it["type"].asText() == "marathon" }.map { it["name"].asText() }
        waitFor { shown().map { it.name } == marathons }
        assertTrue(b.layoutFilterType.isSelected)

        // A search replaces the list and clears the filter tabs.
        b.layoutSearch.performClick()
        val search = DialogLayoutCompetitionSearchBinding.bind(popup().popupImplView)
        search.edtSearch.setText("杭州")
        search.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Exactly one race name must match the keyword.
        waitFor { shown().map { it.name } == listOf("杭州马拉松") }
        assertFalse(b.layoutFilterType.isSelected)

        // Following stores the race for the user and relabels the row.
        b.rvList.measure(0, 0); b.rvList.layout(0, 0, 1080, 2400)
        // Kept as a lambda so each call binds whichever holder sits at position 0 after the latest
        // layout.
        val row = { ItemLayoutCompetitionListBinding.bind(b.rvList.findViewHolderForAdapterPosition(0)!!.itemView) }
        assertEquals("订阅", row().tvFollow.text)
        row().tvFollow.performClick()
        // Lays out again on every poll, so the row redrawn after the follow is bound before its
        // label is read.
        waitFor { b.rvList.layout(0, 0, 1080, 2400); row().tvFollow.text == "已订阅" }
        // The server must now list r4 among this user's competitions.
        assertTrue(user(mobile)["competitions"].any { it.asText() == "r4" })
    }

    @Test
    fun aSecondTapOnTheGradeChipDropsTheGradeFilter() {
        ProfileServer.signIn("13700000113")
        val b = Robolectric.buildActivity(ActivityCompetitionList::class.java).setup().get().binding
        val races = synchronized(server.state()) { server.state()["competitions"].toList() }
        fun shown() = (b.rvList.adapter as BaseBinderAdapter).data.map { (it as CompetitionEntity).name }
        // Lays out the chip strip on each call, so position 0 gets a holder once the chips arrive;
        // until then it yields null.
        val chip = { b.rvRaceGrade.layout(0, 0, 1080, 200); b.rvRaceGrade.findViewHolderForAdapterPosition(0)?.itemView }
        waitFor { shown().size == races.size && chip() != null }
        chip()!!.performClick()
        // After one tap only races whose raceGrades contain A1 remain, still in server order.
        waitFor { shown() == races.filter { r -> r["raceGrades"].any { it.asText() == "A1" } }.map { it["name"].asText() } }
        chip()!!.performClick()
        // The second tap on the same chip restores the full list length.
        waitFor { shown().size == races.size }
    }

    @Test
    fun aFailedNextPageOffersARetry() {
        ProfileServer.signIn("13700000114")
        val activity = Robolectric.buildActivity(ActivityCompetitionList::class.java).setup().get()
        val adapter = activity.binding.rvList.adapter as BaseBinderAdapter
        waitFor { adapter.data.isNotEmpty() }
        // The repository is swapped before the load is forced, so only this load fails and the
        // footer must switch to Fail.
        ViewModelProvider(activity)[CompetitionVM::class.java].apply { repository = TestServer.offline() }.loadCompetitionList()
        waitFor { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
    }
}
