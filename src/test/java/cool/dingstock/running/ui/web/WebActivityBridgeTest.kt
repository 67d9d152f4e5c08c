/*
 * Loads a local HTML page in the in-app browser and plays the messages its script would post, by
 * calling the web view's bridge directly. Each reply comes back as JavaScript evaluated on the web
 * view, so the test reads the last evaluated script to find the callback id and result code.
 * Storage, the app library and the router are set up by hand first, because the test runs on a
 * plain Application.
 */
package cool.dingstock.running.ui.web

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.mananger.ActivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A local page opened in the in-app browser calls bridge methods the way its script does
 * (DCJSBridge.postMessage): the account answer reaches the page through window.receiveMessage and
 * a route call opens that screen; an image the page can't save is answered as a failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebActivityBridgeTest {
    /**
     * A fresh folder per test holds the page file, so nothing is left behind between runs.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Bridge replies and route starts are posted to the main looper; each message is followed by
     * this idle so its effects can be read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pageCallsAccountAndRoute() {
        val app = RuntimeEnvironment.getApplication()
        // MMKV, DCLib and TheRouter are set up here because the plain Application configured for
        // this test sets none of them up.
        MMKV.initialize(app)
        DCLib.setup(app)
        TheRouter.init(app)
        val page = folder.newFile("page.html").apply {
            writeText("<script>DCJSBridge.postMessage(JSON.stringify({module:'account',action:'getUserInfo',callbackId:'1'}))</script>")
        }
        val url = "file://" + page.absolutePath
        val activity = Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("url", url))
            .setup().get()
        // Added to the app's activity manager by hand before any bridge call is made.
        ActivityManager.getInstance().add(activity)
        val web = activity.binding.web
        // The web view only records the loaded URL and does not run the page's script. The calls
        // below post the same messages the script would post.
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        web.jsBridge.postMessage("""{"module":"account","action":"getUserInfo","callbackId":"1"}""")
        idle()
        val answer = shadowOf(web).lastEvaluatedJavascript
        // The reply is a window.receiveMessage call with its JSON inside a string literal, so the
        // expected pieces carry escaped quotes.
        assertTrue(answer, answer.startsWith("window.receiveMessage") && answer.contains("""\"callbackId\":\"1\",\"code\":\"success\""""))

        web.jsBridge.postMessage("""{"module":"route","action":"route","callbackId":"2","params":{"url":"https://running.dingstock.net/drc/invite"}}""")
        idle()
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("""\"callbackId\":\"2\",\"code\":\"success\""""))
        // The route call's URL leads to the invite screen, which the web activity starts.
        assertEquals("cool.dingstock.running.ui.invite.InviteActivity", shadowOf(activity).nextStartedActivity?.component?.className)

        // an image that can't be saved is answered as a failure
        web.jsBridge.postMessage("""{"module":"share","action":"saveImage","callbackId":"3","params":{"img64":"not an image"}}""")
        idle()
        // The failure is reported under the same callback id, with an error code in place of
        // success.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("""\"callbackId\":\"3\",\"code\":\"ERROR_SAVE_FAILED\""""))
    }
}
