/*
 * Shows a DialogChooseDate through XPopup at the activity's decor view, then clicks the popup
 * itself to dismiss it. It returns what the callback reported, as year-month-day.
 */
package cool.dingstock.running.ui.competition.dialog

import android.app.Activity
import com.lxj.xpopup.XPopup
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The race-result date picker reports its date when dismissed; a partly given date falls back to today. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogChooseDateTest {
    private fun pickAndDismiss(activity: Activity, year: Int?, month: Int?, day: Int?): String {
        var picked = ""
        // The callback's first argument is ignored; only year, month and day are recorded.
        val dialog = DialogChooseDate(activity, year, month, day) { _, y, m, d -> picked = "$y-$m-$d" }
        XPopup.Builder(activity).atView(activity.window.decorView).asCustom(dialog).show()
        dialog.performClick()
        // An empty string means the callback did not run during dismissal.
        return picked
    }

    @Test
    fun reportsGivenDateOrTodayOnDismiss() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals("2023-5-20", pickAndDismiss(activity, 2023, 5, 20))
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, hence + 1; the dialog reports 1-based months, as
        // "2023-5-20" shows.
        val today = "${now.get(Calendar.YEAR)}-${now.get(Calendar.MONTH) + 1}-${now.get(Calendar.DAY_OF_MONTH)}"
        // With the month missing, the given year and day are dropped too, and today is reported.
        assertEquals(today, pickAndDismiss(activity, 2023, null, 20))
    }
}
