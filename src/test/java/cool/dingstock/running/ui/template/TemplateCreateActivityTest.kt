/*
 * Routes the template create path from a bare host activity and checks that it starts the template
 * screen. It then builds that screen from the captured intent and reads the first child of its
 * flex layout to check where the logo piece sits and how big it is.
 */
package cool.dingstock.running.ui.template

import android.app.Activity
import android.os.Looper
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The template route opens the layout template screen with the logo piece placed on it. */
@RunWith(RobolectricTestRunner::class)
class TemplateCreateActivityTest {
    @Test
    fun routeOpensTheScreenWithTheLogoPiece() {
        // The host only needs to be a live activity that the router can start the next screen
        // from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRoute.startApp("template/create".toRoute(), host)
        // The route start is posted to the main looper, so the looper must idle before the started
        // intent can be read from the host's shadow.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(TemplateCreateActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(TemplateCreateActivity::class.java, intent).setup().get()
        val piece = screen.binding.flexLayout.getChildAt(0)
        // The position is read from the view's x and y floats, and the size from its layout params
        // in pixels; all four go into one list so a failure shows every value at once.
        assertEquals(listOf(100f, 500f, 200, 60), listOf(piece.x, piece.y, piece.layoutParams.width, piece.layoutParams.height))
    }
}
