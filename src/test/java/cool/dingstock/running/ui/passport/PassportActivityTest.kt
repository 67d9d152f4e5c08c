/*
 * Reads the passport route from the signed-in user's profile and starts it from a plain host
 * activity. It builds PassportActivity from the started intent and expects the web view to load
 * the server's passport page for that user. Built with no intent, the page loads the bundled
 * index.html and hides its app bar.
 */
package cool.dingstock.running.ui.passport

import android.app.Activity
import android.os.Looper
import android.view.View
import cool.dingstock.running.TestServer
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.profile.ProfileServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The passport tile's route opens the runner's passport page; with no url the page shipped in the app shows. */
@RunWith(RobolectricTestRunner::class)
class PassportActivityTest {
    @Test
    fun passportRouteLoadsTheRunnersPageOrTheShippedOne() {
        ProfileServer.signIn("13700000125")
        val route = runBlocking { DrcRepository().getProfileInfo().first() }.passport!!.route
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Idling the looper lets the launch reach the host, where its intent is read on the next
        // line.
        AppRoute.startApp(route, host)
        shadowOf(Looper.getMainLooper()).idle()
        val page = Robolectric.buildActivity(PassportActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Expected url: the server base, /web/passport/, then the signed-in user's id.
        val passport = TestServer.server.baseUrl() + "/web/passport/" + UserManager.getUser()!!.id
        assertEquals(passport, shadowOf(page.binding.web).lastLoadedUrl)

        val shipped = Robolectric.buildActivity(PassportActivity::class.java).setup().get()
        assertEquals("file:///android_asset/index.html", shadowOf(shipped.binding.web).lastLoadedUrl)
        assertEquals(View.GONE, shipped.binding.appBar.visibility)
    }
}
