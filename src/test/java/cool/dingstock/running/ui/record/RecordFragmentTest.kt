/*
 * Uploads runs through the app's own repository into the shared test server, then drives the
 * records tab of the main screen over those runs. Runs.upload signs in and creates the workouts.
 * The test checks the weekly sums and pace-zone chart, month grouping, opening and deleting a run,
 * the year wheel of the week picker, and a reload after more runs are uploaded while the screen is
 * stopped. View.texts gathers every label under a view for the sum checks.
 */
package cool.dingstock.running.ui.record

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes
import app.resources.ViewIds
import com.fasterxml.jackson.databind.node.ObjectNode
import cool.dingstock.running.data.model.WorkoutSummaryEntity
import cool.dingstock.running.data.model.run.WorkoutItemData
import cool.dingstock.running.data.model.run.inrun.InRunUploadData
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.ui.main.MainActivity
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import cool.dingstock.running.ui.record.view.chart.RecordChartView
import cool.dingstock.running.ui.view.wheel.WheelView
import cool.dingstock.running.ui.workout.WorkoutDetailActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId

/** Runs uploaded as the app uploads a finished run: today from 06:00, one an hour, 3 km, 4 km, 5 km ... */
object Runs {
    /**
     * Returns the server's result for each run, in upload order. Each call starts again from k =
     * 0, so a second call repeats the same start times for the first runs.
     */
    fun upload(mobile: String, count: Int): List<String> {
        ProfileServer.signIn(mobile)
        // Local midnight today plus 6 × 3_600_000 ms, which is 06:00. With one run an hour, every
        // run starts on today's date.
        val day = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 6 * 3_600_000L
        return (0 until count).map { k ->
            val start = day + k * 3_600_000L
            // Each run gets 21 track points one minute apart, from start to start + 20 min.
            // Latitude and longitude grow by 0.001 per point and pace by 3 per point, from 300 to
            // 360.
            val location = mutableMapOf<Long, String>()
            val pace = mutableMapOf<Long, Float>()
            for (i in 0..20) {
                location[start + i * 60_000L] = "${31.23 + i * 0.001},${121.47 + i * 0.001}"
                pace[start + i * 60_000L] = 300f + 3 * i
            }
            // Each run lasts 1_200_000 ms, or 20 minutes, with activeDuration 1200. Distance is
            // 3000 + 1000·k metres, so three runs give 3, 4 and 5 km, 12 km in all. runBlocking
            // with first() waits for the repository's first emission before the next run.
            runBlocking {
                DrcRepository().createWorkout(InRunUploadData(null, name = null, start = start, end = start + 1_200_000, activeDuration = 1200,
                    summary = WorkoutSummaryEntity(distance = 3000f + k * 1000), location = location, pace = pace)).first()
            }
        }
    }

    /** A watch's heart rate on a stored run, 150 bpm at every track point. */
    fun addHeartRate(id: String) = synchronized(ProfileServer.server.state()) {
        // Throws if no stored workout has this id. Heart rate is keyed by the same timestamps as
        // the track, so every location point gets a value.
        val run = ProfileServer.server.state()["workouts"].first { it["id"].asText() == id } as ObjectNode
        run.putObject("heartRate").apply { run["location"].fieldNames().forEach { put(it, 150) } }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

/** The records tab of the main screen, from the server's stored runs: sums, pace zones, month groups, open and delete, the week picker, a new run shown on coming back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class RecordFragmentTest {
    @Test
    fun weekListSumsMonthGroupsAndDelete() {
        val mobile = "13800000101"
        Runs.upload(mobile, 3)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.binding.tabAdvance.performClick()
        // Index 3 of the main screen's fragments is the records page that the tab just opened.
        val page = main.fragmentList[3].requireView()
        val list = page.findViewById<RecyclerView>(ViewIds.rv_list)
        // A lambda rather than a value, so each poll reads the adapter's current data.
        val rows = { (list.adapter as RecordAdapter).data }
        waitFor { rows().size == 3 }
        val texts = page.findViewById<View>(ViewIds.view_sum).texts()
        // "12.00" is 3 + 4 + 5 km and "3" is the run count, both read from the labels under the
        // sum view.
        assertTrue(texts.containsAll(listOf("12.00", "3")))
        val chart = page.findViewById<RecordChartView>(ViewIds.view_chart).binding
        page.findViewById<ViewGroup>(ViewIds.layout_chart_indicator).children.first { (it as TextView).text == "配速区间" }.performClick()
        // In pace-zone mode only the zone chart shows; the line chart and the empty placeholder
        // are hidden.
        waitFor { chart.viewZoneChart.isVisible && !chart.chartView.isVisible && !chart.layoutEmptyRecord.isVisible }

        page.findViewById<View>(ViewIds.segment_month).performClick()
        waitFor { rows().firstOrNull() is GroupData }
        // In month mode the three runs collapse into one group row that counts all three.
        assertEquals(3, (rows().single() as GroupData).workoutGroupData?.count)

        page.findViewById<View>(ViewIds.segment_week).performClick()
        waitFor { rows().size == 3 && rows()[0] is WorkoutItemData }
        // The rows must be laid out before child 0 can be read and clicked.
        Runs.idle()
        list.getChildAt(0).findViewById<View>(ViewIds.content_view).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(WorkoutDetailActivity::class.java.name, opened.component?.className)
        // The detail page is opened with the first row's id.
        assertEquals((rows()[0] as WorkoutItemData).id, opened.getStringExtra("id"))
        list.getChildAt(0).findViewById<View>(ViewIds.view_delete).performClick()
        // Delete asks for confirmation in a dialog; only after confirming do the list and the
        // server both drop to two runs.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tv_confirm).performClick()
        waitFor { rows().size == 2 }
        assertEquals(2, ProfileServer.server.workouts(mobile).size)

        page.findViewById<View>(ViewIds.segment_week).performClick() // the picker of weeks, up to this year
        // The picker is a view added to the content frame, not a separate window, so it is found
        // by type.
        val picker = main.findViewById<ViewGroup>(android.R.id.content).children.first { it is DatePickDialog }
        val drawn = mutableListOf<Int>() // the wheel's rows in the text colours on the light sheet, the centre one full
        // A Canvas subclass records the paint colour of each drawText call, so the test sees the
        // colours the wheel uses without rendering pixels.
        picker.findViewById<WheelView>(ViewIds.loop_year).draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += paint.color }
        })
        assertTrue(main.getColor(ColorRes.text_1) in drawn)
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 2021, picker.findViewById<WheelView>(ViewIds.loop_year).currentItem) // opens at the shown year
        controller.pause().stop() // a run on top; it uploads the three runs again (one was deleted) and a fourth
        Runs.upload(mobile, 4)
        controller.restart().resume()
        // After the restart the page must reload from the server, where the deleted run is back
        // and a fourth run was added.
        waitFor { rows().size == 4 }
        controller.pause().stop().destroy() // its tabs leave the bus for the tests that follow
    }
}

/**
 * Depth-first collection of every TextView's text under a view, in child order. TextView
 * subclasses count too; other leaf views add nothing.
 */
fun View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
