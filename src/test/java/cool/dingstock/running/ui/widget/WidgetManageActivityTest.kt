/*
 * Signs in, opens the widget manage page, picks the month card and saves it. It then checks that
 * the card is marked added and that the saved list under the drc_widget key names it.
 */
package cool.dingstock.running.ui.widget

import android.app.Application
import android.widget.TextView
import cool.dingstock.running.R
import cool.dingstock.running.base.store.StoreManager
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A stat card picked on the manage page is stored for the run tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetManageActivityTest {
    @Test
    fun aMonthCardIsAddedAndStored() {
        ProfileServer.signIn("13700000030")
        val activity = Robolectric.buildActivity(WidgetManageActivity::class.java).setup().get()
        // The card views appear only after the page has loaded, so the test waits for the month
        // card to exist before tapping it.
        waitFor { activity.findViewById<android.view.View>(R.id.view_month) != null }
        activity.findViewById<android.view.View>(R.id.view_month).performClick()
        // The save button shows up only once a card is picked.
        waitFor { activity.findViewById<TextView>(R.id.tv_save) != null }
        activity.findViewById<TextView>(R.id.tv_save).performClick()
        assertTrue(WidgetHelper.hadAdded(WidgetType.MonthDark))
        // The stored value is a string, so this checks only that it contains the card's type name.
        assertTrue(StoreManager.getString("drc_widget").contains("MonthDark"))
    }
}
