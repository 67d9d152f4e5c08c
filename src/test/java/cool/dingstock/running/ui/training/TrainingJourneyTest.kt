/*
 * Drives the training and course screens end to end against the in-process profile server, then
 * reads what the server stored to check each step. ProfileServer.signIn and routed() come first in
 * each test. Screens are built by hand from the intents their hosts started, and results from the
 * action editor are fed back to the host by editAction. The server state is shared with the app's
 * requests, so every read or seed of it is done while holding the state object's lock. waitFor
 * polls until asynchronous loads or server writes have landed.
 */
package cool.dingstock.running.ui.training

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import cool.dingstock.running.R
import cool.dingstock.running.Screens.clickAt
import cool.dingstock.running.Screens.opened
import cool.dingstock.running.Screens.popup
import cool.dingstock.running.Screens.routed
import cool.dingstock.running.Screens.row
import cool.dingstock.running.Screens.waitFor
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.schedule.ScheduleDetailActivity
import cool.dingstock.running.ui.tabs.run.RunModelDialog
import cool.dingstock.running.ui.tabs.run.course.RunScheduleFragment
import cool.dingstock.running.ui.tabs.run.training.RunTrainingFragment
import cool.dingstock.running.ui.training.create.TrainingCreateActivity
import cool.dingstock.running.ui.training.create.data.CreateTrainingItemEntity
import cool.dingstock.running.ui.training.create.data.TrainTargetType
import cool.dingstock.running.ui.training.create.data.TrainType
import cool.dingstock.running.ui.training.create.data.TrainingItemTargetEntity
import cool.dingstock.running.ui.training.detail.TrainDetailActivity
import cool.dingstock.running.ui.training.edit.EditActionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Trainings (create, edit an action, detail, export, edit, delete) and courses (list, detail, start on a device). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrainingJourneyTest {
    /**
     * Re-read on each access, so the tests always see the server ProfileServer currently holds.
     */
    private val server get() = ProfileServer.server

    /**
     * The server-side id of the account signed in with this mobile; records are tied to their
     * owner through it.
     */
    private fun uid(mobile: String) = ProfileServer.user(mobile)["id"].asText()

    /**
     * Returns the records under key whose "user" field matches the account. A missing key gives an
     * empty list, not null. The lock is the same one the seeding block below takes.
     */
    private fun mine(mobile: String, key: String): List<JsonNode> = synchronized(server.state()) {
        server.state()[key]?.filter { it["user"]?.asText() == uid(mobile) }.orEmpty()
    }

    /** Completes the action editor the [host] opened: types [km] as the distance and saves. */
    private fun editAction(host: Activity, km: String) {
        // Takes the pending start-for-result, so a click that opened the editor must come first,
        // or there is nothing to take.
        val launched = shadowOf(host).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(EditActionActivity::class.java, launched.intent).setup().get()
        editor.findViewById<EditText>(R.id.edt_distance).setText(km)
        // The app bar's right text is the editor's save button; it sets the result and intent read
        // on the next line.
        editor.binding.appBar.binding.tvRight.performClick()
        // Hands the editor's result back to the creating screen, as if the editor had closed and
        // returned it.
        shadowOf(host).receiveResult(launched.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    @Test
    fun createATrainingWithAWarmUpAndARepeatedGroupAndPickItInTheRunTab() {
        val mobile = "13700002801"
        ProfileServer.signIn(mobile)
        routed()
        val create = Robolectric.buildActivity(TrainingCreateActivity::class.java).setup().get()
        val list = create.binding.rvList
        // In the empty list, row 0 is the add row; tapping it opens the popup that offers a single
        // action or a group.
        list.clickAt(0)
        popup(create).findViewById<View>(R.id.layout_add_single).performClick()
        editAction(create, "1") // a warm-up first: the first type on offer
        // After the warm-up, the add row has moved to position 1.
        list.clickAt(1)
        popup(create).findViewById<View>(R.id.layout_add_group).performClick()
        // Row 1 is now the new group; its own add button opens the action editor for the group's
        // first action.
        list.row(1).findViewById<View>(R.id.iv_add_item).performClick()
        editAction(create, "0.4")
        // One tap on plus makes the group repeat twice, as the stored repeat of 2 below shows.
        list.row(1).findViewById<View>(R.id.layout_plus).performClick()
        create.binding.edtName.setText("400 米 × 2")
        create.binding.appBar.binding.tvRight.performClick()

        // The detail screen is opened with the new training's id, which must be the id of the
        // single stored training.
        val id = opened(create, TrainDetailActivity::class.java).getStringExtra("id")
        val stored = mine(mobile, "trainings").single()
        assertEquals(id, stored["id"].asText())
        assertEquals("400 米 × 2", stored["name"].asText())
        // Kilometres typed in the editor are stored in metres: "1" becomes 1000, and "0.4" below
        // becomes 400. Warm-up plus the block gives 1000 + 2 × 400 = 1800 m.
        assertEquals(1000, stored["warmUp"]["targetValue"].asLong())
        assertEquals(2, stored["blocks"][0]["repeat"].asInt())
        assertEquals(400, stored["blocks"][0]["actions"][0]["targetValue"].asLong())
        assertEquals(0, stored["duration"].asLong()) // distance targets only: the app's totalLength (1800 m) is no duration

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val choice = RunTrainingFragment()
        choice.show(host.supportFragmentManager, "training")
        // The run tab's training picker loads from the server; one entry means it lists the
        // training just created.
        waitFor { (choice.view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter as BaseBinderAdapter?)?.data?.size == 1 }
    }

    @Test
    fun editingAnActionKeepsItsDistance() {
        ProfileServer.signIn("13700002802")
        // A 400 m run action is handed to the editor as the data to edit, with two types on offer.
        val action = CreateTrainingItemEntity(TrainType.Run, TrainingItemTargetEntity(TrainTargetType.Distance, 400))
        val intent = Intent().putParcelableArrayListExtra("availableTypes", arrayListOf(TrainType.Training, TrainType.Run))
            .putExtra("hasEditData", action)
        val editor = Robolectric.buildActivity(EditActionActivity::class.java, intent).setup().get()
        // The editor shows the stored metres as kilometres: 400 becomes "0.4".
        assertEquals("0.4", editor.findViewById<EditText>(R.id.edt_distance).text.toString())
        editor.binding.appBar.binding.tvRight.performClick()
        // Saving without changes must send back the same type and the same 400 m under the
        // data_return extra.
        val back = shadowOf(editor).resultIntent.getParcelableExtra("data_return", CreateTrainingItemEntity::class.java)!!
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals(TrainType.Run, back.trainType)
        assertEquals(400L, back.target.targetValue)
    }

    @Test
    fun aTrainingIsExportedToAWatchEditedAndDeleted() {
        val mobile = "13700002803"
        ProfileServer.signIn(mobile)
        routed()
        // Seeds the account with one linked device vendor and one training straight into the
        // server state. The lock keeps this write from overlapping the app's requests.
        synchronized(server.state()) {
            (ProfileServer.user(mobile) as ObjectNode).putArray("vendors").add("coros")
            (server.state().withArray("trainings") as ArrayNode).add(ObjectMapper().readTree("""{"id": "tj28", "user": "${uid(mobile)}",
                "name": "周二间歇", "type": "custom", "duration": 3000, "createdAt": 1,
                "warmUp": {"name": "热身", "type": "warmup", "targetType": "distance", "targetValue": 1000},
                "blocks": [{"repeat": 5, "actions": [{"name": "跑步", "type": "run", "targetType": "distance", "targetValue": 400}]}]}"""))
        }
        // The detail screen loads the seeded training by its id; its title appears once the fetch
        // completes.
        val detail = Robolectric.buildActivity(TrainDetailActivity::class.java, Intent().putExtra("id", "tj28")).setup().get()
        waitFor { detail.binding.tvTrainTitle.text.toString() == "周二间歇" }

        detail.binding.btnBottom.binding.tvBtn.performClick()
        // The bottom button opens the export popup; its device list fills in asynchronously.
        waitFor { popup(detail).findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount == 3 }
        popup(detail).findViewById<RecyclerView>(R.id.rv_list).clickAt(2) // COROS
        // Polls the server until an export record ties this training to the chosen vendor.
        waitFor { synchronized(server.state()) { server.state()["exports"]?.any { it["training"]?.asText() == "tj28" && it["vendor"].asText() == "coros" } == true } }

        // The right icon opens the more menu, whose edit entry starts the create screen in edit
        // mode for this training.
        detail.binding.appBar.binding.layoutRightIcon.performClick()
        popup(detail).findViewById<View>(R.id.view_edit).performClick()
        val edit = Robolectric.buildActivity(TrainingCreateActivity::class.java, opened(detail, TrainingCreateActivity::class.java)).setup().get()
        edit.binding.rvList.clickAt(2) // the add row, below the warm-up and the block
        popup(edit).findViewById<View>(R.id.layout_add_single).performClick()
        // Adding a single action asks the editor which types it may offer; the list comes from the
        // training being edited.
        val offered = shadowOf(edit).nextStartedActivityForResult.intent.getParcelableArrayListExtra("availableTypes", TrainType::class.java)!!
        assertEquals(false, TrainType.WarmUp in offered) // the training has its warm-up already
        edit.binding.edtName.setText("周四间歇")
        edit.binding.appBar.binding.tvRight.performClick()
        // Saving the edit refreshes the still-open detail screen with the new name.
        waitFor { detail.binding.tvTrainTitle.text.toString() == "周四间歇" }
        // Still one training: the edit updated the stored record rather than adding a new one.
        assertEquals(1, mine(mobile, "trainings").size)

        detail.binding.appBar.binding.layoutRightIcon.performClick()
        popup(detail).findViewById<View>(R.id.view_delete).performClick()
        // Delete asks for confirmation in a dialog before the request is sent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { detail.isFinishing }
        // After the detail screen closes, the account has no trainings left on the server.
        assertEquals(0, mine(mobile, "trainings").size)
    }

    @Test
    fun aCourseFromTheRunTabStartsOnAChosenDevice() {
        val mobile = "13700002701"
        ProfileServer.signIn(mobile)
        routed()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A lambda, so it looks up the course fragment again on each call; the pager creates it
        // only after its page is shown.
        val coursePage = { d: RunModelDialog -> d.childFragmentManager.fragments.firstOrNull { it is RunScheduleFragment }?.view }
        val modes = RunModelDialog()
        modes.show(host.supportFragmentManager, "modes")
        waitFor { modes.view != null }
        // Page 2 of the mode pager is the course list.
        modes.requireView().findViewById<ViewPager2>(R.id.vp2).currentItem = 2
        val courses = { coursePage(modes)?.findViewById<RecyclerView>(R.id.rv_list) }
        // The course list loads from the server; the test waits until both courses are listed.
        waitFor { (courses()?.adapter as BaseBinderAdapter?)?.data?.size == 2 }
        courses()!!.clickAt(0)

        // Tapping a course starts its detail screen from the host activity.
        val detail = Robolectric.buildActivity(ScheduleDetailActivity::class.java, opened(host, ScheduleDetailActivity::class.java)).setup().get()
        waitFor { detail.binding.tvTitle.text.toString() == "5 公里入门" }
        assertEquals(4, detail.binding.layoutSchedule.childCount) // one view per course week
        detail.binding.layoutBottomBtn.binding.tvBtn.performClick()
        // Starting a course first shows a popup that must be agreed to before the device list
        // appears.
        popup(detail).findViewById<View>(R.id.tv_agree).performClick()
        waitFor { popup(detail).findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount == 3 }
        popup(detail).findViewById<RecyclerView>(R.id.rv_list).clickAt(1) // Garmin
        waitFor { detail.isFinishing }
        // Choosing a device makes one active join of course s1 for this account, and the detail
        // screen finishes.
        val join = mine(mobile, "joins").single()
        assertEquals("s1", join["schedule"].asText())
        assertEquals(true, join["active"].asBoolean())

        val again = RunModelDialog() // opened again before the first has gone: its course page has the course in progress
        again.show(host.supportFragmentManager, "again")
        waitFor { again.view != null }
        again.requireView().findViewById<ViewPager2>(R.id.vp2).currentItem = 2
        // With an active join, the course page shows a progress row named after the course.
        waitFor { coursePage(again)?.findViewById<TextView>(R.id.tv_progress_name)?.text?.toString() == "5 公里入门" }
        // Tapping the progress row reopens the course detail.
        coursePage(again)!!.findViewById<View>(R.id.layout_progress).performClick()
        val resumed = Robolectric.buildActivity(ScheduleDetailActivity::class.java, opened(host, ScheduleDetailActivity::class.java)).setup().get()
        waitFor { resumed.binding.tvTitle.text.toString() == "5 公里入门" }
        // Both dialogs are dismissed and the looper idled, so no pending work is left running when
        // the test ends.
        again.dismissNow()
        modes.dismissNow()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
