/*
 * Uploads runs to the profile server, opens their detail page through the router and checks what
 * the server computed and what the page shows. The open() helper routes, builds the activity from
 * the started intent and waits until the title loads. Edit and delete go through the more menu,
 * and each result is read back from the server. One test checks that pace steps add up into
 * absolute values, and another checks that a refused rename and a failed delete leave the run and
 * the page as they were.
 */
package cool.dingstock.running.ui.workout

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.kongzue.dialogx.dialogs.WaitDialog
import com.therouter.TheRouter
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.data.model.WorkoutSummaryEntity
import cool.dingstock.running.ui.profile.ProfileServer.server
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import cool.dingstock.running.ui.record.Runs
import cool.dingstock.running.ui.record.texts
import cool.dingstock.running.ui.view.chart.DcLineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import cool.dingstock.running.data.repository.DrcRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** A run's detail page, opened through the app's router, with the data the server computed from the upload. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class WorkoutDetailActivityTest {
    private fun open(id: String): WorkoutDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        // Navigating with the application as context only records the started intent; the activity
        // is then built from that intent.
        TheRouter.build("workout/detail".toRoute()).withString("id", id).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val detail = Robolectric.buildActivity(WorkoutDetailActivity::class.java, intent).setup().get()
        // The title is empty until the detail fetch returns, so a non-empty title means the data
        // has arrived.
        waitFor { detail.binding.tvPageTitle.text.isNotEmpty() }
        // Lets the remaining posted work, such as the charts and the map, finish before the caller
        // reads views.
        Runs.idle()
        return detail
    }

    @Test
    fun showsTrackChartsAndSumsThenEditsAndDeletes() {
        val mobile = "13800000102"
        // One uploaded run; its id is used to add heart-rate data and to open it.
        val id = Runs.upload(mobile, 1).single()
        Runs.addHeartRate(id)
        val detail = open(id)
        // The summary view's texts include the server's distance and duration for the uploaded
        // run.
        assertTrue(detail.binding.sumdataView.texts().containsAll(listOf("3.00 公里", "00:20:00")))
        assertEquals(21, detail.binding.viewHeart.binding.rangeBar.data.entryCount)
        // The heart-rate bar, the map track and the pace chart each carry 21 entries, one per
        // point.
        assertEquals(21, detail.binding.mapView.map.polylines.single().points.size)
        // a flat run keeps every point in its pace chart
        assertEquals(21, detail.binding.paceStatisticsView.findViewById<DcLineChart>(ViewIds.chart_pace_line).data.entryCount)

        detail.binding.ivMore.performClick()
        detail.findViewById<View>(ViewIds.view_edit).performClick()
        // The spaces around the name are trimmed: both the title and the server record hold it
        // without them.
        detail.findViewById<EditText>(ViewIds.tv_nickname).setText(" 晨跑 ")
        detail.findViewById<View>(ViewIds.tv_confirm).performClick()
        waitFor { detail.binding.tvPageTitle.text == "晨跑" }
        assertEquals("晨跑", server.workouts(mobile).single()["name"].asText())

        detail.binding.ivMore.performClick()
        detail.findViewById<View>(ViewIds.view_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tv_confirm).performClick()
        waitFor { detail.isFinishing }
        assertTrue(server.workouts(mobile).isEmpty())
    }

    @Test
    fun paceStepsWithFractionsAreSummed() {
        // The pace string lists time and pace pairs; only the first pace is absolute, and each
        // later one is a step added to the one before.
        val run = WorkoutDetailEntity(activeDuration = 120, summary = WorkoutSummaryEntity(), pace = "0,300.5;60000,2.5;60000,-1.5")
        // 300.5, then 300.5 + 2.5 = 303, then 303 - 1.5 = 301.5.
        assertEquals(listOf(300.5f, 303f, 301.5f), run.paceMap.values.toList())
    }

    @Test
    fun refusedEditAndFailedDeleteLeaveTheRun() {
        val mobile = "13800000105"
        val id = Runs.upload(mobile, 1).single()
        val detail = open(id)
        val title = detail.binding.tvPageTitle.text.toString()
        detail.binding.ivMore.performClick()
        detail.findViewById<View>(ViewIds.view_edit).performClick()
        // 31 characters, one over the server's limit.
        detail.findViewById<EditText>(ViewIds.tv_nickname).setText("长".repeat(31)) // the server takes at most 30
        detail.findViewById<View>(ViewIds.tv_confirm).performClick()
        waitFor { WaitDialog.getMessage()?.toString() == "名称最多 30 个字" } // the server's refusal, shown as an error tip
        // After the refusal the page keeps its old title, and the server record gets no name
        // field.
        assertEquals(title, detail.binding.tvPageTitle.text.toString())
        assertFalse(server.workouts(mobile).single().has("name"))

        // Deleting through the repository first makes the page's own delete request fail.
        runBlocking { DrcRepository().deleteWorkout(id).first() } // gone meanwhile (another device)
        detail.binding.ivMore.performClick()
        detail.findViewById<View>(ViewIds.view_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tv_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "删除失败" }
        // After the failed delete, the detail page stays open.
        assertFalse(detail.isFinishing)
    }
}
