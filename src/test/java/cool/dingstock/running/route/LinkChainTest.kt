package cool.dingstock.running.route

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.therouter.TheRouter
import cool.dingstock.running.app.ActivityCallback
import cool.dingstock.running.mananger.ActivityManager
import cool.dingstock.running.push.AppPushLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Links through the app's router chain and a pushed link opening its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinkChainTest {

    @Before
    fun setUp() {
        // The route map is loaded before each test so every navigation below can resolve its path.
        TheRouter.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun appLinkOpensItsPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // clubId=7 in the query arrives as the clubId string extra.
        DcRouter(activity).navigate(Uri.parse("https://${DcRouter.HOST}/club/detail?clubId=7"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("cool.dingstock.running.ui.club.detail.ClubDetailActivity", started.component?.className)
        assertEquals("7", started.getStringExtra("clubId"))
    }

    @Test
    fun appSchemeLinkOpensItsPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the scheme differs from the previous test, and the same activity is expected.
        DcRouter(activity).navigate(Uri.parse("${DcRouter.APP_SCHEMA}://${DcRouter.HOST}/club/detail?clubId=7"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("cool.dingstock.running.ui.club.detail.ClubDetailActivity", started.component?.className)
    }

    @Test
    fun outsideWebLinkOpensInAppBrowser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The host differs from DcRouter.HOST, so the whole URL goes to WebActivity as its url
        // extra.
        DcRouter(activity).navigate(Uri.parse("https://example.org/page"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("cool.dingstock.running.ui.web.WebActivity", started.component?.className)
        assertEquals("https://example.org/page", started.getStringExtra("url"))
    }

    @Test
    fun externalLinkAsksAnotherAppForItsUrl() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The target is percent-encoded into the url parameter, and the started intent carries it
        // decoded as its data.
        DcRouter(activity).navigate(Uri.parse("https://${DcRouter.HOST}/browser/external?url=" + Uri.encode("https://example.org/x")))
        assertEquals("https://example.org/x", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun pushLinkOpensPageOverOpenApp() {
        // Registered before the open screen is built, so that screen is tracked as the top
        // activity.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityCallback())
        val open = Robolectric.buildActivity(Activity::class.java).setup()
        val push = Intent(Intent.ACTION_VIEW, Uri.parse("drc://push?url=" + Uri.encode("https://${DcRouter.HOST}/setting")))
        Robolectric.buildActivity(AppPushLinkActivity::class.java, push).setup()
        // The page is started from the already open screen, not from the push screen.
        val started = shadowOf(open.get()).nextStartedActivity
        assertEquals("cool.dingstock.running.ui.setting.SettingActivity", started.component?.className)
        open.destroy()
    }

    @Test
    fun aLaterPushLinkOpensItsOwnPage() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityCallback())
        val open = Robolectric.buildActivity(Activity::class.java).setup()
        fun push(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse("drc://push?$link"))
        val link = Robolectric.buildActivity(AppPushLinkActivity::class.java, push("url=" + Uri.encode("https://${DcRouter.HOST}/setting"))).setup()
        // Drains the first push's intent so the next read sees only the second push.
        shadowOf(open.get()).nextStartedActivity
        // newIntent delivers a second link to the same push screen, which opens the club page with
        // clubId 8.
        link.newIntent(push("url=" + Uri.encode("https://${DcRouter.HOST}/club/detail?clubId=8")))
        assertEquals("8", shadowOf(open.get()).nextStartedActivity.getStringExtra("clubId"))
        // a tracking link that names no route is passed over, and its screen closes
        link.newIntent(push("_sdk_=umeng"))
        // This link has no url parameter, so nothing is started.
        assertNull(shadowOf(open.get()).nextStartedActivity)
        // A fresh push screen given the same link finishes itself.
        assertTrue(Robolectric.buildActivity(AppPushLinkActivity::class.java, push("_sdk_=umeng")).setup().get().isFinishing)
        open.destroy()
    }

    @Test
    fun pushLinkOnAColdStartGoesThroughTheStarter() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityCallback())
        // generateSequence stops at the first null top activity, so this loop ends only once
        // remove has emptied the tracked stack.
        generateSequence { ActivityManager.instance.topActivity }.forEach { ActivityManager.instance.remove(it) } // the app was closed
        val push = Intent(Intent.ACTION_VIEW, Uri.parse("drc://push?url=" + Uri.encode("https://${DcRouter.HOST}/setting")))
        val link = Robolectric.buildActivity(AppPushLinkActivity::class.java, push).setup().get()
        // With no open screen, the push screen starts StarterActivity itself and hands on the
        // decoded target as push_notification_url.
        val started = shadowOf(link).nextStartedActivity
        assertEquals("cool.dingstock.running.ui.splash.StarterActivity", started.component?.className)
        assertEquals("https://${DcRouter.HOST}/setting", started.getStringExtra("push_notification_url"))
    }
}
