/*
 * Walks the race results page for one signed-in mobile. It starts from the empty view, then opens
 * the query popup, fills in a name and ID number and saves; two synced results must appear. Next
 * it opens the add popup, fills in name and program, and picks the third type. It dismisses the
 * date popup and sets the time by dragging the three wheels. After saving, the server's
 * userResults must hold the entry with its type and a duration in seconds, and the list must grow
 * to three rows.
 */
package cool.dingstock.running.ui.competition

import android.app.Application
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.core.BasePopupView
import cool.dingstock.running.data.model.competition.CompetitionItemData
import cool.dingstock.running.databinding.DialogLayoutAddSorceBinding
import cool.dingstock.running.databinding.DialogLayoutChooseTimeBinding
import cool.dingstock.running.databinding.DialogLayoutChooseTypeBinding
import cool.dingstock.running.databinding.DialogLayoutScoreQueryBinding
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.profile.ProfileServer.server
import cool.dingstock.running.ui.profile.ProfileServer.user
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import cool.dingstock.running.ui.view.wheel.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My race results start empty, sync the official results by name and ID number, and take one added by hand. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompetitionResultTest {
    /** Drags the wheel up by [rows] rows, slowly enough that it settles without a fling. */
    private fun WheelView.drag(rows: Int) {
        // Starting far down the screen keeps y - dy positive even for the 30-row drag.
        val y = 10_000f
        // Each row counts as a fifth of the wheel's height. For example, a height of 500 and rows
        // 2 give dy = 2 × 500 / 5 = 200.
        val dy = rows * height / 5f
        // The three events are stamped at 0, 1000 and 2000 ms, so the release comes long after the
        // move.
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - dy, MotionEvent.ACTION_UP to y - dy).forEachIndexed { i, (a, at) ->
            dispatchTouchEvent(MotionEvent.obtain(0, i * 1000L, a, 10f, at, 0))
        }
    }

    @Test
    fun syncAndAddByHand() {
        val mobile = "13700000112"
        ProfileServer.signIn(mobile)
        val activity = Robolectric.buildActivity(ActivityCompetitionResult::class.java).setup().get()
        val b = activity.binding
        fun shown() = (b.rvList.adapter as MultiTypeAdapter).items.map { it as CompetitionItemData }
        // The popup shown last is the content view's last child, so this must run right after the
        // click that opens it.
        fun popup() = activity.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) as BasePopupView }
        waitFor { b.emptyView.isVisible }

        // Sync: the official results held for this name and ID number, newest first.
        b.btnQuery.performClick()
        DialogLayoutScoreQueryBinding.bind(popup().popupImplView).apply {
            edtName.setText("张三")
            edtIdentification.setText("510100199001011234")
            tvSave.performClick()
        }
        waitFor { shown().size == 2 }
        assertEquals(listOf("深圳湾 5K 欢乐跑", "成都马拉松"), shown().map { it.raceName })
        assertFalse(b.emptyView.isVisible)

        // By hand: type, today's date and a time of 2:05:30 reach the server as seconds.
        b.tvAdd.performClick()
        val add = DialogLayoutAddSorceBinding.bind(popup().popupImplView)
        add.edtName.setText("苏州半程马拉松")
        add.edtProgram.setText("半程")
        add.layoutType.performClick()
        val types = DialogLayoutChooseTypeBinding.bind(popup().popupImplView).rvType
        // The type list lays out its rows asynchronously, so the wait ends once the third row has
        // a holder.
        waitFor { types.findViewHolderForAdapterPosition(2) != null }
        types.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        add.layoutDate.performClick()
        // Clicking the date popup itself dismisses it, which reports today's date, as
        // DialogChooseDateTest checks.
        popup().performClick()
        add.tvTime.performClick()
        val time = DialogLayoutChooseTimeBinding.bind(popup().popupImplView)
        // drag derives its distance from the wheel's height, so the wheels must be measured first.
        waitFor { time.loopSec.height > 0 }
        time.loopHour.drag(2); time.loopMin.drag(5); time.loopSec.drag(30)
        popup().performClick()
        assertEquals("02:05:30", add.tvTime.text)
        add.tvAdd.performClick()
        // The add popup leaving the window marks the end of the save tap.
        waitFor { !add.root.isAttachedToWindow }
        // single fails when the entry is missing or saved twice for this user and name.
        val added = synchronized(server.state()) {
            server.state()["userResults"].single { it["user"].asText() == user(mobile)["id"].asText() && it["raceName"].asText() == "苏州半程马拉松" }
        }
        assertEquals("halfmarathon", added["competitionType"].asText())
        // 2 × 3600 + 5 × 60 + 30 = 7530 seconds.
        assertEquals(2 * 3600 + 5 * 60 + 30L, added["duration"].asLong())
        waitFor { shown().size == 3 } // and in the list at once, as synced ones are
    }
}
