/*
 * Seeds the operation logger with two events and opens the log screen. It checks the list, then
 * the CSV export shared through a FileProvider URI, then clearing after the confirmation dialog.
 * `settleUntil` polls the main looper for up to 5 s because loading, exporting and clearing finish
 * off the main thread. It returns quietly on timeout, so the assertEquals after each call reports
 * the failure.
 */
package cool.dingstock.running.ui.log

import android.app.AlertDialog as PlatformAlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.tencent.mmkv.MMKV
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.dao.OperationLogger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The in-run log screen: lists the logged operations newest first, exports them as CSV, clears them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InRunLogTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun settleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun listsExportsAndClearsTheLog() {
        MMKV.initialize(app)
        DCLib.setup(app)
        val logger = OperationLogger.getInstance(app)
        // runBlocking waits for the suspend calls, so both events are stored before the activity
        // reads them.
        runBlocking {
            logger.clearAllLogs() // the logger outlives earlier tests' runs
            logger.logEvent("InRun", "开始跑步")
            // The 5 ms gap gives the two events different times, so newest-first order can tell
            // them apart.
            Thread.sleep(5)
            logger.logEvent("InRun", "跑步停止", "d")
        }
        val activity = Robolectric.buildActivity(InRunLogActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.rv_log)
        settleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        activity.findViewById<View>(ViewIds.export).performClick()
        settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The export starts a chooser; the share intent itself is the chooser's EXTRA_INTENT.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("cool.dingstock.running.provider", uri.authority)
        // The URI's last path segment is taken as the file name in the app's external files
        // folder, where the export is expected to write.
        val csv = File(app.getExternalFilesDir(null), uri.lastPathSegment!!).readLines()
        // One header row plus one row per event gives 3 lines.
        assertEquals(3, csv.size)
        // Row 1 is the first data row and must be the later event, with its extra value d as the
        // last column.
        assertTrue(csv[1].endsWith(",InRun,跑步停止,d"))

        activity.findViewById<View>(ViewIds.clear).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(PlatformAlertDialog.BUTTON_POSITIVE).performClick()
        // Clearing needs the dialog's positive button; the list then reloads with no rows.
        settleUntil { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)
    }
}
