/*
 * Builds a plain activity, initialises TheRouter with its application, and navigates to an app
 * link. It then reads the intent the activity started.
 */
package cool.dingstock.running.route

import android.app.Activity
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An app link opens the activity that the generated route map registers for its path, with its query as extras. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppLinkRouteTest {
    @Test
    fun linkOpensRegisteredActivityWithQueryExtras() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The router is initialised after the activity exists and before navigation.
        TheRouter.init(activity.application)
        // The query's id=7 and the explicit withString value both end up as string extras, checked
        // below.
        TheRouter.build("https://running.dingstock.net/club/detail?id=7").withString("from", "feed").navigation(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("cool.dingstock.running.ui.club.detail.ClubDetailActivity", intent.component?.className)
        assertEquals("7", intent.getStringExtra("id"))
        assertEquals("feed", intent.getStringExtra("from"))
    }
}
