/*
 * Drives the app's pages inside Robolectric. start prepares the app for one test: it signs a
 * mobile in through ProfileServer, or sets up storage and logs out when the mobile is null. It
 * then registers the lifecycle callback and initializes TheRouter. open and next work as a pair:
 * open routes a link from a throwaway blank activity, and next builds whatever activity the app
 * started. texts and layout read a page once it is up.
 */
package cool.dingstock.running.ui.activity

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.therouter.TheRouter
import cool.dingstock.running.app.ActivityCallback
import cool.dingstock.running.route.DcRouter
import cool.dingstock.running.ui.profile.ProfileServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the app's pages the way it does: through its router, each started page built from the intent it sent. */
object Screens {
    fun start(mobile: String?) {
        // Read only for its side effect: it initializes ProfileServer's server before any sign-in
        // or routing, and the value is dropped.
        ProfileServer.server
        if (mobile != null) ProfileServer.signIn(mobile)
        else {
            com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
            cool.dingstock.running.base.DCLib.setup(RuntimeEnvironment.getApplication())
            cool.dingstock.running.mananger.UserManager.logout()
        }
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityCallback())
        TheRouter.init(RuntimeEnvironment.getApplication())
    }

    /** Opens an app link (path under the app's host) from a blank page. */
    fun open(path: String): Activity {
        // The blank activity only serves as the context the router navigates from.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        DcRouter(from).navigate(Uri.parse("https://${DcRouter.HOST}/$path"))
        return next()
    }

    /** The page the app started last, created and shown. */
    fun next(): Activity {
        // Peeking first keeps the wait from using up the intent. The next line removes it, so each
        // call yields the page started after the previous one.
        ProfileServer.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()

    fun layout(v: View) {
        // The width is exactly 1080 and the height is at most 6000; layout then uses the height
        // that the measure pass chose.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 1080, v.measuredHeight)
    }
}
